/*
 * Puts the product on the right: ? = 3 x 4, so the answer is 12.
 */
package h8;

/**
 * ? = a x b
 */
public class Formula7 extends Formula
{
	@Override
	protected String text(Question q, int index)
	{
		unknown = q.a * q.b;
		return "? = " + q.a + " " + multiply + " " + q.b;
	}
}
