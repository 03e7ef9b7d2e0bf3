// Stands in for the networking library's image cache: an android.util.LruCache of up to `a` bitmaps.
package g2;

import android.graphics.Bitmap;
import android.util.LruCache;

public class a_2 extends LruCache<String, Bitmap> {
    public static int a = 40;
    public static a_2 b;

    public a_2() {
        super(a);
    }
}
