// Stand-in for an outside service called after round events; it has nothing to do here.
package androidx.lifecycle;

import android.app.Activity;

public class f0
{
	public static void i(Activity activity)
	{
	}
}
