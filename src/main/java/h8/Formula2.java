/*
 * Hides the second factor: 3 x ? = 12, so the answer is 4.
 */
package h8;

/**
 * a x ? = c
 */
public class Formula2 extends Formula
{
	@Override
	protected String text(Question q, int index)
	{
		unknown = q.b;
		return q.a + " " + multiply + " ? = " + (q.a * q.b);
	}
}
