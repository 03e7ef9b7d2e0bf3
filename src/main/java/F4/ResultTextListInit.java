/*
 * Supplies, when invoked, the learn screen's ten result texts as one list, result0 at index 0
 * through result9 at index 9; the binding is read at call time.
 */
package F4;

import java.util.Arrays;

import H4.LearnBinding;
import com.altetix.table.Activities.LearnActivity;
import kotlin.jvm.functions.Function0;

public final class ResultTextListInit implements Function0 {
    private final LearnActivity activity;

    public ResultTextListInit(LearnActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        LearnBinding b = activity.binding;
        return Arrays.asList(b.result0, b.result1, b.result2, b.result3, b.result4,
                b.result5, b.result6, b.result7, b.result8, b.result9);
    }
}
