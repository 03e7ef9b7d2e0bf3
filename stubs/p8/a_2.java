// Stands in for the image loader's decoder; Universal Image Loader's BaseImageDecoder (without logging) does the work.
package p8;

import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;

public class a_2 extends BaseImageDecoder {
    public a_2() {
        super(false);
    }
}
