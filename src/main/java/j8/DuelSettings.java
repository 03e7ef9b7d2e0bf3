package j8;

import java.io.Serializable;
import java.util.Locale;

/**
 * The values the screens keep between launches: rating prompt, the chosen game, the last round's
 * results, the best time of every level and the duel scores.
 */
public class DuelSettings implements Serializable
{
	/**
	 * Kept fixed so older files still load; fields absent from a file get Java defaults, not these
	 * initializers.
	 */
	private static final long serialVersionUID = 1L;

	public int rateState = 0;		// 0=not asked yet, 1=rated, 2=refused
	public int launchCount = 0;
	public int difficulty = 0;		// 0..2 levels, 3..5 duel
	public boolean singlePlayer = true;
	public boolean testMode = false;
	public int level = 0;			// 0..11, also the number of the test
	public int elapsedSeconds = 0;
	public int correct = 0;
	public int mistakes = 0;
	public boolean isNewRecord = false;
	public int wrongAnswers = 0;
	/**
	 * Indexed by level 0..11.
	 */
	public int[] easyTimes = new int[12];	// best seconds per level, 0 = unplayed
	public int[] mediumTimes = new int[12];
	public int[] hardTimes = new int[12];
	public int player1Score = 0;
	public int player2Score = 0;
	public String language = Locale.getDefault().getLanguage();
}
