package h8;

/**
 * a x index = ?, index being the round number, so the test runs through the table in order
 */
public class FormulaTest extends Formula
{
	@Override
	protected String text(Question q, int index)
	{
		// q.b is ignored; a 5 with index 3 gives the unknown 15.
		unknown = q.a * index;
		return q.a + " " + multiply + " " + index + " = ?";
	}
}
