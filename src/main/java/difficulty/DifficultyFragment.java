/*
 * One page of the difficulty pager, told its difficulty through the arguments bundle set by
 * create. onCreateView inflates twelve level items into the grid, each tagged with its 0-based
 * level, and then fills in the best times through refresh. A tap writes a single-player, non-test
 * round of this difficulty and the tapped level into the shared settings. It then saves them and
 * starts the play screen from the host activity.
 */
package difficulty;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.altetix.table.Activities.MainActivity;
import com.altetix.table.Activities.PlayActivity;
import com.altetix.table.R;

import c8.ViewDecorator;

import j8.AppSettings;
import j8.DuelSettings;

/**
 * One page of the difficulty pager: the twelve levels of one difficulty, each with its best time.
 */
public class DifficultyFragment extends Fragment implements View.OnClickListener
{
	private static final String ARG_DIFFICULTY = "difficulty";

	public static DifficultyFragment create(int difficulty)
	{
		DifficultyFragment fragment = new DifficultyFragment();
		Bundle args = new Bundle();
		args.putInt(ARG_DIFFICULTY, difficulty);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_difficulty, container, false);
		ViewGroup grid = root.findViewById(R.id.grid_levels);
		for (int level = 0; level < 12; level++)
		{
			View item = inflater.inflate(R.layout.item_level, grid, false);
			// The tag carries the 0-based level to onClick, which casts it back to Integer.
			item.setTag(level);
			item.setOnClickListener(this);
			((TextView) item.findViewById(R.id.txt_level)).setText(getString(R.string.level_x).replace("{x}", "" + (level + 1)));
			grid.addView(item);
		}
		// Gives the bold typeface to every leaf text tagged numbers in the inflated page.
		ViewDecorator.decorate(root, getContext());
		refresh(root);
		return root;
	}

	// Shows the best time of every level; null means this page's own view.
	public void refresh(View root)
	{
		// getView is still null while onCreateView runs, which is why onCreateView passes its own
		// root.
		if (root == null)
			root = getView();
		int[] times = bestTimes(AppSettings.getInstance(getContext()).settings);
		ViewGroup grid = root.findViewById(R.id.grid_levels);
		for (int level = 0; level < 12; level++)
		{
			// Relies on the grid's children being exactly the twelve level items in level order,
			// as onCreateView adds them.
			TextView time = grid.getChildAt(level).findViewById(R.id.txt_time);
			// A stored 0 means unplayed and shows "-"; a best time of 37 shows "37 s".
			time.setText(times[level] == 0 ? "-" : times[level] + " s");
		}
	}

	private int[] bestTimes(DuelSettings settings)
	{
		int difficulty = getArguments().getInt(ARG_DIFFICULTY);
		// Difficulty 0 picks easy, 1 picks medium, and any other value picks hard.
		return difficulty == 0 ? settings.easyTimes : difficulty == 1 ? settings.mediumTimes : settings.hardTimes;
	}

	@Override
	public void onClick(View view)
	{
		DuelSettings settings = AppSettings.getInstance(getContext()).settings;
		settings.singlePlayer = true;
		settings.testMode = false;
		settings.difficulty = getArguments().getInt(ARG_DIFFICULTY);
		settings.level = (Integer) view.getTag();
		// The change is already in the in-memory singleton; this call also writes it to the file.
		AppSettings.getInstance(getContext()).save(getContext());
		MainActivity.GameSession.start();
		// Started from the activity, so that coming back refreshes this page there.
		requireActivity().startActivityForResult(new Intent(getActivity(), PlayActivity.class), 1);
	}
}
