package f3;

import android.content.Context;

import g8.FormulaType;

import h8.Question;

import j8.AppSettings;
import j8.DuelSettings;

import java.util.Random;

/**
 * Makes the ten questions of a round from the settings: a level, a test or a duel.
 */
public class FormulaLoader
{
	private static final Random random = new Random();

	// kinds allowed by difficulty 0, 1, 2
	private static final FormulaType[] KINDS = { FormulaType.FORMULA1, FormulaType.FORMULA2, FormulaType.FORMULA3, FormulaType.FORMULA4,
			FormulaType.FORMULA5, FormulaType.FORMULA6, FormulaType.FORMULA7 };
	/**
	 * Prefix lengths of KINDS: difficulty 0 gives only FORMULA1, 1 the first four, 2 all seven.
	 */
	private static final int[] KIND_COUNTS = { 1, 4, 7 };

	public static Question[] loadQuestions(Context context)
	{
		final DuelSettings settings = AppSettings.getInstance(context).settings;
		final Question[] questions = new Question[10];
		for (int i = 0; i < questions.length; i++)
		{
			// test: the table of level+1 in order
			if (settings.singlePlayer && settings.testMode)
			{
				// b is 0 because FormulaTest takes its second factor from the round index instead.
				questions[i] = new Question(FormulaType.FORMULA_TEST, settings.level + 1, 0);
				continue;
			}

			// level: the table of level+1; duel: any two factors, difficulty 3..5 as 0..2
			final int kindCount = KIND_COUNTS[settings.singlePlayer ? settings.difficulty : settings.difficulty - 3];
			final FormulaType type = KINDS[random.nextInt(kindCount)];
			// Factors are 1..10; level 4 makes every first factor 5.
			final int a = settings.singlePlayer ? settings.level + 1 : random.nextInt(10) + 1;
			questions[i] = new Question(type, a, random.nextInt(10) + 1);
		}
		return questions;
	}
}
