/*
 * Checks the home menu: the screen each button opens, the store and share intents, and the rate
 * prompt shown on every second launch. Each launch builds a new MainActivity over a fresh
 * DuelSettings, so launch counts and rateState start from the defaults in each test.
 */
package com.altetix.table.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.altetix.table.R;

import j8.AppSettings;
import j8.DuelSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest
{
	/**
	 * getNextStartedActivity takes the intent off Robolectric's queue, so each call sees only the
	 * screen its own click started.
	 */
	private static String opened(MainActivity main, int buttonId)
	{
		main.findViewById(buttonId).performClick();
		return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
	}

	// A launch of the home menu; returns the rate prompt if it showed.
	private static Dialog launch()
	{
		// Clearing the shadow dialogs first makes getLatestDialog return null unless this launch
		// showed a dialog.
		ShadowDialog.reset();
		Robolectric.buildActivity(MainActivity.class).setup();
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void eachButtonOpensItsScreen()
	{
		DuelSettings settings = AppSettings.getInstance(RuntimeEnvironment.getApplication()).settings = new DuelSettings();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(SelectDifficultyActivity.class.getName(), opened(main, R.id.bt_play));
		assertEquals(LearnActivity.class.getName(), opened(main, R.id.bt_learn));
		assertEquals(DuelSelectDifficultyActivity.class.getName(), opened(main, R.id.bt_duel));
		assertEquals(SettingsMenuActivity.class.getName(), opened(main, R.id.bt_settings));

		main.findViewById(R.id.bt_rate).performClick();
		assertEquals("market://details?id=com.altetix.table", shadowOf(main).getNextStartedActivity().getDataString());
		// Tapping rate also marks rateState as 1, besides opening the store page.
		assertEquals(1, settings.rateState);

		main.findViewById(R.id.bt_share).performClick();
		Intent chooser = shadowOf(main).getNextStartedActivity();
		// Share goes through a chooser whose extra carries the real send intent, with the store
		// link in its text.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.altetix.table"));
		// the banner stand-in's placeholder at the bottom
		assertEquals(1, ((ViewGroup) main.findViewById(R.id.container_ads)).getChildCount());
	}

	@Test
	public void ratePromptOnEverySecondLaunchUntilRefused()
	{
		AppSettings.getInstance(RuntimeEnvironment.getApplication()).settings = new DuelSettings();
		// Launch 1 shows no prompt and launch 2 does.
		assertNull(launch());
		Dialog prompt = launch();
		assertTrue(prompt.isShowing());
		// not now: it comes back two launches later
		((AlertDialog) prompt).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		// Idling the main looper lets the dialog's click handling finish before the next launch.
		shadowOf(Looper.getMainLooper()).idle();
		// After "not now", launch 3 stays quiet and launch 4 asks again.
		assertNull(launch());
		prompt = launch();
		((AlertDialog) prompt).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Refusing sets rateState to 2, after which launches 5 and 6 show nothing.
		assertEquals(2, AppSettings.getInstance(RuntimeEnvironment.getApplication()).settings.rateState);
		assertNull(launch());
		assertNull(launch());
		assertFalse(prompt.isShowing());
	}
}
