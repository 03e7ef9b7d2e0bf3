/*
 * Wraps a number item: the root view, cast to LinearLayout, and its child with id label, cast to
 * TextView. Instances are made only through bind.
 */
package H4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import l2.ViewLookup;

import com.altetix.table.R;

public final class NumberItemBinding {
    public final LinearLayout root;
    public final TextView label;

    private NumberItemBinding(LinearLayout root, TextView label) {
        this.root = root;
        this.label = label;
    }

    public static NumberItemBinding bind(View view) {
        return new NumberItemBinding((LinearLayout) view, (TextView) ViewLookup.findChild(view, R.id.label));
    }
}
