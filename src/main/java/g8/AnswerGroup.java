/*
 * Turns a space-separated formula string into a centered row of TextViews, one per token, and
 * keeps the "?" tokens as answer cells in left-to-right order. Later calls repaint those cells:
 * showAnswers fills them with the chosen digits, while showCorrect and showIncorrect recolour all
 * of them. createView has to run first, and calling it again drops the previous cells.
 */
package g8;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altetix.table.R;

import androidx.core.content.ContextCompat;

import c8.AnswerBackgrounds;
import c8.ViewDecorator;

import java.util.ArrayList;

/**
 * The row showing a formula, with one answer cell for every "?" in it.
 */
public class AnswerGroup
{
	public final ArrayList<AnswerCell> cells = new ArrayList<AnswerCell>();

	public ViewGroup createView(Context context, String text)
	{
		// Dropping old cells keeps the list matched to the row being built.
		cells.clear();
		LinearLayout row = new LinearLayout(context);
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.setGravity(Gravity.CENTER);
		// 4 dp converted to pixels for the screen's density.
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics());

		// The split is on single spaces, so "7 x ? = 21" gives five views and one cell.
		for (String token : text.split(" "))
		{
			TextView view = new TextView(context);
			view.setText(token);
			view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
			view.setTextColor(ContextCompat.getColor(context, R.color.colorCaption));
			view.setGravity(Gravity.CENTER);
			view.setPadding(padding, 0, padding, 0);

			// answer cell
			if (token.equals("?"))
			{
				AnswerBackgrounds.setBackground(view, R.drawable.answer_number_bg, context);
				// The numbers tag gives the cell the bold typeface.
				ViewDecorator.tag(view, context, "numbers");
				AnswerCell cell = new AnswerCell();
				cell.textView = view;
				// Text and background are the same view, so paint colours both on one TextView.
				cell.background = view;
				cells.add(cell);
			}
			row.addView(view);
		}
		return row;
	}

	// fills the cells in order, "?" for the ones not chosen yet
	public void showAnswers(ArrayList<String> digits)
	{
		for (int i = 0; i < cells.size(); i++)
		{
			AnswerCell cell = cells.get(i);
			// With two cells and digits ["5"], the first cell shows 5 and the second shows ?, and
			// both get the normal look.
			cell.textView.setText(i < digits.size() ? digits.get(i) : "?");
			paint(cell, cell.textView.getContext(), R.drawable.answer_number_bg, R.color.colorCaption);
		}
	}

	public void showCorrect(Context context)
	{
		for (AnswerCell cell : cells)
			paint(cell, context, R.drawable.answer_number_bg_correct, R.color.colorWhite);
	}

	public void showIncorrect(Context context)
	{
		for (AnswerCell cell : cells)
			paint(cell, context, R.drawable.answer_number_bg_incorrect, R.color.colorWhite);
	}

	private static void paint(AnswerCell cell, Context context, int drawableId, int colorId)
	{
		AnswerBackgrounds.setBackground(cell.background, drawableId, context);
		cell.textView.setTextColor(ContextCompat.getColor(context, colorId));
	}
}
