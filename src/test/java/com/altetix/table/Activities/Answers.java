package com.altetix.table.Activities;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import g8.AnswerButton;

import h8.Formula;

import java.util.ArrayList;

/**
 * Finds, through the formula's own check, which answer buttons make the unknown or a wrong first
 * digit, and waits for the next round that the game's timer posts.
 */
final class Answers
{
	// The buttons that spell the unknown, in order.
	static ArrayList<AnswerButton> right(Formula formula, AnswerButton... buttons)
	{
		// Empty when no order of the buttons spells the unknown.
		ArrayList<AnswerButton> path = new ArrayList<>();
		find(formula, buttons, path, new ArrayList<String>());
		return path;
	}

	/**
	 * Depth-first: keeps a button while evaluate returns 2 and backs out on 3, using each button
	 * at most once. Digits "42" with buttons 2, 4, 7, 2 gives the 4, then the first 2.
	 */
	private static boolean find(Formula formula, AnswerButton[] buttons, ArrayList<AnswerButton> path, ArrayList<String> digits)
	{
		for (AnswerButton button : buttons)
		{
			if (path.contains(button))
				continue;
			path.add(button);
			digits.add(button.value);
			int status = formula.evaluate(digits);
			if (status == 1 || (status == 2 && find(formula, buttons, path, digits)))
				return true;
			path.remove(path.size() - 1);
			digits.remove(digits.size() - 1);
		}
		return false;
	}

	// A button whose digit is wrong as the first one, or null when every digit could start it.
	static AnswerButton wrong(Formula formula, AnswerButton... buttons)
	{
		for (AnswerButton button : buttons)
		{
			ArrayList<String> digits = new ArrayList<>();
			digits.add(button.value);
			if (formula.evaluate(digits) == 3)
				return button;
		}
		return null;
	}

	// Runs the main looper until the condition holds (the round timers post from their own thread).
	static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException
	{
		// Gives up without error after 200 rounds of 20 ms, about four seconds, so callers must
		// check the condition again.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++)
		{
			Thread.sleep(20);
			// Runs what the timers posted to the main looper in the meantime.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
