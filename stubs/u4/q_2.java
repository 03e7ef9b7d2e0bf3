// Stand-in for the games service's client lookup: a finished task holding the account.
package u4;

public class q_2
{
	public static p_2 a(Object account)
	{
		return new p_2(account);
	}
}
