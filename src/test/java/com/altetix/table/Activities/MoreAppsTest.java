/*
 * Serves a JSON file from a local HTTP server on the port of the app's more-apps address. It then
 * opens the more-apps screen and checks which entries it lists and the store page a tap opens.
 */
package com.altetix.table.Activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import com.altetix.table.R;

import com.sun.net.httpserver.HttpServer;

import e8.AppItem;

import j8.AppSettings;
import j8.DuelSettings;

import java.io.File;

import moreapps.MoreAppsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest
{
	@Test
	public void listsTheServersKidsAppsInTheLanguageAndOpensTheTappedOne() throws Exception
	{
		Application app = RuntimeEnvironment.getApplication();
		DuelSettings settings = AppSettings.getInstance(app).settings = new DuelSettings();
		// The server filters the apps by this language code.
		settings.language = "en";
		// Reading the port from the app's own address makes the activity's request reach the local
		// server.
		int port = Uri.parse(app.getString(R.string.more_apps_url)).getPort();
		HttpServer server = MoreAppsServer.start(port, new File("stubs/moreapps/apps.json"));
		try
		{
			MoreAppsActivity activity = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
			// The list view exists only after the response is handled, so the looper runs for up
			// to 200 steps of 20 ms until it appears.
			Answers.waitFor(() -> activity.findViewById(R.id.listview) != null);
			ListView list = activity.findViewById(R.id.listview);

			// the server leaves out other languages, grown-up apps and this app; the blank store id is skipped
			assertEquals(2, list.getAdapter().getCount());
			assertEquals("Counting Stars", ((AppItem) list.getAdapter().getItem(0)).title);
			assertEquals("Shape Puzzle", ((AppItem) list.getAdapter().getItem(1)).title);

			// Position 1 is the second listed app.
			list.performItemClick(null, 1, 1);
			Intent store = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, store.getAction());
			assertEquals("market://details?id=com.example.shapepuzzle", store.getDataString());
		}
		finally
		{
			// Stopping the server in finally frees the port even when an assertion fails.
			server.stop(0);
		}
	}
}
