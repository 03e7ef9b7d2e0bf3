/*
 * Divides the product by a: 12 : 3 = ?, so the answer is 4.
 */
package h8;

/**
 * c : a = ?
 */
public class Formula4 extends Formula
{
	@Override
	protected String text(Question q, int index)
	{
		unknown = q.b;
		return (q.a * q.b) + " " + divide + " " + q.a + " = ?";
	}
}
