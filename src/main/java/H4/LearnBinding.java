/*
 * Holds the views of the learn screen: a RelativeLayout root, ten number item bindings, back and
 * play views, the banner container and ten result texts. The constructor only stores each argument
 * in the field of the same name. Many arguments share a type, so the call must keep the declared
 * order; swapping two of them would still compile and wire the wrong view. The two sets are
 * numbered differently: buttons run from 1 to 10, results from 0 to 9.
 */
package H4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class LearnBinding {
    public final RelativeLayout root;
    /**
     * The ten number items; ButtonListInit lists button1 first, so button n sits at list index
     * n-1.
     */
    public final NumberItemBinding button1;
    public final NumberItemBinding button2;
    public final NumberItemBinding button3;
    public final NumberItemBinding button4;
    public final NumberItemBinding button5;
    public final NumberItemBinding button6;
    public final NumberItemBinding button7;
    public final NumberItemBinding button8;
    public final NumberItemBinding button9;
    public final NumberItemBinding button10;
    public final View backButton;
    public final View playButton;
    public final LinearLayout bannerContainer;
    /**
     * The ten result texts are numbered from 0, unlike the buttons, so resultN sits at list index
     * N in ResultTextListInit.
     */
    public final TextView result0;
    public final TextView result1;
    public final TextView result2;
    public final TextView result3;
    public final TextView result4;
    public final TextView result5;
    public final TextView result6;
    public final TextView result7;
    public final TextView result8;
    public final TextView result9;

    /**
     * Every field is final and set only here, and no argument is checked for null.
     */
    public LearnBinding(RelativeLayout root, NumberItemBinding button1, NumberItemBinding button2, NumberItemBinding button3,
            NumberItemBinding button4, NumberItemBinding button5, NumberItemBinding button6,
            NumberItemBinding button7, NumberItemBinding button8, NumberItemBinding button9,
            NumberItemBinding button10, View backButton, View playButton, LinearLayout bannerContainer,
            TextView result0, TextView result1, TextView result2, TextView result3, TextView result4,
            TextView result5, TextView result6, TextView result7, TextView result8, TextView result9) {
        this.root = root;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
        this.button6 = button6;
        this.button7 = button7;
        this.button8 = button8;
        this.button9 = button9;
        this.button10 = button10;
        this.backButton = backButton;
        this.playButton = playButton;
        this.bannerContainer = bannerContainer;
        this.result0 = result0;
        this.result1 = result1;
        this.result2 = result2;
        this.result3 = result3;
        this.result4 = result4;
        this.result5 = result5;
        this.result6 = result6;
        this.result7 = result7;
        this.result8 = result8;
        this.result9 = result9;
    }
}
