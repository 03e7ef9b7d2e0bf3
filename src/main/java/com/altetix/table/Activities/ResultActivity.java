/*
 * Shows the outcome of a finished round, read from MainActivity.GameSession's result, and sets a
 * result code of 0, 1 or 2 before finishing. onCreate binds the required views and sets the
 * default code. It then shows either the won or the lost panel, picks or hides the title, and
 * fills in the correct, score and total counts. onClick maps the three buttons to their codes and
 * finishes; what each code means is up to the caller.
 */
package com.altetix.table.Activities;

import H4.ResultBinding;

import I4.GameResult;

import c8.ViewDecorator;
import l2.ViewLookup;
import d8.BaseActivity;
import com.altetix.table.R;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ResultActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Null until onCreate assigns it.
     */
    public ResultBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View activityView = this.getLayoutInflater().inflate(R.layout.activity_result, null, false);

        // Every child is required, and a missing ID throws with the resource name. The root
        // element must be a LinearLayout for the cast when the binding is built.
        int viewId_button_2 = R.id.button_2;
        View view_button_2 = ViewLookup.findChild(activityView, viewId_button_2);
        if (view_button_2 == null) throw new NullPointerException("Missing required view with ID: " + activityView.getResources().getResourceName(viewId_button_2));
        LinearLayout button2 = (LinearLayout) view_button_2;

        int viewId_button_0 = R.id.button_0;
        View view_button_0 = ViewLookup.findChild(activityView, viewId_button_0);
        if (view_button_0 == null) throw new NullPointerException("Missing required view with ID: " + activityView.getResources().getResourceName(viewId_button_0));
        LinearLayout button0 = (LinearLayout) view_button_0;

        int viewId_button_1 = R.id.button_1;
        View view_button_1 = ViewLookup.findChild(activityView, viewId_button_1);
        if (view_button_1 == null) throw new NullPointerException("Missing required view with ID: " + activityView.getResources().getResourceName(viewId_button_1));
        LinearLayout button1 = (LinearLayout) view_button_1;

        int viewId_won_panel = R.id.won_panel;
        View view_won_panel = ViewLookup.findChild(activityView, viewId_won_panel);
        if (view_won_panel == null) throw new NullPointerException("Missing required view with ID: " + activityView.getResources().getResourceName(viewId_won_panel));
        LinearLayout wonPanel = (LinearLayout) view_won_panel;

        int viewId_lost_panel = R.id.lost_panel;
        View view_lost_panel = ViewLookup.findChild(activityView, viewId_lost_panel);
        if (view_lost_panel == null) throw new NullPointerException("Missing required view with ID: " + activityView.getResources().getResourceName(viewId_lost_panel));
        LinearLayout lostPanel = (LinearLayout) view_lost_panel;

        int viewId_title = R.id.title;
        View view_title = ViewLookup.findChild(activityView, viewId_title);
        if (view_title == null) throw new NullPointerException("Missing required view with ID: " + activityView.getResources().getResourceName(viewId_title));
        TextView title = (TextView) view_title;

        int viewId_divider = R.id.divider;
        View view_divider = ViewLookup.findChild(activityView, viewId_divider);
        if (view_divider == null) throw new NullPointerException("Missing required view with ID: " + activityView.getResources().getResourceName(viewId_divider));
        TextView divider = (TextView) view_divider;

        int viewId_scoreText = R.id.scoreText;
        View view_scoreText = ViewLookup.findChild(activityView, viewId_scoreText);
        if (view_scoreText == null) throw new NullPointerException("Missing required view with ID: " + activityView.getResources().getResourceName(viewId_scoreText));
        TextView scoreText = (TextView) view_scoreText;

        int viewId_total = R.id.total;
        View view_total = ViewLookup.findChild(activityView, viewId_total);
        if (view_total == null) throw new NullPointerException("Missing required view with ID: " + activityView.getResources().getResourceName(viewId_total));
        TextView total = (TextView) view_total;

        int viewId_correct = R.id.correct;
        View view_correct = ViewLookup.findChild(activityView, viewId_correct);
        if (view_correct == null) throw new NullPointerException("Missing required view with ID: " + activityView.getResources().getResourceName(viewId_correct));
        TextView correct = (TextView) view_correct;

        this.binding = new ResultBinding((LinearLayout) activityView, button2, button0, button1, wonPanel, lostPanel, title, divider, scoreText, total, correct);

        this.setContentView(this.binding.root);
        // Default code 2 is what the caller receives if the screen closes without a button press,
        // for example through the back key; a button press replaces it.
        this.setResult(2);
        // A touch outside the window does not close the screen, so a result choice cannot be
        // skipped by a stray tap.
        this.setFinishOnTouchOutside(false);

        ViewDecorator.decorate( this.binding.root,  this);

        // All three buttons share onClick, which tells them apart by view ID.
        this.binding.buttonZero.setOnClickListener( this);

        this.binding.buttonOne.setOnClickListener( this);

        this.binding.buttonTwo.setOnClickListener( this);

        GameResult result = MainActivity.GameSession.getResult();

        boolean won = result.won;
        
        // A win shows wonPanel and hides buttonTwo. A loss shows lostPanel together with
        // buttonTwo.
        this.binding.lostPanel.setVisibility(won ? View.GONE : View.VISIBLE);
        this.binding.wonPanel.setVisibility(won ? View.VISIBLE : View.GONE);
        this.binding.buttonTwo.setVisibility(won ? View.GONE : View.VISIBLE);

        TextView titleText = this.binding.title;
        View dividerView = this.binding.divider;

        if (won) {
            dividerView.setVisibility(View.GONE);
            
            // Score bands: 0 to 4 give the low title and 5 to 7 the medium one. Anything else,
            // meaning 8 or more or a negative score, gets the high title; a score of 7 picks
            // medium.
            int score = result.score;
            String titleString;
            
            if (score >= 0 && score < 5) {
                titleString = this.getString(R.string.result_title_low);
            } else if (5 <= score && score < 8) {
                titleString = this.getString(R.string.result_title_medium);
            } else {
                titleString = this.getString(R.string.result_title_high);
            }
            
            titleText.setText(titleString);
        } else if (!result.retry) {
            titleText.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        }

        // The counts are written for both outcomes.
        this.binding.correctText.setText(String.valueOf(result.correctCount));
        
        this.binding.scoreText.setText(String.valueOf(result.score));
        
        this.binding.totalText.setText(String.valueOf(result.total));
    }
    @Override
    public void onClick(View view) {
        // Maps button_0, button_1 and button_2 to result codes 0, 1 and 2, then finishes. A click
        // from any other view returns early and leaves the screen open with its current result
        // code.
        int resultCode;
        
        switch (view.getId()) {
            case R.id.button_0:
                resultCode = 0;
                break;
                
            case R.id.button_1:
                resultCode = 1;
                break;
                
            case R.id.button_2:
                resultCode = 2;
                break;
                
            default:
                return; // Don't finish activity
        }
        
        // The result is set before finish() so the caller receives the chosen code.
        this.setResult(resultCode);
        this.finish();
    }
}
