/*
 * Binds each LanguageItem to an item_language cell showing its flag and name. The click handler is
 * set again on every bind, so a reused cell always acts for the item it now shows.
 */
package e8;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.altetix.table.R;

import g8.LanguageItem;

import j8.AppSettings;

import java.util.ArrayList;

/**
 * Cells of the language grid, each with its flag and name; a tap saves the language and closes the
 * screen.
 */
public class LanguageAdapter extends ArrayAdapter<LanguageItem>
{
	private final Activity activity;

	public LanguageAdapter(Activity activity, ArrayList<LanguageItem> items)
	{
		// The layout id is also passed to ArrayAdapter, but getView inflates it itself.
		super(activity, R.layout.item_language, items);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent)
	{
		if (view == null)
			view = LayoutInflater.from(activity).inflate(R.layout.item_language, parent, false);
		final LanguageItem item = getItem(position);
		((ImageView) view.findViewById(R.id.img_flag)).setImageResource(item.flagId);
		((TextView) view.findViewById(R.id.txt_name)).setText(item.name);
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The code is set in the shared settings and written to the file before finish, so
				// it is stored by the time the screen closes.
				AppSettings.getInstance(activity).settings.language = item.code;
				AppSettings.getInstance(activity).save(activity);
				activity.finish();
			}
		});
		return view;
	}
}
