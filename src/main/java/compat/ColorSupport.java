package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class ColorSupport
{
	public static class Theme
	{
		// The colour value of a colour resource.
		public static int resolve(Context context, int colorId)
		{
			return ContextCompat.getColor(context, colorId);
		}
	}
}
