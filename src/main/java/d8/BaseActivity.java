package d8;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import B4.BannerHelper;

import com.altetix.table.R;

/**
 * Base of the screens: shows the banner at the bottom of a screen's layout.
 */
public class BaseActivity extends AppCompatActivity
{
	/**
	 * The root must contain a ViewGroup with id container_ads, which receives the banner.
	 */
	public void initializeBanner(ViewGroup root)
	{
		ViewGroup container = (ViewGroup) root.findViewById(R.id.container_ads);
		BannerHelper.showBanner(new BannerHelper(), this, container, getString(R.string.banner_ad_unit_id));
	}
}
