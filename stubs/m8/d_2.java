// Stands in for the image loader singleton; it is Universal Image Loader's ImageLoader.
package m8;

import com.nostra13.universalimageloader.core.ImageLoader;

public class d_2 extends ImageLoader {
    private static final d_2 instance = new d_2();

    public e_2 a;
    public g_2 b;

    public static d_2 a() {
        return instance;
    }
}
