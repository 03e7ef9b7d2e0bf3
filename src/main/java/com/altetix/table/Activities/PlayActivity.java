/*
 * Runs one ten-question round of a formula-completion quiz. onCreate builds the screen, loads the
 * question list and one Formula per FormulaType, then calls nextQuestion, which renders the
 * current question's formula and fills the four answer buttons from it. onClick appends each
 * tapped button's value to chosenDigits and lets currentFormula.evaluate grade the sequence. A
 * correct result locks input and, after a one-second pause on a background Timer, loops back to
 * nextQuestion on the UI thread. After ten questions, nextQuestion stores the time and counts in
 * the shared settings and GameResult, submits leaderboard sums when signed in, and opens
 * ResultActivity; onActivityResult turns its result code into a restart, the next level or a
 * return to the menu.
 */
package com.altetix.table.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.lifecycle.f0;
import androidx.lifecycle.h0_2;

import com.altetix.table.R;

import androidx.core.content.ContextCompat;

import c8.AnswerBackgrounds;
import c8.ViewDecorator;

import base.BannerActivity;
import base.DelayedStartTimer;

import f3.FormulaLoader;

import g8.AnswerButton;
import g8.AnswerCell;
import g8.AnswerGroup;
import g8.FormulaType;

import h8.Formula;
import h8.Formula1;
import h8.Formula2;
import h8.Formula3;
import h8.Formula4;
import h8.Formula5;
import h8.Formula6;
import h8.Formula7;
import h8.FormulaTest;
import h8.Question;

import j8.AppSettings;
import j8.DuelSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import leaderboard.Score;

import I4.GameResult;

/**
 * The activity itself handles clicks on the back button and the four answer buttons. The on-screen
 * timer, the counters and the selection state are fields shared by onCreate, nextQuestion and
 * onClick.
 */
public class PlayActivity extends BannerActivity implements View.OnClickListener
{
    /**
     * A correct answer sets STATE_DELAY, and onClick then ignores answer taps; nextQuestion puts
     * the state back to STATE_QUESTION.
     */
    private static final int STATE_QUESTION = 1;
    private static final int STATE_DELAY = 2;

    public static final int BASE_VALUE = 0;

    // timer
    public CountDownTimer timer;
    public TextView secondsText;
    public TextView correctText;
    public TextView mistakeText;
    public TextView progressText;

    public ViewGroup formulaContainer;
    public int state = STATE_QUESTION;

    public final AnswerButton answer1 = new AnswerButton();
    public final AnswerButton answer2 = new AnswerButton();
    public final AnswerButton answer3 = new AnswerButton();
    public final AnswerButton answer4 = new AnswerButton();
    /**
     * Holds the buttons tapped so far for the current question, in tap order; chosenDigits holds
     * their values in the same order.
     */
    public final ArrayList<AnswerButton> selectedAnswers = new ArrayList<>();
    public final AnswerGroup answerGroup = new AnswerGroup();

    public int questionIndex = 0;
    public final ArrayList<String> chosenDigits = new ArrayList<>();
    public Formula currentFormula;

    /**
     * Indexed by questionIndex before it is incremented, so it must hold at least ten entries.
     */
    public Question[] questions;
    /**
     * Holds one Formula instance per FormulaType, reused for every question of that type;
     * question.type picks the entry.
     */
    public final HashMap<FormulaType, Formula> formulasByType = new HashMap<>();

    public final Timer scheduler = new Timer();
    /**
     * Counted up once per timer tick rather than read from a clock. startTimer does not reset it,
     * so after onPause and onResume the count continues from the stored value.
     */
    public int secondsElapsed = 0;
    public int correctCount = 0;
    public int mistakeCount = 0;
    /**
     * Grows by 7 with each mistake and sets the length passed to DelayedStartTimer.
     */
    public int penaltyUnits = 0;

