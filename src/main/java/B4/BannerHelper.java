package B4;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import j8.AppSettings;

/**
 * Stand-in for the ad banner: no ad service is reached. The container is hidden once ads are
 * removed, else it shows one plain placeholder in the banner's place.
 */
public class BannerHelper
{
	/**
	 * Adds no ad; the adUnitId text is only shown on the placeholder. When ads are removed the
	 * container is hidden and left as it was.
	 */
	public static void showBanner(BannerHelper helper, Activity activity, ViewGroup container, String adUnitId)
	{
		if (AppSettings.getInstance(activity).adsRemoved)
		{
			container.setVisibility(View.GONE);
			return;
		}
		TextView placeholder = new TextView(activity);
		placeholder.setText(adUnitId);
		placeholder.setTextColor(Color.WHITE);
		placeholder.setBackgroundColor(Color.GRAY);
		// The minimum height is 50 dp in pixels; at density 2.0 that is 100 px.
		placeholder.setMinHeight((int) (50 * activity.getResources().getDisplayMetrics().density));
		// Old children are removed first, so repeated calls leave a single placeholder.
		container.removeAllViews();
		container.addView(placeholder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}
}
