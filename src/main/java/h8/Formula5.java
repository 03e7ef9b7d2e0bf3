/*
 * Hides the divisor: 12 : ? = 4, so the answer is 3.
 */
package h8;

/**
 * c : ? = b
 */
public class Formula5 extends Formula
{
	@Override
	protected String text(Question q, int index)
	{
		unknown = q.a;
		return (q.a * q.b) + " " + divide + " ? = " + q.b;
	}
}
