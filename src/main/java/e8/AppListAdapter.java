/*
 * Binds each AppItem to a row. It inflates item_app only when no recycled row is offered, sets the
 * title and category directly, and hands the image URL to the shared image loader.
 */
package e8;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.altetix.table.R;

import java.util.ArrayList;

/**
 * Rows of the more-apps list: the app's image (through the image loader), title and category.
 */
public class AppListAdapter extends ArrayAdapter<AppItem> {

    public AppListAdapter(Context context, ArrayList<AppItem> items) {
        // Resource id 0 is never inflated, because getView is overridden and inflates item_app
        // itself.
        super(context, 0, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.item_app, parent, false);
        AppItem item = getItem(position);
        ((TextView) row.findViewById(R.id.txt_app_title)).setText(item.title);
        ((TextView) row.findViewById(R.id.txt_app_category)).setText(item.category);
        // This runs on every bind, reused rows included, so the loader gets the current item's URL
        // for that ImageView.
        m8.SharedImageLoader.getInstance().displayImage(item.imageUrl, (ImageView) row.findViewById(R.id.img_app));
        return row;
    }
}
