// Stands in for the image loader's configuration and its builder; Universal Image Loader's ImageLoaderConfiguration does the work.
package m8;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.util.concurrent.Executor;

public class e_2 {
    public final ImageLoaderConfiguration configuration;

    // The executors already carry the pool size and priority, and the disk cache its file-name generator.
    public e_2(a_2 builder) {
        configuration = new ImageLoaderConfiguration.Builder(builder.a)
                .taskExecutor(builder.b)
                .taskExecutorForCachedImages(builder.c)
                .memoryCache(builder.h)
                .diskCache(builder.i)
                .imageDownloader(builder.k)
                .imageDecoder(builder.l)
                .defaultDisplayImageOptions(builder.m)
                .build();
    }

    public static class a_2 {
        public Context a;
        public Executor b;
        public Executor c;
        public boolean d;
        public boolean e;
        public int f;
        public int g;
        public LruMemoryCache h;
        public UnlimitedDiskCache i;
        public HashCodeFileNameGenerator j;
        public BaseImageDownloader k;
        public BaseImageDecoder l;
        public DisplayImageOptions m;

        public a_2(Context context) {
            a = context.getApplicationContext();
        }
    }
}
