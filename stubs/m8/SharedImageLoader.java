// Stands in for the image loader singleton; it is Universal Image Loader's ImageLoader.
package m8;

import com.nostra13.universalimageloader.core.ImageLoader;

public class SharedImageLoader extends ImageLoader {
    private static final SharedImageLoader instance = new SharedImageLoader();

    public LoaderConfiguration configuration;
    public LoaderEngine engine;

    public static SharedImageLoader getInstance() {
        return instance;
    }
}
