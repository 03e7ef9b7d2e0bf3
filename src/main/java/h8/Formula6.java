/*
 * Hides the dividend: ? : 3 = 4, so the answer is 12.
 */
package h8;

/**
 * ? : a = b
 */
public class Formula6 extends Formula
{
	@Override
	protected String text(Question q, int index)
	{
		unknown = q.a * q.b;
		return "? " + divide + " " + q.a + " = " + q.b;
	}
}
