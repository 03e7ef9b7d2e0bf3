// Stands in for the image loader's disk cache; Universal Image Loader's UnlimitedDiskCache does the work.
package k8;

import androidx.activity.m;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;

import java.io.File;

public class b_2 extends UnlimitedDiskCache {
    public b_2(File cacheDir, File reserveDir, m fileNameGenerator) {
        super(cacheDir, reserveDir, fileNameGenerator);
    }
}
