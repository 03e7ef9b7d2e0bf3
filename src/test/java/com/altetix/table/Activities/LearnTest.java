/*
 * Walks the learning flow. The main menu opens the multiplication table, picking 7 rewrites and
 * highlights it, and play starts a mistake-counting round of 7s. The table rows are read through
 * the screen's view binding, and the chosen number reaches the play screen through the shared
 * GameSession result.
 */
package com.altetix.table.Activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altetix.table.R;

import j8.AppSettings;
import j8.DuelSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LearnTest
{
	@Test
	public void pickSevenReadItsTableThenPlayItsTest()
	{
		AppSettings.getInstance(RuntimeEnvironment.getApplication()).settings = new DuelSettings();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.bt_learn).performClick();
		Intent toLearn = shadowOf(main).getNextStartedActivity();
		LearnActivity learn = Robolectric.buildActivity(LearnActivity.class, toLearn).setup().get();
		// Before any pick the table shows the row of 1, with result3 holding its product with 4.
		assertEquals("1 x 4 = 4", learn.binding.result3.getText().toString());

		learn.binding.button7.root.performClick();
		assertEquals("7 x 4 = 28", learn.binding.result3.getText().toString());
		assertEquals("7 x 10 = 70", learn.binding.result9.getText().toString());
		// Only the picked number's label takes the selected colour.
		assertEquals(learn.getColor(R.color.colorNumberTextSelected), learn.binding.button7.label.getCurrentTextColor());
		assertEquals(learn.getColor(R.color.colorNumberText), learn.binding.button1.label.getCurrentTextColor());

		learn.binding.playButton.performClick();
		Intent toPlay = shadowOf(learn).getNextStartedActivity();
		assertEquals(PlayActivity.class.getName(), toPlay.getComponent().getClassName());
		// The number is stored zero-based, so 7 is kept as 6.
		assertEquals(6, MainActivity.GameSession.getResult().selectedNumber);

		PlayActivity play = Robolectric.buildActivity(PlayActivity.class, toPlay).setup().get();
		assertEquals("Number 7", ((TextView) play.findViewById(R.id.txt_caption)).getText().toString());
		// A learning round counts mistakes and shows no timer.
		assertEquals(View.VISIBLE, play.findViewById(R.id.container_mistakes).getVisibility());
		assertEquals(View.GONE, play.findViewById(R.id.container_time).getVisibility());
		// The first row's child text views are joined with single spaces to give the formula text.
		ViewGroup row = (ViewGroup) play.formulaContainer.getChildAt(0);
		StringBuilder formula = new StringBuilder();
		for (int i = 0; i < row.getChildCount(); i++)
			formula.append(i == 0 ? "" : " ").append(((TextView) row.getChildAt(i)).getText());
		assertEquals("7 x 1 = ?", formula.toString());

		// Back closes the table screen.
		learn.binding.backButton.performClick();
		assertEquals(true, learn.isFinishing());
	}
}
