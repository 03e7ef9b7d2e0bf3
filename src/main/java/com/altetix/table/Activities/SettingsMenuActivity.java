/*
 * Builds a settings list once at creation and routes each tap by the tapped item's action code.
 * Items that open a web page leave the activity open, while items that start another activity also
 * finish this one. The adapter and the click handler share one list, so a ListView position always
 * indexes the same item in both.
 */
package com.altetix.table.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import c8.AnswerBackgrounds;
import c8.ViewDecorator;

import com.altetix.table.R;

import settings.SettingsAdapter;
import settings.SettingsItem;

import j8.AppSettings;

import java.util.ArrayList;

public class SettingsMenuActivity extends androidx.appcompat.app.AppCompatActivity implements AdapterView.OnItemClickListener {
    /**
     * Shared with SettingsAdapter, so the row order on screen is the order of this list.
     */
    public final ArrayList<SettingsItem> items = new ArrayList<>();

    /**
     * Distinct codes that each SettingsItem carries and that onItemClick matches in its switch.
     */
    static final int ACTION_RESTORE_ALL_ADS = 1;
    static final int ACTION_REMOVE_ALL_ADS = 2;
    static final int ACTION_LANGUAGES = 3;
    static final int ACTION_OPEN_PRIVACY_POLICY = 4;
    static final int ACTION_TERMS_AND_CONDITIONS = 5;
    static final int ACTION_MORE_APPS = 6;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup contentView = (ViewGroup)getLayoutInflater().inflate(R.layout.activity_settings_menu, null);
        setContentView(contentView);
        // Whether this item is added shifts every later position. With ads not removed, privacy
        // policy is at position 1; otherwise it is at position 0.
        if (AppSettings.getInstance(this).adsRemoved == false)
            items.add(new SettingsItem(
                getString(R.string.hide_ads),
                ACTION_REMOVE_ALL_ADS,
                R.drawable.icon_no_ads));
        items.add(new SettingsItem(
            getString(R.string.privacy_policy),
            ACTION_OPEN_PRIVACY_POLICY,
            R.drawable.icon_new_tab));
        items.add(new SettingsItem(
                getString(R.string.terms_and_conditions),
                ACTION_TERMS_AND_CONDITIONS,
                R.drawable.icon_new_tab));
        items.add(new SettingsItem(
                getString(R.string.more_apps),
                ACTION_MORE_APPS,
                R.drawable.icon_more_apps));
        ListView listView = (ListView)findViewById(R.id.listview);
        listView.setOnItemClickListener(this);
        listView.setAdapter(new SettingsAdapter(this, items));

        ViewDecorator.decorate(contentView, this);
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Goes through the item's action, not its position, so a tap still routes correctly when
        // the hide-ads row is absent.
        SettingsItem item = items.get(position);
        switch (item.action) {
            case ACTION_RESTORE_ALL_ADS:
                startActivity(new Intent(this, null));
                finish();
                break;
            case ACTION_LANGUAGES:
                startActivity(new Intent(this, LanguageActivity.class));
                finish();
                break;
            case ACTION_OPEN_PRIVACY_POLICY:
                // Opens the page through AnswerBackgrounds.openUrl without finishing, so settings
                // stays on the back stack.
                AnswerBackgrounds.openUrl(this, "http://legal.example/pp_and_tc/multiplication_table_privacy_policy.html");
                break;
            case ACTION_TERMS_AND_CONDITIONS:
                AnswerBackgrounds.openUrl(this, "http://legal.example/pp_and_tc/multiplication_table_terms_and_conditions.html");
                break;
            case ACTION_MORE_APPS:
                startActivity(new Intent(this, MoreAppsActivity.class));
                finish();
                break;
        }
    }
}
