package base;

import android.app.Activity;
import android.content.Intent;

import u4.p_2;

/**
 * Starts the achievements screen that the games service hands back.
 */
public class ShowAchievementsListener implements p_2.Listener
{
	private final Activity activity;

	public ShowAchievementsListener(Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object intent)
	{
		// Results from this screen come back to the activity with request code 9003.
		activity.startActivityForResult((Intent) intent, 9003);
	}
}
