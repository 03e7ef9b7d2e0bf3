// Stands in for the image loader's engine: initialises Universal Image Loader's ImageLoader with the configuration.
package m8;

public class LoaderEngine {
    public LoaderEngine(LoaderConfiguration configuration) {
        SharedImageLoader.getInstance().init(configuration.configuration);
    }
}
