// Stands in for the networking library's image cache: an android.util.LruCache of up to `maxSize` bitmaps.
package g2;

import android.graphics.Bitmap;
import android.util.LruCache;

public class ImageCache extends LruCache<String, Bitmap> {
    public static int maxSize = 40;
    public static ImageCache instance;

    public ImageCache() {
        super(maxSize);
    }
}
