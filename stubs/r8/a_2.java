// Stands in for the image loader's downloader; Universal Image Loader's BaseImageDownloader does the work.
package r8;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

public class a_2 extends BaseImageDownloader {
    public a_2(Context context) {
        super(context);
    }
}
