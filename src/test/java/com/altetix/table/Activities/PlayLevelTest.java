/*
 * Plays single-player rounds in Robolectric. The level picker starts PlayActivity, and Answers
 * taps the right digits through the formula's own check. The end of a round is checked in the
 * shared settings, the round's GameResult, the result screen and the submitted leaderboard scores.
 * Several tests skip the picker, set the activity's counters directly and call nextQuestion to end
 * the round. Each test starts from a new DuelSettings on the shared AppSettings, so times, level
 * and difficulty begin at the object's defaults.
 */
package com.altetix.table.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.h0_2;

import com.altetix.table.R;

import g8.AnswerButton;

import I4.GameResult;

import j8.AppSettings;
import j8.DuelSettings;

import java.time.Duration;
import java.util.ArrayList;

import leaderboard.Score;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayLevelTest
{
	private Application app;
	private DuelSettings settings;

	@Before
	public void freshSettings()
	{
		app = RuntimeEnvironment.getApplication();
		// The activities read and write this object, so the assertions can look at the times,
		// counts and records in it.
		settings = AppSettings.getInstance(app).settings = new DuelSettings();
	}

	private static void click(AnswerButton button)
	{
		button.button.performClick();
	}

	@Test
	public void pickLevelAnswerTenWithOneMistakeThenNextLevel() throws Exception
	{
		SelectDifficultyActivity select = Robolectric.buildActivity(SelectDifficultyActivity.class).setup().get();
		// Tapping the man icon moves the pager to its second page; idling lets it settle before
		// the page dots are checked.
		select.findViewById(R.id.icon_man).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, select.findViewById(R.id.circle2).getVisibility());
		assertEquals(View.INVISIBLE, select.findViewById(R.id.circle1).getVisibility());

		// level 3 on the man page
		ViewGroup grid = select.adapter.fragments[1].getView().findViewById(R.id.grid_levels);
		// The third cell of page 2 stores difficulty 1 and the zero-based level 2, which the play
		// screen shows as "Level 3".
		grid.getChildAt(2).performClick();
		Intent intent = shadowOf(select).getNextStartedActivityForResult().intent;
		assertEquals(PlayActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(1, settings.difficulty);
		assertEquals(2, settings.level);

		PlayActivity play = Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
		assertEquals("Level 3", ((TextView) play.findViewById(R.id.txt_caption)).getText().toString());
		boolean mistakeMade = false;
		// questionIndex counts from 1, so it must match the round number before each answer.
		for (int round = 1; round <= 10; round++)
		{
			assertEquals(round, play.questionIndex);
			// The game gets at most one wrong tap, on the first round that offers a wrong first
			// digit.
			AnswerButton wrong = Answers.wrong(play.currentFormula, play.answer1, play.answer2, play.answer3, play.answer4);
			if (!mistakeMade && wrong != null)
			{
				click(wrong);
				mistakeMade = true;
			}
			for (AnswerButton button : Answers.right(play.currentFormula, play.answer1, play.answer2, play.answer3, play.answer4))
				click(button);
			// The lambda needs a final copy of the loop variable.
			final int answered = round;
			// Waits for the next question to show, or for the tenth correct answer, after which no
			// question follows.
			Answers.waitFor(() -> play.questionIndex > answered || settings.correct == 10);
		}
		assertTrue(mistakeMade);
		assertEquals(10, settings.correct);
		assertEquals(1, settings.mistakes);
		assertTrue(settings.isNewRecord);
		// A new record stores the elapsed time in the medium times at index 2, the level that was
		// played.
		assertEquals(settings.elapsedSeconds, settings.mediumTimes[2]);

		Intent toResult = shadowOf(play).getNextStartedActivityForResult().intent;
		ResultActivity result = Robolectric.buildActivity(ResultActivity.class, toResult).setup().get();
		assertEquals(View.VISIBLE, result.binding.wonPanel.getVisibility());
		assertEquals("10", result.binding.correctText.getText().toString());
		// The score shown is 9, which matches 10 correct minus 1 mistake.
		assertEquals("9", result.binding.scoreText.getText().toString());
		result.binding.buttonZero.performClick();
		// The next-level button answers with code 0 and closes the result screen.
		assertEquals(0, shadowOf(result).getResultCode());
		assertTrue(result.isFinishing());

		// Code 0 moves the level from 2 to 3 and starts a new PlayActivity in place of this one.
		play.onActivityResult(1, 0, null);
		assertEquals(3, settings.level);
		assertEquals(PlayActivity.class.getName(), shadowOf(play).getNextStartedActivity().getComponent().getClassName());
		assertTrue(play.isFinishing());

		// coming back refreshes the page's best time
		select.onActivityResult(1, 1, null);
		// The refreshed page shows the new best time as its seconds followed by " s".
		assertEquals(settings.elapsedSeconds + " s", ((TextView) grid.getChildAt(2).findViewById(R.id.txt_time)).getText().toString());
	}

	@Test
	public void turnedScreenStillRefreshesItsPageOnReturn()
	{
		// turning the device builds the screen again, and the pager gets back the pages it had
		SelectDifficultyActivity select = Robolectric.buildActivity(SelectDifficultyActivity.class).setup().recreate().get();
		settings.easyTimes[0] = 42;
		// After a round returns, the first page's first cell shows the easy time set just before.
		select.onActivityResult(1, 1, null);
		ViewGroup grid = select.adapter.fragments[0].getView().findViewById(R.id.grid_levels);
		assertEquals("42 s", ((TextView) grid.getChildAt(0).findViewById(R.id.txt_time)).getText().toString());
	}

	@Test
	public void wrongAnswersAddSevenThenFourteenSecondsShownInOrange()
	{
		// No intent is given, so the round uses the default settings.
		PlayActivity play = Robolectric.buildActivity(PlayActivity.class).setup().get();
		AnswerButton wrong = null;
		// New questions are drawn until one offers a wrong first digit.
		while (wrong == null)
		{
			play.nextQuestion();
			wrong = Answers.wrong(play.currentFormula, play.answer1, play.answer2, play.answer3, play.answer4);
		}
		// Idling runs what the new question posted, so the timer and colour start from a settled
		// state.
		shadowOf(Looper.getMainLooper()).idle();

		int orange = ContextCompat.getColor(app, R.color.colorOrange);
		int before = play.secondsElapsed;
		click(wrong);
		assertEquals(orange, play.secondsText.getCurrentTextColor());
		waitWhileOrange(play, orange);
		// the penalty's 7 seconds, and the first second of the normal count that starts again
		assertEquals(before + 7 + 1, play.secondsElapsed);
		assertEquals(ContextCompat.getColor(app, R.color.colorCaptionSelectDifficulty), play.secondsText.getCurrentTextColor());

		before = play.secondsElapsed;
		click(wrong);
		waitWhileOrange(play, orange);
		// The second mistake costs twice the first, 14 seconds, plus the same restarting second.
		assertEquals(before + 14 + 1, play.secondsElapsed);
		assertEquals(2, play.mistakeCount);
	}

	/**
	 * Advances the main looper in 10 ms steps, at most 100 of them, until the seconds text is no
	 * longer orange.
	 */
	private static void waitWhileOrange(PlayActivity play, int orange)
	{
		for (int i = 0; i < 100 && play.secondsText.getCurrentTextColor() == orange; i++)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
	}

	/**
	 * Sets the counters as if the tenth question had just been answered, so nextQuestion ends the
	 * round with these numbers instead of asking another question.
	 */
	private PlayActivity finishRound(int seconds, int correct, int mistakes)
	{
		PlayActivity play = Robolectric.buildActivity(PlayActivity.class).setup().get();
		play.questionIndex = 10;
		play.secondsElapsed = seconds;
		play.correctCount = correct;
		play.mistakeCount = mistakes;
		play.nextQuestion();
		return play;
	}

	@Test
	public void signInThenAchievementsAndLeaderboardScores()
	{
		SelectDifficultyActivity select = Robolectric.buildActivity(SelectDifficultyActivity.class).setup().get();
		// the first tap only signs in, the next one opens the achievements
		select.findViewById(R.id.bt_achievements).performClick();
		assertTrue(select.isSignedIn());
		assertNull(shadowOf(select).getNextStartedActivityForResult());
		select.findViewById(R.id.bt_achievements).performClick();
		assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", shadowOf(select).getNextStartedActivityForResult().intent.getAction());

		// signed in, a round submits the sum of best times, 100 for each unplayed level
		settings.mediumTimes[0] = 30;
		finishRound(50, 10, 0);
		// The last three entries are the ones this round submitted, one for each difficulty.
		ArrayList<Score> submitted = h0_2.l().impl.submitted;
		assertEquals(app.getString(R.string.leaderboard_1), submitted.get(submitted.size() - 3).leaderboardId);
		// Each difficulty has 12 levels. Easy holds the 50 s just played at level 0 plus 11
		// unplayed levels, 50 + 1100 = 1150. Medium uses the 30 s set above, giving 1130. Hard has
		// no level played, giving 1200.
		assertEquals(50 + 11 * 100, submitted.get(submitted.size() - 3).score);
		assertEquals(30 + 11 * 100, submitted.get(submitted.size() - 2).score);
		assertEquals(12 * 100, submitted.get(submitted.size() - 1).score);
	}

	@Test
	public void bestTimeKeptOnlyWhenBeatenAndRoundResult()
	{
		// Level index 4 of the default easy difficulty.
		settings.level = 4;
		finishRound(50, 10, 0);
		assertEquals(50, settings.easyTimes[4]);
		// The assertions after later rounds read this same object, so they expect each round to
		// write into it.
		GameResult result = MainActivity.GameSession.getResult();
		assertTrue(result.won);
		assertEquals(10, result.score);
		assertEquals(10, result.total);

		// Three correct with five mistakes loses: the 60 s is not kept and the score is 0.
		finishRound(60, 3, 5);
		assertEquals(50, settings.easyTimes[4]);
		assertFalse(settings.isNewRecord);
		assertFalse(result.won);
		assertEquals(0, result.score);

		// 40 s beats 50 s and is kept; the score of 7 matches 9 correct minus 2 mistakes.
		finishRound(40, 9, 2);
		assertEquals(40, settings.easyTimes[4]);
		assertEquals(7, result.score);
		assertTrue(result.won);

		// a test is won whatever the time, and keeps no best time
		settings.testMode = true;
		// Six correct with four mistakes still wins in test mode, and the stored 40 s stays.
		finishRound(99, 6, 4);
		assertTrue(result.won);
		assertEquals(40, settings.easyTimes[4]);
	}

	/**
	 * Writes the wanted outcome into the shared result, which ResultActivity reads when it is
	 * built.
	 */
	private ResultActivity showResult(boolean won, int score, boolean retry)
	{
		GameResult result = MainActivity.GameSession.getResult();
		result.won = won;
		result.score = score;
		result.retry = retry;
		return Robolectric.buildActivity(ResultActivity.class).setup().get();
	}

	@Test
	public void resultTitleByScoreBandAndPanels()
	{
		// Titles follow the score: 4 is low, 5 to 7 are medium and 8 is high.
		assertEquals(app.getString(R.string.result_title_low), showResult(true, 4, false).binding.title.getText().toString());
		assertEquals(app.getString(R.string.result_title_medium), showResult(true, 5, false).binding.title.getText().toString());
		assertEquals(app.getString(R.string.result_title_medium), showResult(true, 7, false).binding.title.getText().toString());
		assertEquals(app.getString(R.string.result_title_high), showResult(true, 8, false).binding.title.getText().toString());

		// A lost round shows the lost panel and the menu button and hides the title, unless retry
		// is set.
		ResultActivity lost = showResult(false, 2, false);
		assertEquals(View.VISIBLE, lost.binding.lostPanel.getVisibility());
		assertEquals(View.VISIBLE, lost.binding.buttonTwo.getVisibility());
		assertEquals(View.GONE, lost.binding.title.getVisibility());
		assertEquals(View.VISIBLE, showResult(false, 2, true).binding.title.getVisibility());

		// menu: the round passes the choice on to the level list
		lost.binding.buttonTwo.performClick();
		// Menu answers with code 2, and PlayActivity turns that into code 1 for the level list.
		assertEquals(2, shadowOf(lost).getResultCode());
		PlayActivity play = Robolectric.buildActivity(PlayActivity.class).setup().get();
		play.onActivityResult(1, 2, null);
		assertEquals(1, shadowOf(play).getResultCode());
		assertNotNull(play);
	}
}
