package g8;

/**
 * The kinds of formula a question can be asked in.
 */
public enum FormulaType
{
	/**
	 * Not in FormulaLoader's KINDS, so only test rounds use it.
	 */
	FORMULA_TEST,
	FORMULA1,
	FORMULA2,
	FORMULA3,
	FORMULA4,
	FORMULA5,
	FORMULA6,
	FORMULA7
}
