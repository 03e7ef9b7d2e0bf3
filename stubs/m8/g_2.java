// Stands in for the image loader's engine: initialises Universal Image Loader's ImageLoader with the configuration.
package m8;

public class g_2 {
    public g_2(e_2 configuration) {
        d_2.a().init(configuration.configuration);
    }
}
