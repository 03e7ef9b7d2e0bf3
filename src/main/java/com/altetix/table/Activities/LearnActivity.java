/*
 * Shows a screen for studying one multiplication table: a row of numbered buttons picks the
 * number, and a list of text views shows that number multiplied by each row position. onCreate
 * builds the view binding, then labels and wires the buttons. It then highlights the first button
 * and fills the results through selectNumber, which is the one place that moves the highlight and
 * rewrites the results. selectedIndex and currentButton are the state shared by selectNumber and
 * onClick. Pressing play copies the selected index into the game session and the stored settings,
 * then opens PlayActivity; back finishes this screen.
 */
package com.altetix.table.Activities;

import F4.ButtonListInit;
import F4.NumberClickListener;
import F4.ResultTextListInit;

import H4.LearnBinding;
import H4.NumberItemBinding;

import c8.ViewDecorator;
import kotlin.Lazy;
import kotlin.LazyKt;
import B4.BannerHelper;
import l2.ViewLookup;
import d8.BaseActivity;
import j8.AppSettings;
import j8.DuelSettings;
import com.altetix.table.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Back and play clicks come to onClick here. Each number button's clicks go to a
 * NumberClickListener built with this activity and that button's position.
 */
public final class LearnActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Zero-based position of the button selected when the screen opens, which is the one labelled
     * 1.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Zero-based position of the selected number; the table shown is for selectedIndex + 1, and
     * onClick passes this raw value on as both the session's selectedNumber and settings.level.
     */
    public int selectedIndex;

    /**
     * Root layout of the highlighted number button; selectNumber resets its look before moving it,
     * so it must be set before the first call.
     */
    public LinearLayout currentButton;

    /**
     * Built on its first getValue by ButtonListInit, then read as a List of NumberItemBinding
     * indexed by button position.
     */
    public final Lazy buttonItems;

    /**
     * Built on its first getValue by ResultTextListInit; each element is read as a TextView that
     * receives one line of the table.
     */
    public final Lazy resultTextItems;

    /**
     * Holds the inflated layout and its required child views; null until onCreate assigns it.
     */
    public LearnBinding binding;

    public LearnActivity() {
        super();
        // Both lists are built only when first read, which happens in onCreate after binding has
        // been assigned.
        buttonItems = LazyKt.lazy(new ButtonListInit( this));
        resultTextItems = LazyKt.lazy(new ResultTextListInit( this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; it becomes the content view only after every required child
        // has been found.
        View activityView = this.getLayoutInflater().inflate(R.layout.activity_learn, null, false);

        // Each required child is found by ID under the inflated root, and a missing one throws a
        // NullPointerException naming that resource, so the layout must contain every ID used
        // here. The ten number items are each wrapped in a NumberItemBinding.
        int viewId_button1 = R.id.button1;
        View view_button1 = ViewLookup.findChild(activityView, viewId_button1);
        if (view_button1 == null) throw new NullPointerException("Missing required view with ID: " + activityView.getResources().getResourceName(viewId_button1));
        NumberItemBinding button1 = NumberItemBinding.bind(view_button1);

        int viewId_button2 = R.id.button2;
        View view_button2 = ViewLookup.findChild(activityView, viewId_button2);
        if (view_button2 == null) throw new NullPointerException("Missing required view with ID: " + activityView.getResources().getResourceName(viewId_button2));
        NumberItemBinding button2 = NumberItemBinding.bind(view_button2);

        int viewId_button3 = R.id.button3;
        View view_button3 = ViewLookup.findChild(activityView, viewId_button3);
        if (view_button3 == null) throw new NullPointerException("Missing required view with ID: " + activityView.getResources().getResourceName(viewId_button3));
        NumberItemBinding button3 = NumberItemBinding.bind(view_button3);

        int viewId_button4 = R.id.button4;
        View view_button4 = ViewLookup.findChild(activityView, viewId_button4);
        if (view_button4 == null) throw new NullPointerException("Missing required view with ID: " + activityView.getResources().getResourceName(viewId_button4));
        NumberItemBinding button4 = NumberItemBinding.bind(view_button4);

        int viewId_button5 = R.id.button5;
        View view_button5 = ViewLookup.findChild(activityView, viewId_button5);
        if (view_button5 == null) throw new NullPointerException("Missing required view with ID: " + activityView.getResources().getResourceName(viewId_button5));
        NumberItemBinding button5 = NumberItemBinding.bind(view_button5);

        int viewId_button6 = R.id.button6;
        View view_button6 = ViewLookup.findChild(activityView, viewId_button6);
        if (view_button6 == null) throw new NullPointerException("Missing required view with ID: " + activityView.getResources().getResourceName(viewId_button6));
        NumberItemBinding button6 = NumberItemBinding.bind(view_button6);

        int viewId_button7 = R.id.button7;
        View view_button7 = ViewLookup.findChild(activityView, viewId_button7);
        if (view_button7 == null) throw new NullPointerException("Missing required view with ID: " + activityView.getResources().getResourceName(viewId_button7));
        NumberItemBinding button7 = NumberItemBinding.bind(view_button7);

        int viewId_button8 = R.id.button8;
        View view_button8 = ViewLookup.findChild(activityView, viewId_button8);
        if (view_button8 == null) throw new NullPointerException("Missing required view with ID: " + activityView.getResources().getResourceName(viewId_button8));
        NumberItemBinding button8 = NumberItemBinding.bind(view_button8);

        int viewId_button9 = R.id.button9;
        View view_button9 = ViewLookup.findChild(activityView, viewId_button9);
        if (view_button9 == null) throw new NullPointerException("Missing required view with ID: " + activityView.getResources().getResourceName(viewId_button9));
        NumberItemBinding button9 = NumberItemBinding.bind(view_button9);

        int viewId_button10 = R.id.button10;
        View view_button10 = ViewLookup.findChild(activityView, viewId_button10);
        if (view_button10 == null) throw new NullPointerException("Missing required view with ID: " + activityView.getResources().getResourceName(viewId_button10));
        NumberItemBinding button10 = NumberItemBinding.bind(view_button10);

        // Back and play are kept as plain Views, since only their clicks are used.
        int viewId_back_button = R.id.back_button;
        View back_button = ViewLookup.findChild(activityView, viewId_back_button);
        if (back_button == null) throw new NullPointerException("Missing required view with ID: " + activityView.getResources().getResourceName(viewId_back_button));

        int viewId_play_button = R.id.play_button;
        View play_button = ViewLookup.findChild(activityView, viewId_play_button);
        if (play_button == null) throw new NullPointerException("Missing required view with ID: " + activityView.getResources().getResourceName(viewId_play_button));

        int viewId_banner_container = R.id.banner_container;
        View view_banner_container = ViewLookup.findChild(activityView, viewId_banner_container);
        if (view_banner_container == null) throw new NullPointerException("Missing required view with ID: " + activityView.getResources().getResourceName(viewId_banner_container));
        LinearLayout bannerContainer = (LinearLayout) view_banner_container;

        // Only checked for presence, not kept in the binding
        int viewId_image = R.id.image;
        View view_image = ViewLookup.findChild(activityView, viewId_image);
        if (view_image == null) throw new NullPointerException("Missing required view with ID: " + activityView.getResources().getResourceName(viewId_image));

        // The ten result TextViews, result_0 to result_9, are passed to the binding in that order.
        int viewId_result_0 = R.id.result_0;
        View view_result_0 = ViewLookup.findChild(activityView, viewId_result_0);
        if (view_result_0 == null) throw new NullPointerException("Missing required view with ID: " + activityView.getResources().getResourceName(viewId_result_0));
        TextView result0 = (TextView) view_result_0;

        int viewId_result_1 = R.id.result_1;
        View view_result_1 = ViewLookup.findChild(activityView, viewId_result_1);
        if (view_result_1 == null) throw new NullPointerException("Missing required view with ID: " + activityView.getResources().getResourceName(viewId_result_1));
        TextView result1 = (TextView) view_result_1;

        int viewId_result_2 = R.id.result_2;
        View view_result_2 = ViewLookup.findChild(activityView, viewId_result_2);
        if (view_result_2 == null) throw new NullPointerException("Missing required view with ID: " + activityView.getResources().getResourceName(viewId_result_2));
        TextView result2 = (TextView) view_result_2;

        int viewId_result_3 = R.id.result_3;
        View view_result_3 = ViewLookup.findChild(activityView, viewId_result_3);
        if (view_result_3 == null) throw new NullPointerException("Missing required view with ID: " + activityView.getResources().getResourceName(viewId_result_3));
        TextView result3 = (TextView) view_result_3;

        int viewId_result_4 = R.id.result_4;
        View view_result_4 = ViewLookup.findChild(activityView, viewId_result_4);
        if (view_result_4 == null) throw new NullPointerException("Missing required view with ID: " + activityView.getResources().getResourceName(viewId_result_4));
        TextView result4 = (TextView) view_result_4;

        int viewId_result_5 = R.id.result_5;
        View view_result_5 = ViewLookup.findChild(activityView, viewId_result_5);
        if (view_result_5 == null) throw new NullPointerException("Missing required view with ID: " + activityView.getResources().getResourceName(viewId_result_5));
        TextView result5 = (TextView) view_result_5;

        int viewId_result_6 = R.id.result_6;
        View view_result_6 = ViewLookup.findChild(activityView, viewId_result_6);
        if (view_result_6 == null) throw new NullPointerException("Missing required view with ID: " + activityView.getResources().getResourceName(viewId_result_6));
        TextView result6 = (TextView) view_result_6;

        int viewId_result_7 = R.id.result_7;
        View view_result_7 = ViewLookup.findChild(activityView, viewId_result_7);
        if (view_result_7 == null) throw new NullPointerException("Missing required view with ID: " + activityView.getResources().getResourceName(viewId_result_7));
        TextView result7 = (TextView) view_result_7;

        int viewId_result_8 = R.id.result_8;
        View view_result_8 = ViewLookup.findChild(activityView, viewId_result_8);
        if (view_result_8 == null) throw new NullPointerException("Missing required view with ID: " + activityView.getResources().getResourceName(viewId_result_8));
        TextView result8 = (TextView) view_result_8;

        int viewId_result_9 = R.id.result_9;
        View view_result_9 = ViewLookup.findChild(activityView, viewId_result_9);
        if (view_result_9 == null) throw new NullPointerException("Missing required view with ID: " + activityView.getResources().getResourceName(viewId_result_9));
        TextView result9 = (TextView) view_result_9;

        // The cast requires the layout's root element to be a RelativeLayout.
        this.binding = new LearnBinding((RelativeLayout) activityView, button1, button2, button3, button4, button5, button6, button7, button8, button9, button10, back_button, play_button, bannerContainer, result0, result1, result2, result3, result4, result5, result6, result7, result8, result9);

        this.setContentView(this.binding.root);

        ViewDecorator.decorate( this.binding.root,  this);

        // Both buttons share onClick, which tells them apart by view ID.
        this.binding.backButton.setOnClickListener( this);
        this.binding.playButton.setOnClickListener( this);

        int index = 0;
        for (Object item : (Iterable)buttonItems.getValue()) {
            // capturedIndex keeps the zero-based position from before index is incremented, so
            // listeners get 0 to n-1 while labels show 1 to n; the third item gets listener index
            // 2 and label 3.
            final int capturedIndex = index;
            index++;
            final NumberItemBinding binding = (NumberItemBinding) item;
            
            binding.root.setOnClickListener(new NumberClickListener( this, capturedIndex));
            binding.label.setText(String.valueOf(index));
            ViewDecorator.tag(binding.label,  this, "numbers");
        }

        // The first button is highlighted directly so that currentButton is non-null when
        // selectNumber runs, because selectNumber begins by resetting currentButton's look. The
        // call then re-highlights the same button and fills in the results.
        this.currentButton = ((NumberItemBinding) ((List)buttonItems.getValue()).get(DEFAULT_INDEX)).root;
        this.currentButton.setBackgroundResource(R.drawable.number_selected);
        ((TextView) this.currentButton.findViewById(R.id.label)).setTextColor(this.getColor(R.color.colorNumberTextSelected));
        
        this.selectNumber(DEFAULT_INDEX);

        // The banner goes into bannerContainer, using the ad unit ID from the string resources.
        BannerHelper.showBanner(new BannerHelper(), this, this.binding.bannerContainer, this.getString(R.string.banner_ad_unit_id));
    }
    /**
     * Makes the button at the zero-based index the highlighted one and rewrites every result line
     * for number index + 1. index must be a valid position in buttonItems, or the list get throws.
     * Calling it with the current index just resets and reapplies the same highlight.
     */
    public final void selectNumber(int index) {
        this.selectedIndex = index;
        
        // The previous button is reset before currentButton is replaced; without this step two
        // buttons would look selected.
        this.currentButton.setBackgroundResource(R.drawable.number);
        ((TextView) this.currentButton.findViewById(R.id.label)).setTextColor(this.getColor(R.color.colorNumberText));
        
        this.currentButton = ((NumberItemBinding) ((List)buttonItems.getValue()).get(index)).root;
        this.currentButton.setBackgroundResource(R.drawable.number_selected);
        ((TextView) this.currentButton.findViewById(R.id.label)).setTextColor(this.getColor(R.color.colorNumberTextSelected));

        // Converts to the 1-based number shown on the button labels.
        int number = index + 1;
        // Update multiplication results for selected number
        int resultIndex = 0;
        for (Object item : (Iterable)resultTextItems.getValue()) {
            int capturedIndex = resultIndex;
            resultIndex++;
            TextView textView = (TextView) item;
            
            // Rows are 1-based as well: for index 6 the number is 7, and the fourth row reads "7 x
            // 4 = 28". Every row's text is overwritten on each call, so nothing from the previous
            // number remains.
            int multiplier = capturedIndex + 1;
            int result = number * multiplier;
            
            textView.setText(number + " x " + multiplier + " = " + result);
        }
    }
    @Override
    public void onClick(View view) {
        // Only back and play are routed here; other IDs fall through and do nothing.
        switch (view.getId()) {
            case R.id.back_button:
                // Closes this screen without writing the session or the settings.
                this.finish();
                break;
                
            case R.id.play_button:
                // The session result is marked won with the zero-based selectedIndex before
                // start() is called.
                MainActivity.GameSession.getResult().won = true;
                MainActivity.GameSession.getResult().selectedNumber = selectedIndex;
                MainActivity.GameSession.start();
                // Single-player test mode at level selectedIndex is saved before PlayActivity is
                // launched, so the stored settings are already written when it starts. This
                // activity is not finished, so returning from the game comes back here.
                DuelSettings settings = AppSettings.getInstance(this).settings;
                settings.singlePlayer = true;
                settings.testMode = true;
                settings.level = selectedIndex;
                AppSettings.getInstance(this).save(this);
                this.startActivity(new Intent( this, PlayActivity.class));
                break;
            default:
                break;
        }
    }
}
