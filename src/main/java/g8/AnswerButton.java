package g8;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.altetix.table.R;

import androidx.core.content.ContextCompat;

import c8.AnswerBackgrounds;

/**
 * One answer button: the bound view, its text and the digit it offers.
 */
public class AnswerButton
{
	public View button;
	public TextView textView;
	public String value;

	/**
	 * The view must be a TextView, since it serves as both button and text; call this before any
	 * other method.
	 */
	public void bind(View view)
	{
		button = view;
		textView = (TextView) view;
	}

	public void setValue(String v)
	{
		value = v;
		textView.setText(v);
	}

	// normal look
	public void reset(Context context)
	{
		AnswerBackgrounds.setBackground(button, R.drawable.bt_answer_bg, context);
		textView.setTextColor(ContextCompat.getColor(context, R.color.colorCaption));
	}

	// a wrong single digit stays marked for the rest of the question, a wrong multi-digit answer goes back to normal
	public void markIncorrect(Context context, boolean multiDigit)
	{
		if (multiDigit)
		{
			reset(context);
			return;
		}
		AnswerBackgrounds.setBackground(button, R.drawable.bt_answer_bg_incorrect, context);
		textView.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
	}

	/**
	 * Only stops the animation; the look stays until reset or markIncorrect.
	 */
	public void stopBlinking()
	{
		button.clearAnimation();
	}
}
