/*
 * Serves as the launcher menu: it inflates and decorates the main layout, sends each button tap
 * through onClick to another screen, a store page or a share chooser, and on some launches asks
 * the user to rate the app. The rating prompt reads and updates the persisted settings from
 * AppSettings and saves after each change, so the launch count and the user's choice survive
 * restarts. GameSession holds one static GameResult shared by every caller, which start() resets
 * in place before a round.
 */
package com.altetix.table.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import c8.AnswerBackgrounds;
import c8.ViewDecorator;
import d8.BaseActivity;
import j8.AppSettings;
import j8.DuelSettings;
import I4.GameResult;

import com.altetix.table.R;

public class MainActivity extends BaseActivity implements View.OnClickListener{
    public ViewGroup contentView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the inflated root in contentView so that ViewDecorator.decorate and
        // initializeBanner work on the same view tree that is set as content.
        setContentView(contentView = (ViewGroup) this.getLayoutInflater().inflate(R.layout.activity_main,null));

        //Decorate
        ViewDecorator.decorate(contentView, this);

        //Set on click event
        View btPlay = findViewById(R.id.bt_play);
        btPlay.setOnClickListener(this);

        View btLearn = findViewById(R.id.bt_learn);
        btLearn.setOnClickListener(this);

        View btDuel = findViewById(R.id.bt_duel);
        btDuel.setOnClickListener(this);

        View btRate = findViewById(R.id.bt_rate);
        btRate.setOnClickListener(this);

        View btSettings = findViewById(R.id.bt_settings);
        btSettings.setOnClickListener(this);

        View btShare = findViewById(R.id.bt_share);
        btShare.setOnClickListener(this);

        //Initialize Banner
        initializeBanner(contentView);

        //Rate App
        DuelSettings duelSettings = AppSettings.getInstance(this).settings;

        // Launches are counted only while rateState is 0 or 3; after Rate (1) or No (2) is chosen,
        // this block is skipped for as long as the state stays 1 or 2.
        if (duelSettings.rateState == 0 || duelSettings.rateState == 3) {
            duelSettings.launchCount++;
            // Saved right after the increment, so the count is kept even if the dialog below is
            // dismissed or the app is closed.
            AppSettings.getInstance(this).save(this);

            // The dialog appears on every second counted launch: a stored count of 3 becomes 4, 4
            // % 2 == 0, so it shows; the next launch gives 5 and skips it.
            if (duelSettings.launchCount % 2 == 0) {
                new AlertDialog.Builder(this)
                        .setTitle(getString(R.string.rate_app))
                        .setMessage(getString(R.string.rate_app_text))
                        .setPositiveButton(getString(R.string.rate), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The state is set to 1 and saved before the store opens, so later
                                // launches stop counting and prompting.
                                AppSettings.getInstance(MainActivity.this).settings.rateState = 1;
                                AppSettings.getInstance(MainActivity.this).save(MainActivity.this);
                                AnswerBackgrounds.openStore(MainActivity.this, getPackageName());
                            }
                        })
                        .setNeutralButton(getString(R.string.not_now), new DialogInterface.OnClickListener() {
                            // Not now leaves rateState unchanged, so counting goes on and the
                            // prompt returns two launches later.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // No sets state 2, which ends the prompting without opening the
                                // store.
                                AppSettings.getInstance(MainActivity.this).settings.rateState = 2;
                                AppSettings.getInstance(MainActivity.this).save(MainActivity.this);
                            }
                        }).create().show();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The six checks are independent ifs on the view id, and each button has its own id, so a
        // tap runs exactly one branch.
        int id = view.getId();

        if (id == R.id.bt_play) {
            Intent intent = new Intent(this, SelectDifficultyActivity.class);
            startActivity(intent);
        }

        if (id == R.id.bt_learn) {
            Intent intent = new Intent(this, LearnActivity.class);
            startActivity(intent);
        }

        if (id == R.id.bt_duel) {
            Intent intent = new Intent(this, DuelSelectDifficultyActivity.class);
            startActivity(intent);
        }

        if (id == R.id.bt_rate) {
            // Does the same as the dialog's Rate button, so rating from the menu also stops the
            // automatic prompt.
            AppSettings.getInstance(MainActivity.this).settings.rateState = 1;
            AppSettings.getInstance(MainActivity.this).save(MainActivity.this);
            AnswerBackgrounds.openStore(MainActivity.this, getPackageName());
        }

        if (id == R.id.bt_settings) {
            Intent intent = new Intent(this, SettingsMenuActivity.class);
            startActivity(intent);
        }

        if (id == R.id.bt_share) {
            // The link is built from the running package name, so the shared text points at this
            // app's own store listing.
            String appLink = "https://play.google.com/store/apps/details?id=" + getPackageName();

            String shareBody = this.getString(R.string.share_text) + " " + this.getString(R.string.app_name) + " " + appLink;

            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
            // createChooser always shows a picker titled with the share string, rather than
            // sending straight to a default app.
            startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.share)));
        }
    }

    public static final class GameSession {
        /**
         * One static instance for the process; getResult hands out this same object, so a change
         * by one caller is visible to every other, with no synchronization.
         */
        private static final GameResult result = new GameResult();

        public static GameResult getResult() {
            return result;
        }

        /**
         * Resets the fields of the existing object instead of replacing it, so references taken
         * earlier from getResult also see the zeroed values.
         */
        public static void start() {
            result.score = 0;
            result.correctCount = 0;
            result.retry = false;
        }
    }
}