    @Override public final void onCreate(Bundle savedInstanceState)
    {
        super .onCreate( savedInstanceState );
        final ViewGroup rootView = (ViewGroup) getLayoutInflater().inflate(R.layout.activity_play, null);
        setContentView(rootView);
        ViewDecorator.decorate(rootView, this);
        initializeBanner(rootView);

        progressText = (TextView) rootView.findViewById( R.id.txt_progress );
        secondsText = (TextView) rootView.findViewById( R.id.txt_seconds );
        correctText = (TextView) rootView.findViewById( R.id.txt_correct );
        mistakeText = (TextView) rootView.findViewById( R.id.txt_incorrect );

        // Test mode shows the mistakes counter in place of the time.
        final boolean isTestMode = (AppSettings.getInstance(this).settings.testMode);
        findViewById( R.id.container_time ).setVisibility( isTestMode ? View.GONE : View.VISIBLE );
        findViewById( R.id.container_mistakes ).setVisibility( isTestMode ? View.VISIBLE : View.GONE );

        // state
        questionIndex = 0;
        secondsElapsed = 0;
        state = STATE_QUESTION;
        penaltyUnits = 0;
        // secondsText is already bound at this point, which matters because startTimer sets its
        // colour.
        startTimer();

        // caption
        final DuelSettings settings = AppSettings.getInstance(this).settings;
        // Both placeholder spellings are replaced with the 1-based level, so level 0 shows as 1.
        final String caption = getString( settings.testMode ? R.string.number_x : R.string.level_x ).replace("{x}", ""+(settings.level+1)).replace("{X}", ""+(settings.level+1));
        ((TextView) findViewById(R.id.txt_caption)).setText(caption);

        // bt delegate
        findViewById( R.id.bt_back ).setOnClickListener( this );

        // answers
        answer1.bind( findViewById( R.id.bt_1 ) );
        answer2.bind( findViewById( R.id.bt_2 ) );
        answer3.bind( findViewById( R.id.bt_3 ) );
        answer4.bind( findViewById( R.id.bt_4 ) );
        answer1.button.setOnClickListener( this );
        answer2.button.setOnClickListener( this );
        answer3.button.setOnClickListener( this );
        answer4.button.setOnClickListener( this );

        // cells container
        formulaContainer = (ViewGroup) findViewById( R.id.container_formula );

        // load formulas
        questions = FormulaLoader.loadQuestions( this );

        // init formulas
        formulasByType.put( FormulaType.FORMULA_TEST, new FormulaTest() );
        formulasByType.put( FormulaType.FORMULA1, new Formula1() );
        formulasByType.put( FormulaType.FORMULA2, new Formula2() );
        formulasByType.put( FormulaType.FORMULA3, new Formula3() );
        formulasByType.put( FormulaType.FORMULA4, new Formula4() );
        formulasByType.put( FormulaType.FORMULA5, new Formula5() );
        formulasByType.put( FormulaType.FORMULA6, new Formula6() );
        formulasByType.put( FormulaType.FORMULA7, new Formula7() );
        // Each formula is initialised and its counter zeroed once per activity instance, so every
        // round starts from fresh counts.
        for ( Formula formula : formulasByType.values() )
        {
            formula.init( this );
            formula.reset();
            formula.counter = 0;
        }

        // next round
        nextQuestion();
        updateCounters();
    }

    /**
     * Also runs right after onCreate, where it replaces the timer started there; secondsElapsed is
     * kept, so counting carries on.
     */
    @Override public final void onResume()
    {
        startTimer();
        super .onResume();
    }

    @Override public final void onPause()
    {
        // Cancelling stops onTick, so time spent paused is not counted.
        if (timer != null) timer.cancel();
        super .onPause();
    }

    /**
     * Ends the scheduler's thread with the activity, dropping a next question still pending.
     */
    @Override public final void onDestroy()
    {
        scheduler.cancel();
        super .onDestroy();
    }

    public final void updateCounters()
    {
        correctText.setText(Integer.toString(correctCount));
        mistakeText.setText(Integer.toString(mistakeCount));
        // The total of 10 matches the round length checked in nextQuestion.
        progressText.setText(questionIndex + " / 10");
    }

    public final void startTimer()
    {
        // terminate old timer
        if (timer != null) timer.cancel();

        // colors
        secondsText.setTextColor(ContextCompat.getColor(this, R.color.colorCaptionSelectDifficulty));

        // start counter
        timer = new CountDownTimer( 30000000, 1000 )
        {
            public void onTick(long millisUntilFinished)
            {
                secondsElapsed++;
                secondsText.setText(Integer.toString(secondsElapsed));
            }
            public void onFinish() { }
        }.start();
    }

