/*
 * Drives the two-player duel through Robolectric. The difficulty screen starts the duel, and
 * Answers finds each round's right and wrong buttons through the formula's own check. The result
 * screen and its restart are then checked against the scores. A fresh DuelSettings is installed on
 * the shared AppSettings before each test, so the scores and difficulty the activities read start
 * from the object's defaults.
 */
package com.altetix.table.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.altetix.table.R;

import g8.AnswerButton;
import g8.AnswerCell;
import g8.FormulaType;

import h8.Question;

import j8.AppSettings;
import j8.DuelSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DuelTest
{
	private DuelSettings settings;

	@Before
	public void freshSettings()
	{
		// The activities read this object through AppSettings, so the test can assert on the
		// scores they write into it.
		settings = AppSettings.getInstance(RuntimeEnvironment.getApplication()).settings = new DuelSettings();
	}

	private static String text(View root, int id)
	{
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static int image(View root, int id)
	{
		return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void playerOneWinsTenToNothingThenRestarts() throws Exception
	{
		// The normal button stores 4 in the shared settings, and the intent it fires then starts
		// the duel.
		DuelSelectDifficultyActivity select = Robolectric.buildActivity(DuelSelectDifficultyActivity.class).setup().get();
		select.findViewById(R.id.bt_normal).performClick();
		assertEquals(4, settings.difficulty);
		Intent toDuel = shadowOf(select).getNextStartedActivity();
		DuelActivity duel = Robolectric.buildActivity(DuelActivity.class, toDuel).setup().get();

		boolean mistakeMade = false;
		for (int round = 0; round < 10; round++)
		{
			// Null when every digit on player 2's buttons could start the answer; that round then
			// passes without a mistake.
			AnswerButton wrong = Answers.wrong(duel.currentStrategy, duel.answer2Button1, duel.answer2Button2, duel.answer2Button3, duel.answer2Button4);
			if (!mistakeMade && wrong != null)
			{
				wrong.button.performClick();
				// The score stays at 0 after player 2's wrong tap, whereas the other test shows a
				// wrong tap taking a point from 3.
				assertEquals(0, duel.score2);
				mistakeMade = true;
			}
			// Tapping the buttons in the order right() returns spells the unknown and wins player
			// 1 the round.
			for (AnswerButton button : Answers.right(duel.currentStrategy, duel.answer1Button1, duel.answer1Button2, duel.answer1Button3, duel.answer1Button4))
				button.button.performClick();
			assertEquals(round + 1, duel.score1);
			assertEquals(String.valueOf(round + 1), duel.scoreTextPlayer1.getText().toString());
			// After the tenth point no further round starts, so the wait also ends once player 1's
			// score in settings reaches 10; otherwise it waits for turnState to become 1 for the
			// next round.
			Answers.waitFor(() -> duel.turnState == 1 || settings.player1Score == 10);
		}
		assertTrue(mistakeMade);
		assertEquals(10, settings.player1Score);
		assertEquals(0, settings.player2Score);

		// The duel opens the result screen for a result, and building it from that intent gives it
		// the final scores.
		Intent toResult = shadowOf(duel).getNextStartedActivityForResult().intent;
		ResultDuelActivity result = Robolectric.buildActivity(ResultDuelActivity.class, toResult).setup().get();
		// The winner's side shows the cup and the loser's side the cracked cup.
		assertEquals(R.drawable.cup, image(result.getWindow().getDecorView(), R.id.img_player1));
		assertEquals(R.drawable.cup_crack, image(result.getWindow().getDecorView(), R.id.img_player2));
		assertEquals("10", text(result.getWindow().getDecorView(), R.id.txt_score_player1_1));
		assertEquals("0", text(result.getWindow().getDecorView(), R.id.txt_score_player1_2));
		assertEquals(View.VISIBLE, result.findViewById(R.id.txt_congratulations_player1).getVisibility());

		result.findViewById(R.id.bt_restart).performClick();
		// Restart answers with result code 1, which the test hands to the duel itself; the duel
		// then sets both scores and the shown score back to 0.
		assertEquals(1, shadowOf(result).getResultCode());
		duel.onActivityResult(1, 1, null);
		assertEquals(0, duel.score1);
		assertEquals(0, duel.score2);
		assertEquals("0", duel.scoreTextPlayer1.getText().toString());
	}

	@Test
	public void wrongAnswerTakesAPointAndTheOnlyDigitDeselects()
	{
		// Built without an intent, the duel falls back on whatever the default settings give.
		DuelActivity duel = Robolectric.buildActivity(DuelActivity.class).setup().get();
		// every round asks 3 x 4 = ? ?
		duel.rounds = new Question[] { new Question(FormulaType.FORMULA1, 3, 4) };
		duel.roundIndex = 0;
		AnswerButton[] player2 = { duel.answer2Button1, duel.answer2Button2, duel.answer2Button3, duel.answer2Button4 };
		// The loop starts rounds again until player 2's buttons hold a digit that cannot start 12.
		AnswerButton wrong = null;
		while (wrong == null)
		{
			duel.startNextRound();
			wrong = Answers.wrong(duel.currentStrategy, player2);
		}
		// Starting from 3 shows that the wrong tap takes exactly one point.
		duel.score2 = 3;
		wrong.button.performClick();
		assertEquals(2, duel.score2);

		// the first digit of 12, tapped twice
		AnswerButton started = null;
		// Player 1's buttons must offer a "1", the first digit of 12; otherwise started stays null
		// and the click throws.
		for (AnswerButton button : new AnswerButton[] { duel.answer1Button1, duel.answer1Button2, duel.answer1Button3, duel.answer1Button4 })
			if ("1".equals(button.value))
				started = button;
		started.button.performClick();
		assertEquals(1, duel.player1Buttons.size());
		assertEquals(started.value, duel.answerGroup1.cells.get(0).textView.getText().toString());
		// A second tap on the only chosen digit undoes it: no button is held, no digit is kept,
		// and every cell goes back to "?".
		started.button.performClick();
		assertTrue(duel.player1Buttons.isEmpty());
		assertTrue(duel.player1Answers.isEmpty());
		for (AnswerCell cell : duel.answerGroup1.cells)
			assertEquals("?", cell.textView.getText().toString());
	}
}
