package g8;

import android.view.View;
import android.widget.TextView;

/**
 * One "?" place of a formula: its text and the view whose background is painted.
 */
public class AnswerCell
{
	public TextView textView;
	/**
	 * Painted for right and wrong answers; AnswerGroup points it at the text view itself.
	 */
	public View background;
}
