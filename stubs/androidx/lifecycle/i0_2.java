// Stands in for the image loader's storage helper; Universal Image Loader's StorageUtils does the work.
package androidx.lifecycle;

import android.content.Context;

import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public class i0_2 {
    public static File c(Context context, boolean preferExternal) {
        return StorageUtils.getCacheDirectory(context, preferExternal);
    }
}
