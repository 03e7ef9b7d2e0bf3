// Stands in for the image loader's logger; android.util.Log does the work.
package a1;

import android.util.Log;

public class a_2 {
    private static final String TAG = "ImageLoader";

    public static void d(int priority, Throwable t, String message) {
        Log.println(priority, TAG, t == null ? message : message + "\n" + Log.getStackTraceString(t));
    }

    public static void b(String message) {
        Log.d(TAG, message);
    }
}
