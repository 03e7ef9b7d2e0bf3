/*
 * Tests the formula kinds, their answer check and the question loader. Each kind builds its text
 * for 3 and 4 and deals four answer digits. evaluate then judges a list of chosen digits: 1 for
 * the full answer, 2 for a right start and 3 for anything else. The loader's ten questions are
 * checked against the settings it reads from a fresh DuelSettings.
 */
package h8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import f3.FormulaLoader;

import g8.FormulaType;

import j8.AppSettings;
import j8.DuelSettings;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FormulasTest
{
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Returns a list that can shrink, because check removes digits from it.
	 */
	private static ArrayList<String> digits(String... digits)
	{
		return new ArrayList<>(Arrays.asList(digits));
	}

	// builds the formula of 3 and 4 in round 5, checks its text and that the buttons hold the unknown
	private void check(Formula formula, String text, String unknown)
	{
		// init must come before buildFormula, which then fills answers.
		formula.init(app);
		Question question = new Question(FormulaType.FORMULA1, 3, 4);
		assertEquals(text, formula.buildFormula(question, app, 5));
		// Each digit of the unknown must be found and removed from the buttons, so a repeated
		// digit needs a button of its own.
		ArrayList<String> buttons = digits(formula.answers);
		ArrayList<String> chosen = new ArrayList<>();
		for (char digit : unknown.toCharArray())
		{
			assertTrue(buttons.remove(String.valueOf(digit)));
			chosen.add(String.valueOf(digit));
		}
		assertEquals(4, formula.answers.length);
		assertEquals(1, formula.evaluate(chosen));
	}

	@Test
	public void eachKindAsksItsUnknown()
	{
		check(new Formula1(), "3 x 4 = ? ?", "12");
		check(new Formula2(), "3 x ? = 12", "4");
		check(new Formula3(), "? x 4 = 12", "3");
		check(new Formula4(), "12 : 3 = ?", "4");
		check(new Formula5(), "12 : ? = 4", "3");
		check(new Formula6(), "? ? : 3 = 4", "12");
		check(new Formula7(), "? ? = 3 x 4", "12");
		// The test kind puts the round number 5 in place of the second factor and asks 3 x 5.
		check(new FormulaTest(), "3 x 5 = ? ?", "15");
	}

	@Test
	public void evaluateRightStartedOrWrong()
	{
		Formula formula = new Formula1();
		formula.init(app);
		formula.buildFormula(new Question(FormulaType.FORMULA1, 3, 4), app, 1);
		// "1","2" spells 12 and gives 1. "1" alone is a right start and gives 2. "2" is wrong as a
		// first digit, and "1","3" goes wrong at its second digit, so both give 3. "1","2","1"
		// runs past the answer and also gives 3.
		assertEquals(1, formula.evaluate(digits("1", "2")));
		assertEquals(2, formula.evaluate(digits("1")));
		assertEquals(3, formula.evaluate(digits("2")));
		assertEquals(3, formula.evaluate(digits("1", "3")));
		assertEquals(3, formula.evaluate(digits("1", "2", "1")));
	}

	/**
	 * Installs fresh settings with the given mode, difficulty and zero-based level, and expects
	 * ten questions back.
	 */
	private Question[] load(boolean singlePlayer, boolean testMode, int difficulty, int level)
	{
		DuelSettings settings = AppSettings.getInstance(app).settings = new DuelSettings();
		settings.singlePlayer = singlePlayer;
		settings.testMode = testMode;
		settings.difficulty = difficulty;
		settings.level = level;
		Question[] questions = FormulaLoader.loadQuestions(app);
		assertEquals(10, questions.length);
		return questions;
	}

	@Test
	public void loaderFollowsTheSettings()
	{
		// Level 6 on difficulty 0 asks only 7 x b, with b from 1 to 10.
		for (Question q : load(true, false, 0, 6))
		{
			assertEquals(FormulaType.FORMULA1, q.type);
			assertEquals(7, q.a);
			assertTrue(q.b >= 1 && q.b <= 10);
		}
		// Difficulty 1 mixes the first four kinds.
		for (Question q : load(true, false, 1, 0))
			assertTrue(q.type.ordinal() >= FormulaType.FORMULA1.ordinal() && q.type.ordinal() <= FormulaType.FORMULA4.ordinal());
		// Test mode on level 8 asks only the test kind, with 9 as the first factor.
		for (Question q : load(true, true, 2, 8))
		{
			assertEquals(FormulaType.FORMULA_TEST, q.type);
			assertEquals(9, q.a);
		}
		// a duel's difficulty 3..5 stands for 0..2, and both factors are random
		for (Question q : load(false, false, 3, 0))
		{
			assertEquals(FormulaType.FORMULA1, q.type);
			assertTrue(q.a >= 1 && q.a <= 10 && q.b >= 1 && q.b <= 10);
		}
	}
}
