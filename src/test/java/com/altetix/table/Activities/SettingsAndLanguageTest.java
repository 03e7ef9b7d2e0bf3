/*
 * Checks the settings list, whose entries change with the ads flag on the shared AppSettings. It
 * also checks the language grid, where a tap stores a language code in the settings and closes the
 * screen.
 */
package com.altetix.table.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.altetix.table.R;

import j8.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndLanguageTest
{
	@Test
	public void entriesOpenTheirPagesAndHideAdsGoesOnceAdsAreRemoved()
	{
		AppSettings settings = AppSettings.getInstance(RuntimeEnvironment.getApplication());
		// With ads shown the list has four entries, with hide ads first.
		settings.adsRemoved = false;
		SettingsMenuActivity menu = Robolectric.buildActivity(SettingsMenuActivity.class).setup().get();
		ListView list = menu.findViewById(R.id.listview);
		assertEquals(4, list.getAdapter().getCount());
		assertEquals(menu.getString(R.string.hide_ads), menu.items.get(0).title);

		// Position 1 opens the privacy policy page in a viewer.
		list.performItemClick(null, 1, 1);
		Intent page = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertTrue(page.getDataString().endsWith("privacy_policy.html"));

		// Position 3 opens more apps and closes the settings menu.
		list.performItemClick(null, 3, 3);
		assertEquals(MoreAppsActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		assertTrue(menu.isFinishing());

		// Once ads are removed, the hide ads entry is dropped and privacy policy moves to the top.
		settings.adsRemoved = true;
		SettingsMenuActivity noAds = Robolectric.buildActivity(SettingsMenuActivity.class).setup().get();
		assertEquals(3, noAds.items.size());
		assertEquals(noAds.getString(R.string.privacy_policy), noAds.items.get(0).title);
		// Puts the flag back as the test found it, since the flag is set on the instance
		// getInstance returns.
		settings.adsRemoved = false;
	}

	@Test
	public void tappingDeutschSavesItsCodeAndCloses()
	{
		LanguageActivity languages = Robolectric.buildActivity(LanguageActivity.class).setup().get();
		GridView grid = languages.findViewById(R.id.gridView);
		// The grid offers 32 languages, and position 1 is German.
		assertEquals(32, grid.getAdapter().getCount());
		// getView builds the cell for position 1 so that its own click handler runs.
		grid.getAdapter().getView(1, null, grid).performClick();
		assertEquals("de", AppSettings.getInstance(languages).settings.language);
		assertTrue(languages.isFinishing());
	}
}
