// Stand-in for the games service's task: already finished with its value.
package u4;

import com.google.android.gms.internal.ads.re1;

public class p_2
{
	public interface Listener
	{
		void onSuccess(Object value);
	}

	private final Object value;

	public p_2(Object value)
	{
		this.value = value;
	}

	// Continues with the intent that the function gives.
	public p_2 c(re1 function)
	{
		return new p_2(function.a());
	}

	public p_2 e(Listener listener)
	{
		// Calls the listener at once on this thread, unlike a Play services task, which posts it
		// to the main thread.
		listener.onSuccess(value);
		return this;
	}
}
