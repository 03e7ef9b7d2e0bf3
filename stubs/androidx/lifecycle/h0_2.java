// Stand-in for the games service's leaderboards client: keeps the submitted scores here.
package androidx.lifecycle;

import java.util.ArrayList;

import leaderboard.Score;

public class h0_2
{
	public static class Leaderboards
	{
		public final ArrayList<Score> submitted = new ArrayList<>();

		public void submit(Score score)
		{
			submitted.add(score);
		}
	}

	private static final h0_2 instance = new h0_2();
	public final Leaderboards impl = new Leaderboards();

	public static h0_2 l()
	{
		return instance;
	}
}
