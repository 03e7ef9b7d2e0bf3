/*
 * Lets the user pick one of three difficulty pages in a ViewPager, keeping three icons and three
 * indicator circles in step with the page on screen. Icon taps move the pager, and every page
 * change, whether from a tap or a swipe, goes through updateSelection, which dims the other icons
 * and shows only the matching circle. The adapter keeps each page's DifficultyFragment in a
 * three-slot array so that onActivityResult can refresh the visible page when another activity
 * returns. onCreate fills the icon, circle, pager and adapter fields that the other methods read,
 * so it has to run before they are used.
 */
package com.altetix.table.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import base.BannerActivity;
import base.ShowAchievementsListener;

import com.google.android.gms.internal.ads.re1;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.altetix.table.R;

import difficulty.DifficultyFragment;

import u4.c0_2;
import u4.d0_2;
import u4.q_2;

import c8.ViewDecorator;

public class SelectDifficultyActivity extends BannerActivity implements View.OnClickListener {
    public static final int DEFAULT_POSITION = 0;
    public ViewPager pager;
    public DifficultyPagerAdapter adapter;
    public View[] circles;
    public ImageView iconBoy;
    public ImageView iconMan;
    public ImageView iconGenius;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // The pager position indexes the fixed three-slot fragments array, so the length check
            // guards against an out-of-range slot.
            if (adapter != null && pager != null && adapter.fragments != null && adapter.fragments.length > pager.getCurrentItem()) {
                adapter.fragments[pager.getCurrentItem()].refresh(null);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public static final class DifficultyPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        public final DifficultyFragment[] fragments = new DifficultyFragment[3];

        public DifficultyPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public int getCount() {
            // Always three, taken from the array length, so valid positions are 0 to 2 and match
            // the three icons and circles.
            return fragments.length;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the fragment manager holds no fragment for
            // the page, so each call builds a new fragment for that position.
            return DifficultyFragment.create(position);
        }

        // Fills the slot also with a page that the fragment manager restored, for which the pager
        // asks no getItem.
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            fragments[position] = (DifficultyFragment) super.instantiateItem(container, position);
            return fragments[position];
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.bt_back) {
            finish();
        } else if (id == R.id.bt_achievements) {
            if (this.isGamesAvailable()) {
                // When no account is signed in, the click only starts sign-in and returns, so the
                // user has to tap again to see achievements.
                if (mAccount == null || !isSignedIn()) {
                    this.signIn();
                    return;
                }
                if (isGamesAvailable()) {
                    c0_2.b();
                    q_2.a(c0_2.a()).c(new re1(d0_2.o)).e(new ShowAchievementsListener(this));
                }
            }
        } else if (id == R.id.icon_boy) {
            this.pager.setCurrentItem(0);
        } else if (id == R.id.icon_man) {
            this.pager.setCurrentItem(1);
        } else if (id == R.id.icon_genius) {
            this.pager.setCurrentItem(2);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = this.getLayoutInflater().inflate(R.layout.activity_select_difficulty, null);
        setContentView(root);
        DisplayMetrics outMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // Converts pixels to dp. For example, 1920 px at density 3.0 gives 640 dp and the banner
        // is shown, while 1600 px at 3.0 gives about 533 dp and the ad container is hidden.
        float heightDp = outMetrics.heightPixels / outMetrics.density;
        // Screens lower than 590dp have no room for the banner
        boolean showBanner = !(heightDp < 590);
        if (showBanner) {
            initializeBanner((ViewGroup) root);
        } else {
            View adsContainer = this.findViewById(R.id.container_ads);
            if (adsContainer != null) {
                adsContainer.setVisibility(View.GONE);
            }
        }
        this.iconBoy = root.findViewById(R.id.icon_boy);
        this.iconMan = root.findViewById(R.id.icon_man);
        this.iconGenius = root.findViewById(R.id.icon_genius);
        this.iconBoy.setOnClickListener(this);
        this.iconMan.setOnClickListener(this);
        this.iconGenius.setOnClickListener(this);
        this.circles = new View[3];
        this.circles[0] = root.findViewById(R.id.circle1);
        this.circles[1] = root.findViewById(R.id.circle2);
        this.circles[2] = root.findViewById(R.id.circle3);
        // Runs before the pager exists; it needs only the icon and circle fields, which must
        // already be assigned.
        this.updateSelection(SelectDifficultyActivity.DEFAULT_POSITION);
        ViewPager pager = this.pager = root.findViewById(R.id.pager);
        // A limit of 2 keeps both other pages alive around any selected page, so all three
        // fragment slots stay filled and swiping does not rebuild pages.
        pager.setOffscreenPageLimit(2);

        DifficultyPagerAdapter adapter = this.adapter = new DifficultyPagerAdapter(this.getSupportFragmentManager());
        pager.setAdapter(adapter);
        // Keeps the icons and circles matched to swipes; an icon tap reaches this through
        // setCurrentItem as well.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageSelected(int position) {
                SelectDifficultyActivity.this.updateSelection(position);
            }

            @Override
            public final void onPageScrollStateChanged(int state) {
                // empty method
            }

            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // empty method
            }
        });
        View btBack = root.findViewById(R.id.bt_back);
        btBack.setOnClickListener(this);
        View btAch = root.findViewById(R.id.bt_achievements);
        // An invisible button still holds its place in the layout when games are unavailable.
        btAch.setVisibility(this.isGamesAvailable() ? View.VISIBLE : View.INVISIBLE);
        btAch.setOnClickListener(this);
        ViewDecorator.decorate((ViewGroup) root, this);
        View btSignIn = root.findViewById(R.id.bt_sign_in);
        btSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectDifficultyActivity.this.signIn();
            }
        });
    }

    /**
     * Expects i from 0 to 2, since it indexes the three-slot circles array. For example, i = 1
     * sets the man icon to 1.0, the other two to 0.5, and shows only circle2.
     */
    public final void updateSelection(final int i) {
        SelectDifficultyActivity.fadeIcon(this.iconBoy, i == 0 ? 1.0f : 0.5f);
        SelectDifficultyActivity.fadeIcon(this.iconMan, i == 1 ? 1.0f : 0.5f);
        SelectDifficultyActivity.fadeIcon(this.iconGenius, i == 2 ? 1.0f : 0.5f);
        for (final View circle : this.circles) {
            // Hides every circle first, so exactly one stays visible after the next line.
            circle.setVisibility(View.INVISIBLE);
        }
        this.circles[i].setVisibility(View.VISIBLE);
    }

    /**
     * A zero-length animation from alpha to the same alpha, with fillAfter set, keeps the image
     * drawn at that alpha after it ends. It does this through the animation transform, not the
     * view's own alpha property.
     */
    public static void fadeIcon(final ImageView image, final float alpha) {
        final AlphaAnimation alphaAnim = new AlphaAnimation(alpha, alpha);
        alphaAnim.setDuration(0L);
        alphaAnim.setFillAfter(true);
        image.startAnimation(alphaAnim);
    }
}
