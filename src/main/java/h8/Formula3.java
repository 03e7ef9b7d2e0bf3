/*
 * Hides the first factor: ? x 4 = 12, so the answer is 3.
 */
package h8;

/**
 * ? x b = c
 */
public class Formula3 extends Formula
{
	@Override
	protected String text(Question q, int index)
	{
		unknown = q.a;
		return "? " + multiply + " " + q.b + " = " + (q.a * q.b);
	}
}