    public final void nextQuestion()
    {
        // questionIndex reaches 10 only when this is called again after the tenth question, which
        // happens once that question is answered correctly.
        if ( questionIndex == 10) // done
        {
            // store round results
            final DuelSettings settings = AppSettings.getInstance(this).settings;
            settings.elapsedSeconds = secondsElapsed;
            settings.correct = correctCount;
            settings.mistakes = mistakeCount;

            if ( !settings.testMode )
            {
                // get best time
                final int[] times = (settings.difficulty == 0) ? settings.easyTimes : (settings.difficulty == 1) ? settings.mediumTimes : settings.hardTimes;
                final int levelIndex = settings.level;
                final int bestTime = times[ levelIndex ];

                // check if currently the records
                settings.isNewRecord = (bestTime == 0 || secondsElapsed < bestTime);
                if ( settings.isNewRecord ) times[ levelIndex ] = secondsElapsed;
            }

            // the round's result for ResultActivity
            final GameResult result = MainActivity.GameSession.getResult();
            result.correctCount = correctCount;
            result.total = 10;
            // Mistakes offset correct answers, but the score never goes below zero: 10 correct and
            // 3 mistakes give 7, and 2 correct and 4 mistakes give 0.
            result.score = Math.max(correctCount - mistakeCount, 0);
            // In test mode the round counts as won whatever isNewRecord holds, since isNewRecord
            // is only recomputed outside test mode.
            result.won = settings.testMode || settings.isNewRecord;

            // save
            AppSettings.getInstance(this).save( this );

            // stop time
            if ( timer != null ) timer.cancel();

            f0.i(this);

            // update leaderboard score
            if ( isSignedIn() && (mAccount != null) && mLeaderboardEnabled )
            {
                // Each leaderboard receives the sum of the stored times for its difficulty, with a
                // level that has no time counted as 100. Example: times {40, 0, 55} give 40 + 100
                // + 55 = 195.
                int score = 0;
                // easy
                score = 0;
                for ( int it : AppSettings.getInstance(this).settings.easyTimes )
                {
                    score += (it == 0) ? 100 : it;
                }
                h0_2.l().impl.submit(new Score(getString(R.string.leaderboard_1), score));

                // medium
                score = 0;
                for ( int it : AppSettings.getInstance(this).settings.mediumTimes )
                {
                    score += (it == 0) ? 100 : it;
                }
                h0_2.l().impl.submit(new Score(getString(R.string.leaderboard_2), score));

                // hard
                score = 0;
                for ( int it : AppSettings.getInstance(this).settings.hardTimes )
                {
                    score += (it == 0) ? 100 : it;
                }
                h0_2.l().impl.submit(new Score(getString(R.string.leaderboard_3), score));
            }

            //
            // go to next activity
            //
            final Intent intent = new Intent(PlayActivity.this , ResultActivity.class );
            // Uses request code 1; onActivityResult looks only at the result code.
            startActivityForResult(intent, 1);
            // Returning here skips the question setup below, which would otherwise read
            // questions[10].
            return;
        }

        // state
        state = STATE_QUESTION;
        selectedAnswers.clear();
        chosenDigits.clear();

        // clear cells
        formulaContainer.removeAllViews();

        //
        // next round
        //
        final Question question = questions[ questionIndex ];
        currentFormula = formulasByType.get(question.type);

        // inc
        questionIndex++;
        // questionIndex is already 1-based here, so the progress reads "1 / 10" for the first
        // question and buildFormula gets the same number.
        updateCounters();

        // generate formula
        String txt = currentFormula.buildFormula( question , this, questionIndex );

        // add to container
        final View view = answerGroup.createView( this , txt );
        Log.d("my_log", "view width = "+view.getMeasuredWidth());
        formulaContainer.addView( view );

        // set texts
        answer1.setValue(currentFormula.answers[0]);
        // Buttons 1 to 4 take answers 0 to 3, so the formula must hold four answers after
        // buildFormula.
        answer2.setValue(currentFormula.answers[1]);
        answer3.setValue(currentFormula.answers[2]);
        answer4.setValue(currentFormula.answers[3]);

        // reset
        answer1.reset(this);
        // Resetting after setValue makes each button start the new question unselected.
        answer2.reset(this);
        answer3.reset(this);
        answer4.reset(this);
    }

