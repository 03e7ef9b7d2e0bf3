/*
 * Binds each SettingsItem's icon and title into an item_settings row, inflating a row only when no
 * recycled one is passed in.
 */
package settings;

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
 * Rows of the settings list, each with its icon and title.
 */
public class SettingsAdapter extends ArrayAdapter<SettingsItem>
{
	public SettingsAdapter(Context context, ArrayList<SettingsItem> items)
	{
		super(context, R.layout.item_settings, items);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent)
	{
		// A recycled row is reused, and both fields are set on every call, so a reused row keeps
		// none of its old item's icon or title.
		if (view == null)
			view = LayoutInflater.from(getContext()).inflate(R.layout.item_settings, parent, false);
		SettingsItem item = getItem(position);
		((ImageView) view.findViewById(R.id.img_icon)).setImageResource(item.iconId);
		((TextView) view.findViewById(R.id.txt_title)).setText(item.title);
		return view;
	}
}
