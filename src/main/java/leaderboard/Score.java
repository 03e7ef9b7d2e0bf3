package leaderboard;

/**
 * A score for one leaderboard.
 */
public class Score
{
	public final String leaderboardId;
	/**
	 * Both fields are final and set only in the constructor.
	 */
	public final int score;

	public Score(String leaderboardId, int score)
	{
		this.leaderboardId = leaderboardId;
		this.score = score;
	}
}
