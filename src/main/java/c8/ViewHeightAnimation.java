/*
 * Animates a view's layout height by rewriting its LayoutParams and requesting layout on each
 * frame.
 */
package c8;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Grows or shrinks a view's layout height from its current height to the target.
 */
public class ViewHeightAnimation extends Animation
{
	private final View view;
	private final int startHeight;
	private final int targetHeight;

	public ViewHeightAnimation(View view, int targetHeight)
	{
		this.view = view;
		// The start height is read once here, so later height changes before the animation runs
		// are not seen.
		this.startHeight = view.getLayoutParams().height;
		this.targetHeight = targetHeight;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t)
	{
		// Linear in interpolatedTime: going from 100 to 300, a time of 0.5 gives 200.
		view.getLayoutParams().height = (int) (startHeight + (targetHeight - startHeight) * interpolatedTime);
		view.requestLayout();
	}

	@Override
	public boolean willChangeBounds()
	{
		return true;
	}
}
