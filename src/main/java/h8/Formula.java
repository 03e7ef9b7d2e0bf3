package h8;

import android.content.Context;
import android.text.TextUtils;

import com.altetix.table.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;

/**
 * Builds a question's formula text and answer digits, and checks the digits chosen.
 */
public abstract class Formula
{
	private static final Random random = new Random();

	public String[] answers = new String[4];
	public int counter;		// questions built since the game started

	protected String multiply;
	protected String divide;
	protected int unknown;		// set by text()
	/**
	 * Digits of the unknown from the last buildFormula; evaluate compares against them, so it must
	 * come after buildFormula.
	 */
	private String digits = "";

	public void init(Context context)
	{
		multiply = context.getString(R.string.sign_multiply);
		divide = context.getString(R.string.sign_divide);
	}

	public void reset()
	{
		counter = 0;
		Arrays.fill(answers, null);
	}

	// the formula's tokens separated by spaces, "?" in place of the unknown, which it sets
	protected abstract String text(Question question, int index);

	public String buildFormula(Question question, Context context, int index)
	{
		counter++;
		String text = text(question, index);
		// Unknown 42 gives digits "42", cells "? ?" and answers holding 4, 2 and two random
		// digits, shuffled.
		digits = Integer.toString(unknown);

		// one "?" for every digit of the unknown
		StringBuilder cells = new StringBuilder("?");
		for (int i = 1; i < digits.length(); i++)
			cells.append(" ?");

		// the unknown's digits plus random ones, shuffled
		ArrayList<String> list = new ArrayList<String>();
		for (char digit : digits.toCharArray())
			list.add(String.valueOf(digit));
		// Filler digits are random, so a digit of the unknown can appear on more than one button.
		while (list.size() < 4)
			list.add(Integer.toString(random.nextInt(10)));
		Collections.shuffle(list);
		list.toArray(answers);

		// Every "?" is replaced by the cells, so text must hold exactly one.
		return text.replace("?", cells.toString());
	}

	// 1 = correct, 2 = correct so far, 3 = wrong
	public int evaluate(ArrayList<String> chosen)
	{
		// With digits "42": ["4"] gives 2, ["4", "2"] gives 1, ["2"] gives 3.
		String joined = TextUtils.join("", chosen);
		if (joined.equals(digits))
			return 1;
		if (digits.startsWith(joined))
			return 2;
		return 3;
	}
}
