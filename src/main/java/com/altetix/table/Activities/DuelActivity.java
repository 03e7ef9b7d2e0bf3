/*
 * Runs a two-player duel on one screen, with player 2's score and answer buttons turned a half
 * turn so the players can sit face to face. resetGame loads the questions and formula strategies,
 * and startNextRound puts up one question for both players. onClick collects each player's taps
 * and asks the round's Formula to judge them. A correct answer locks input, and a Timer starts the
 * next round one second later on the UI thread. The first player to reach 10 points ends the game,
 * and the result screen decides between a replay and leaving.
 */
package com.altetix.table.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.altetix.table.R;

import androidx.core.content.ContextCompat;

import c8.AnswerBackgrounds;
import c8.ViewDecorator;
import c8.ViewHeightAnimation;

import d8.BaseActivity;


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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class DuelActivity extends BaseActivity implements View.OnClickListener
{
	/**
	 * Zero also serves as the first round index and as the starting value of each formula counter.
	 */
	public static final int initialScore = 0;
	
	public ViewGroup formulaContainer1;
	public ViewGroup formulaContainer2;
	public TextView scoreTextPlayer1;
	public TextView scoreTextPlayer2;
	public View linePlayer1;
	public View linePlayer2;
	/**
	 * Questions for the whole game, used in order and started again from index 0 after the last
	 * one.
	 */
	public Question[] rounds;
	public int turnState = 1;		// 1=accepting answers, 2=correct answer was given for formula and we are showing the result for a period of time	

	/**
	 * Four buttons per player. startNextRound gives both sets the same four values in the same
	 * order.
	 */
	public final AnswerButton answer1Button1 = new AnswerButton();
	public final AnswerButton answer1Button2 = new AnswerButton();
	public final AnswerButton answer1Button3 = new AnswerButton();
	public final AnswerButton answer1Button4 = new AnswerButton();
	public final AnswerButton answer2Button1 = new AnswerButton();
	public final AnswerButton answer2Button2 = new AnswerButton();
	public final AnswerButton answer2Button3 = new AnswerButton();
	public final AnswerButton answer2Button4 = new AnswerButton();
	
	public final AnswerGroup answerGroup1 = new AnswerGroup();
	public final AnswerGroup answerGroup2 = new AnswerGroup();

	/**
	 * Picked each round from strategies by the question's type. Its evaluate result drives
	 * onClick.
	 */
	public Formula currentStrategy;
	public int roundIndex = initialScore;
	
	/**
	 * Values of the buttons each player has tapped this round, in tap order, as passed to
	 * evaluate.
	 */
	public final ArrayList<String> player1Answers = new ArrayList<String>();
	public final ArrayList<String> player2Answers = new ArrayList<String>();
	/**
	 * The buttons behind each answer list, kept so onClick can restyle them on a wrong or correct
	 * result.
	 */
	public final ArrayList<AnswerButton> player1Buttons = new ArrayList<AnswerButton>();
	public final ArrayList<AnswerButton> player2Buttons = new ArrayList<AnswerButton>();
	public final HashMap<FormulaType, Formula> strategies = new HashMap<FormulaType, Formula>();
	/**
	 * Runs RoundAdvanceTask on its own background thread, not on the UI thread.
	 */
	public final Timer timer = new Timer();
	public int score1 = initialScore;
	public int score2 = initialScore;

	/**
	 * The bar height grows by 15 dp per point from a 32 dp base, so score 0 gives 32 dp and score
	 * 10 gives 182 dp.
	 */
	public final void animateScoreBar(View line, int score)
	{
		int maxLineHeight = 32 + 15 * score;
		// Converts the dp value to pixels for this screen's density.
		int lineHeight = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, maxLineHeight, getResources().getDisplayMetrics());
		ViewHeightAnimation heightAnim = new ViewHeightAnimation(line, lineHeight);
		heightAnim.setDuration(500L);
		line.startAnimation(heightAnim);
	}

	/**
	 * Handles the result screen started by startNextRound: result 1 starts a fresh game, while
	 * result 2 or a cancel returns result 1 to this activity's caller and closes it.
	 */
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		//if we clicked try again
		if (resultCode == 1)
			resetGame();
		else if (resultCode == 2 || resultCode == Activity.RESULT_CANCELED)
		{
			setResult(1);
			finish();
		}
	}

	// Ends the timer's thread with the activity, dropping a next round still pending.
	@Override
	public final void onDestroy()
	{
		timer.cancel();
		super.onDestroy();
	}

	/**
	 * One handler serves the back button and all eight answer buttons. Each answer tap is added to
	 * that player's answers, and the round's Formula judges the list.
	 */
	@Override
	public void onClick(View view)
	{
		int id = view.getId();
		if (id == R.id.bt_back)
		{
			finish();
			return;
		}
		// While a correct answer is on show (state 2), taps from both players are ignored until
		// startNextRound sets state 1 again.
		if (turnState != 1)
			return;

		//get answer button that was pressed and find out witch player it was
		AnswerButton bt = null;
		if (id == R.id.bt1_1) bt = answer1Button1;
		else if (id == R.id.bt1_2) bt = answer1Button2;
		else if (id == R.id.bt1_3) bt = answer1Button3;
		else if (id == R.id.bt1_4) bt = answer1Button4;
		// If none of player 1's ids matched, bt is still null here, so the tap is treated as
		// player 2's.
		boolean player1 = (bt != null);
		if (id == R.id.bt2_1) bt = answer2Button1;
		else if (id == R.id.bt2_2) bt = answer2Button2;
		else if (id == R.id.bt2_3) bt = answer2Button3;
		else if (id == R.id.bt2_4) bt = answer2Button4;

		//get list of stuff for that player. In order not to code twice the similar parts of the code
		ArrayList<AnswerButton> buttons = player1 ? player1Buttons : player2Buttons;
		ArrayList<String> answers = player1 ? player1Answers : player2Answers;
		AnswerGroup answerGroup = player1 ? answerGroup1 : answerGroup2;
		
		//if we clicked again on the last button do deselect and return
		if (buttons.size() == 1 && buttons.get(0) == bt)
		{
			bt.reset(this);
			answers.clear();
			buttons.clear();
			for (AnswerCell ac : answerGroup.cells)
			{
				ac.textView.setTextColor(ContextCompat.getColor(this, R.color.colorCaption));
				AnswerBackgrounds.setBackground(ac.background, R.drawable.answer_number_bg, this);
				ac.textView.setText("?");
			}
			return;
		}
		
		//add the current answer to answers.
		answers.add(bt.value);
		buttons.add(bt);
		
		//compute how the answer is compared with formula answer and show numbers
		int evaluatedAnswer = currentStrategy.evaluate(answers);
		answerGroup.showAnswers(answers);
		
		if (evaluatedAnswer == 2)			//answer not complete yet
		{
			//mark the button as selected
			AnswerBackgrounds.setBackground(bt.button, R.drawable.bt_answer_bg_selected, this);
		}
		else if (evaluatedAnswer == 3)		//wrong answer
		{
			//show the answer as incorrect
			answerGroup.showIncorrect(this);
			
			//clear buffers
			answers.clear();
			
			//stop the blinking
			boolean blinking = buttons.size() > 1;
			for (AnswerButton b : buttons)
			{
				b.markIncorrect(this, blinking);
				b.stopBlinking();

				Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_incorrect);
				b.button.startAnimation(animation);
			}
			buttons.clear();
			
			// A wrong answer costs one point, never below 0: a score of 0 stays 0, and 3 becomes
			// 2.
			if (!player1)
				score2 = Math.max(score2 - 1, 0);
			else
				score1 = Math.max(score1 - 1, 0);
		}
		else if (evaluatedAnswer == 1)		//correct answer
		{
			// Locks input for both players, so the other player cannot also score during the
			// pause.
			turnState = 2;

			//show the answer as correct
			answerGroup.showCorrect(this);
			for (AnswerButton b : buttons)
			{
				AnswerBackgrounds.setBackground(b.button, R.drawable.bt_answer_bg_correct, this);
				b.textView.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
				
				Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_correct);
				b.button.startAnimation(animation);
			}

			// All eight buttons stop blinking because the round ends for both players, not only
			// for the one who answered.
			answer1Button1.stopBlinking();
			answer1Button2.stopBlinking();
			answer1Button3.stopBlinking();
			answer1Button4.stopBlinking();
			answer2Button1.stopBlinking();
			answer2Button2.stopBlinking();
			answer2Button3.stopBlinking();
			answer2Button4.stopBlinking();
			
			int PAUSE_BETWEEN_ROUNDS = 1000;
			// After 1000 ms, RoundAdvanceTask moves to the next round. That call also checks
			// whether this point has ended the game.
			timer.schedule(new RoundAdvanceTask(), PAUSE_BETWEEN_ROUNDS);
			
			if (!player1)
				score2++;
			else
				score1++;
		}
		// Refreshes both bars and texts after every judged tap, including incomplete answers,
		// whose scores are unchanged.
		updateScores();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		// Window features must be requested before any content is set, so this runs first.
		getDelegate().requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);
		LayoutInflater inflater = getLayoutInflater();
		ViewGroup viewRootGroup = (ViewGroup) inflater.inflate(R.layout.activity_duel, null);
		setContentView(viewRootGroup);
		ViewDecorator.decorate(viewRootGroup, this);

		viewRootGroup.findViewById(R.id.bt_back).setOnClickListener(this);
		
		formulaContainer1 = (ViewGroup)findViewById(R.id.container_formula1);
		formulaContainer2 = (ViewGroup)findViewById(R.id.container_formula2);
		scoreTextPlayer1 = (TextView)findViewById(R.id.txt_score_player1);
		scoreTextPlayer2 = (TextView)findViewById(R.id.txt_score_player2);
		// A view animation changes only how the view is drawn. A half turn about the centre keeps
		// the same box on screen, so touches still land where the view appears.
		rotateHalfTurn(scoreTextPlayer2);
		linePlayer1 = findViewById(R.id.line_player1);
		linePlayer2 = findViewById(R.id.line_player2);

		View bt1_1 = findViewById(R.id.bt1_1);
		View bt1_2 = findViewById(R.id.bt1_2);
		View bt1_3 = findViewById(R.id.bt1_3);
		View bt1_4 = findViewById(R.id.bt1_4);
		View bt2_1 = findViewById(R.id.bt2_1);
		View bt2_2 = findViewById(R.id.bt2_2);
		View bt2_3 = findViewById(R.id.bt2_3);
		View bt2_4 = findViewById(R.id.bt2_4);
		
		//rotate the answer buttons of player 2 a half turn
		rotateHalfTurn(findViewById(R.id.container_bt2_1));
		rotateHalfTurn(findViewById(R.id.container_bt2_2));
		rotateHalfTurn(findViewById(R.id.container_bt2_3));
		rotateHalfTurn(findViewById(R.id.container_bt2_4));
		
		// check the height of the screen
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // For example, a display 800 px high counts as small and gets the smaller duel button
        // height, while 801 px does not.
        final boolean isSmallScreen = metrics.heightPixels <= 800 ? true : false;

		int btHeight = getResources().getDimensionPixelSize(isSmallScreen ?
				R.dimen.bt_answer_height_duel_small : R.dimen.bt_answer_height_duel);
		bt1_1.getLayoutParams().height = btHeight;
		bt1_2.getLayoutParams().height = btHeight;
		bt1_3.getLayoutParams().height = btHeight;
		bt1_4.getLayoutParams().height = btHeight;
		bt2_1.getLayoutParams().height = btHeight;
		bt2_2.getLayoutParams().height = btHeight;
		bt2_3.getLayoutParams().height = btHeight;
		bt2_4.getLayoutParams().height = btHeight;

		answer1Button1.bind(bt1_1);
		answer1Button2.bind(bt1_2);
		answer1Button3.bind(bt1_3);
		answer1Button4.bind(bt1_4);
		answer2Button1.bind(bt2_1);
		answer2Button2.bind(bt2_2);
		answer2Button3.bind(bt2_3);
		answer2Button4.bind(bt2_4);

		answer1Button1.button.setOnClickListener(this);
		answer1Button2.button.setOnClickListener(this);
		answer1Button3.button.setOnClickListener(this);
		answer1Button4.button.setOnClickListener(this);
		answer2Button1.button.setOnClickListener(this);
		answer2Button2.button.setOnClickListener(this);
		answer2Button3.button.setOnClickListener(this);
		answer2Button4.button.setOnClickListener(this);
		
		resetGame();
	}

	/**
	 * Turns a view 180 degrees about its centre. setFillAfter keeps the turned look after the
	 * animation ends, which has no duration set.
	 */
	public static void rotateHalfTurn(View view)
	{
		Animation anim = new RotateAnimation(0.0f, 180.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		anim.setFillAfter( true );
		view.startAnimation(anim);
	}

	/**
	 * Called from onCreate and again when the result screen asks for a replay, so the scores,
	 * questions and formulas all start over.
	 */
	public final void resetGame()
	{
		//reset values
		roundIndex = initialScore;
		score1 = initialScore;
		score2 = initialScore;

		//prepare questions for this game
		rounds = FormulaLoader.loadQuestions(this);
		
		//initialize strategies
		strategies.put(FormulaType.FORMULA_TEST, new FormulaTest());
		strategies.put(FormulaType.FORMULA1, new Formula1());
		strategies.put(FormulaType.FORMULA2, new Formula2());
		strategies.put(FormulaType.FORMULA3, new Formula3());
		strategies.put(FormulaType.FORMULA4, new Formula4());
		strategies.put(FormulaType.FORMULA5, new Formula5());
		strategies.put(FormulaType.FORMULA6, new Formula6());
		strategies.put(FormulaType.FORMULA7, new Formula7());
		
		//clear and prepare all formulas
		for (Formula f : strategies.values())
		{
			f.init(this);
			f.reset();
			f.counter = initialScore;
		}
		
		// startNextRound needs the new rounds and strategies above. With both scores at 0 it never
		// ends the game here.
		startNextRound();
		updateScores();
	}

	/**
	 * Either ends the game or sets up the next question: clears both players' selections, builds
	 * the formula views and gives all buttons the new answers.
	 */
	public final void startNextRound()
	{
		//check for game finish
		if (score1 == 10 || score2 == 10)
		{
			//save results
			AppSettings.getInstance(this).settings.player1Score = score1;
			AppSettings.getInstance(this).settings.player2Score = score2;
			AppSettings.getInstance(this).save(this);
			//go to reasults
			startActivityForResult(new Intent(this, ResultDuelActivity.class), 1);
			return;
		}
		
		//NOTE: a correct answer sets this to 2 until the timer moves to next round
		turnState = 1;

		//clear variables of last round
		player1Answers.clear();
		player2Answers.clear();
		player1Buttons.clear();
		player2Buttons.clear();

		//Get new formula
		formulaContainer1.removeAllViews();
		formulaContainer2.removeAllViews();
		// The index steps forward and wraps after use. With 5 rounds, the fifth question (index 4)
		// leaves roundIndex at 0 again.
		Question currentQuestion = rounds[roundIndex];
		currentStrategy = strategies.get(currentQuestion.type);
		roundIndex++;
		if (roundIndex >= rounds.length)
			roundIndex = 0;

		//update scores
		updateScores();

		//set strategy settings based on the formula for this round
		String MathFormula = currentStrategy.buildFormula(currentQuestion, this, roundIndex);

		//load formula views for both players
		ViewGroup mathView = answerGroup1.createView(this, MathFormula);
		formulaContainer1.addView(mathView);
		mathView = answerGroup2.createView(this, MathFormula);
		formulaContainer2.addView(mathView);
		
		//set answers
		answer1Button1.setValue(currentStrategy.answers[0]);
		answer1Button2.setValue(currentStrategy.answers[1]);
		answer1Button3.setValue(currentStrategy.answers[2]);
		answer1Button4.setValue(currentStrategy.answers[3]);
		answer1Button1.reset(this);
		answer1Button2.reset(this);
		answer1Button3.reset(this);
		answer1Button4.reset(this);
		answer2Button1.setValue(currentStrategy.answers[0]);
		answer2Button2.setValue(currentStrategy.answers[1]);
		answer2Button3.setValue(currentStrategy.answers[2]);
		answer2Button4.setValue(currentStrategy.answers[3]);
		answer2Button1.reset(this);
		answer2Button2.reset(this);
		answer2Button3.reset(this);
		answer2Button4.reset(this);
	}

	/**
	 * Updates both players' bars through animateScoreBar and writes both scores as plain numbers.
	 */
	public final void updateScores()
	{
		//show score bar
		animateScoreBar(linePlayer1, score1);
		animateScoreBar(linePlayer2, score2);
		scoreTextPlayer1.setText("" + score1);
		scoreTextPlayer2.setText("" + score2);
	}

	// task executed from a timer to move to next round
	public final class RoundAdvanceTask extends TimerTask
	{
		@Override
		public final void run()
		{
			final Runnable r = new Runnable()
			{
				@Override
				public final void run()
				{
					// Leaving during the pause has closed the duel.
					if (!isFinishing())
						startNextRound();
				}
			};
			// startNextRound touches views, so it is handed to the UI thread rather than run on
			// the Timer's thread.
			runOnUiThread(r);
		}
	}
}
