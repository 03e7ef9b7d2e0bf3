package c8;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Sets drawable backgrounds and opens the store page of an app or a page in the browser.
 */
public class AnswerBackgrounds
{
	public static void setBackground(View view, int drawableId, Context context)
	{
		view.setBackgroundResource(drawableId);
	}

	public static void openStore(Activity activity, String packageName)
	{
		try
		{
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
		}
		catch (ActivityNotFoundException e)
		{
			// With no app for market links, the same listing opens in the browser instead.
			openUrl(activity, "https://play.google.com/store/apps/details?id=" + packageName);
		}
	}

	public static void openUrl(Activity activity, String url)
	{
		// There is no fallback here; with no app for the link the start call throws
		// ActivityNotFoundException.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
