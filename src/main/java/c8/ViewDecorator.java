/*
 * Walks a view tree recursively to restyle number texts; tag also marks and styles a single view
 * directly.
 */
package c8;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Gives every TextView tagged "numbers" the numbers typeface.
 */
public class ViewDecorator
{
	public static final String TAG_NUMBERS = "numbers";

	public static void decorate(ViewGroup root, Context context)
	{
		for (int i = 0; i < root.getChildCount(); i++)
		{
			View child = root.getChildAt(i);
			// Only leaves are checked: a ViewGroup is descended into and never styled itself, even
			// if it has the numbers tag.
			if (child instanceof ViewGroup)
				decorate((ViewGroup) child, context);
			else if (TAG_NUMBERS.equals(child.getTag()))
				tag(child, context, TAG_NUMBERS);
		}
	}

	public static void tag(View view, Context context, String tag)
	{
		view.setTag(tag);
		// The typeface changes only for a TextView given the numbers tag; any other tag is just
		// stored.
		if (view instanceof TextView && TAG_NUMBERS.equals(tag))
			((TextView) view).setTypeface(Typeface.DEFAULT_BOLD);
	}
}
