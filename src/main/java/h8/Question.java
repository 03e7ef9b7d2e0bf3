package h8;

import g8.FormulaType;

/**
 * One question of a round: the kind of formula and the factors a and b (c = a x b).
 */
public class Question
{
	public FormulaType type;
	public int a;
	/**
	 * 1..10 in levels and duels; 0 in tests, where it is not used.
	 */
	public int b;

	public Question(FormulaType type, int a, int b)
	{
		this.type = type;
		this.a = a;
		this.b = b;
	}
}
