// Stand-in for the games sign-in service: no games service is reached; sign-in succeeds for a local player.
package u4;

public class c0_2
{
	public static final boolean available = true;
	private static Object account;

	// The signed-in account, null until sign-in.
	public static Object a()
	{
		return account;
	}

	// Signs in the local player.
	public static void b()
	{
		if (account == null)
			account = "local player";
	}
}
