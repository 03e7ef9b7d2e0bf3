/*
 * Plain mutable holder for one finished game's outcome.
 */
package I4;

public final class GameResult {
    public boolean won;
    public int selectedNumber;
    public int score;
    public boolean retry;
    public int correctCount;
    public int total;
}
