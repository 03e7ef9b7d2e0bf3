// Stand-in for the games service's achievements client.
package u4;

public class d0_2
{
	public static final d0_2 o = new d0_2();
}
