/*
 * Click handler for one number button: it keeps a fixed index and passes it to the learn
 * activity's selectNumber on every click.
 */
package F4;

import android.view.View;

import com.altetix.table.Activities.LearnActivity;

public final class NumberClickListener implements View.OnClickListener {
    private final LearnActivity activity;
    private final int index;

    public NumberClickListener(LearnActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        activity.selectNumber(index);
    }
}
