/*
 * Supplies, when invoked, the learn screen's ten number buttons as one list, button1 at index 0
 * through button10 at index 9; the binding is read at call time.
 */
package F4;

import java.util.Arrays;

import H4.LearnBinding;
import com.altetix.table.Activities.LearnActivity;
import kotlin.jvm.functions.Function0;

public final class ButtonListInit implements Function0 {
    private final LearnActivity activity;

    public ButtonListInit(LearnActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        LearnBinding b = activity.binding;
        return Arrays.asList(b.button1, b.button2, b.button3, b.button4, b.button5,
                b.button6, b.button7, b.button8, b.button9, b.button10);
    }
}
