/*
 * Holds the views of the result panel: three button layouts, the won and lost panels, and the
 * title, divider, score, total and correct-count texts. The constructor stores each argument in
 * the field of the same name, and since most arguments share a type, callers must keep the
 * declared order.
 */
package H4;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class ResultBinding {
    public final LinearLayout root;
    /**
     * Declared order is two, zero, one, and the constructor takes them in that same order.
     */
    public final LinearLayout buttonTwo;
    public final LinearLayout buttonZero;
    public final LinearLayout buttonOne;
    public final LinearLayout wonPanel;
    public final LinearLayout lostPanel;
    public final TextView title;
    public final TextView divider;
    public final TextView scoreText;
    public final TextView totalText;
    public final TextView correctText;

    public ResultBinding(LinearLayout root, LinearLayout buttonTwo, LinearLayout buttonZero, LinearLayout buttonOne,
            LinearLayout wonPanel, LinearLayout lostPanel, TextView title, TextView divider, TextView scoreText,
            TextView totalText, TextView correctText) {
        this.root = root;
        this.buttonTwo = buttonTwo;
        this.buttonZero = buttonZero;
        this.buttonOne = buttonOne;
        this.wonPanel = wonPanel;
        this.lostPanel = lostPanel;
        this.title = title;
        this.divider = divider;
        this.scoreText = scoreText;
        this.totalText = totalText;
        this.correctText = correctText;
    }
}