    /**
     * The back button works in every state, while answer taps are dropped during the pause after a
     * correct answer.
     */
    @Override public void onClick(View v)
    {
        final int id = v.getId();

        if (id == R.id.bt_back)
        {
            finish();
            return;
        }

        // ignore
        if ( state == STATE_DELAY) return;

        //
        // answers
        //
        AnswerButton bt = null;
        // Only the back button and the four answer buttons have this listener, so any other id
        // here is bt_4.
        if (id == R.id.bt_1) {
            bt = answer1;
        } else if (id == R.id.bt_2) {
            bt = answer2;
        } else if (id == R.id.bt_3) {
            bt = answer3;
        } else {
            bt = answer4;
        }

        // deselect
        if (selectedAnswers.size() == 1 && selectedAnswers.get(0) == bt)
        {
            // set background
            bt.reset( this );

            // reset data
            chosenDigits.clear();
            // Tapping the only selected button again undoes it: both lists are emptied and every
            // cell goes back to "?". With two or more buttons selected, a repeat tap adds that
            // value again instead.
            selectedAnswers.clear();

            // reset cells
            for ( AnswerCell cell : answerGroup.cells )
            {
                cell.textView.setTextColor(ContextCompat.getColor(this, R.color.colorCaption));
                AnswerBackgrounds.setBackground(cell.background, R.drawable.answer_number_bg, this);
                cell.textView.setText("?");
            }

            // exit
            return;
        }

        //
        // store answer
        //
        chosenDigits.add( bt.value );
        // Values add up in tap order and evaluate grades the whole sequence. Status 1 is handled
        // as correct and 3 as wrong, 2 highlights the button and waits for more taps, and any
        // other value only refreshes the counters.
        selectedAnswers.add( bt );

        //
        // check
        //
        final int status = currentFormula.evaluate( chosenDigits );

        // show digits
        answerGroup.showAnswers( chosenDigits );

        // CORRECT
        if (status == 1)
        {
            // STATE_DELAY blocks further answer taps until NextRoundTask runs nextQuestion one
            // second later.
            state = STATE_DELAY;
            correctCount++;

            // change cells color
            answerGroup.showCorrect( this );

            // change bt color
            for (AnswerButton it : selectedAnswers)
            {
                AnswerBackgrounds.setBackground(it.button, R.drawable.bt_answer_bg_correct, this);
                it.textView.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
                final Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_correct);
                it.button.startAnimation(animation);
            }

            // refresh buttons
            answer1.stopBlinking();
            answer2.stopBlinking();
            answer3.stopBlinking();
            answer4.stopBlinking();

            // next
            scheduler.schedule( new NextRoundTask(), 1000 );
        }
        // WRONG
        else if (status == 3)
        {
            // The mistake counts against this round and, through wrongAnswers, in the saved
            // settings, which are written at once.
            mistakeCount++;

            AppSettings.getInstance(this).settings.wrongAnswers++;
            AppSettings.getInstance(this).save( this );

            // show
            answerGroup.showIncorrect( this );

            // Clearing both lists lets the player try the same question again from an empty
            // selection; the state stays STATE_QUESTION.
            chosenDigits.clear();
            boolean formulaEnded = false;
            // More than one selected button means a multi-digit answer was finished. That is
            // passed to markIncorrect.
            if (selectedAnswers.size() > 1) formulaEnded = true;
            for (AnswerButton it : selectedAnswers)
            {
                it.markIncorrect( this , formulaEnded );
                it.stopBlinking();
                final Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_incorrect);
                it.button.startAnimation(animation);
            }
            selectedAnswers.clear();

            // penalize with time
            if (timer != null) timer.cancel();
            // Orange marks the penalty, and startTimer sets the normal colour again.
            secondsText.setTextColor(ContextCompat.getColor(this, R.color.colorOrange));
            // Each mistake adds 7 units, so the values passed on are 350, 700 and 1050 for the
            // first three mistakes.
            penaltyUnits += 7;
            timer = new DelayedStartTimer( this , penaltyUnits * 50 ).start();

            f0.i(this);
        }
        else if (status == 2)
        {
            // Only the last tapped button is highlighted here; earlier ones keep the look they
            // already had.
            AnswerBackgrounds.setBackground(bt.button, R.drawable.bt_answer_bg_selected, this);
        }

        // next
        updateCounters();
    }

    /**
     * The result codes mean 1 restart, 0 next level and 2 back to the menu. 0 is also
     * Activity.RESULT_CANCELED, the code a screen returns when it finishes without setting one.
     */
    @Override public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // restart
        if ( resultCode == 1)
        {
            // Starts a fresh PlayActivity with the same settings and marks the shared result as a
            // retry.
            MainActivity.GameSession.getResult().retry = true;
            final Intent intent = new Intent(PlayActivity.this, PlayActivity.class);
            startActivity(intent);
            finish();
        }
        // next level
        else if ( resultCode == 0)
        {
            final DuelSettings settings = AppSettings.getInstance(this).settings;
            if ( !settings.testMode )
            {
                // Levels run from 0 to 11; after level 11 this branch only finishes.
                if ((settings.level + 1) < 12)
                {
                    settings.level++;
                    AppSettings.getInstance(this).save( this );

                    final Intent intent = new Intent(PlayActivity.this, PlayActivity.class);
                    startActivity(intent);
                }
            }

            finish();
        }
        // back to menu
        else if ( resultCode == 2)
        {
            // Reports 1 to this activity's own caller and closes.
            setResult(1);
            finish();
        }
    }

    // runs the next round on the UI thread
    public final class NextRoundTask extends TimerTask
    {
        /**
         * java.util.Timer calls this on its own background thread, so nextQuestion, which changes
         * views, is posted to the UI thread.
         */
        @Override public final void run()
        {
            final Runnable methodCall=new Runnable(){
                public void run () {
                    // Back during the pause has closed the round.
                    if (!isFinishing()) nextQuestion();
                }
            };
            runOnUiThread(methodCall );
        }
    }
}
