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

public class LoaderConfiguration {
    public final ImageLoaderConfiguration configuration;

    // The executors already carry the pool size and priority, and the disk cache its file-name generator.
    public LoaderConfiguration(Builder builder) {
        configuration = new ImageLoaderConfiguration.Builder(builder.context)
                .taskExecutor(builder.taskExecutor)
                .taskExecutorForCachedImages(builder.taskExecutorForCachedImages)
                .memoryCache(builder.memoryCache)
                .diskCache(builder.diskCache)
                .imageDownloader(builder.downloader)
                .imageDecoder(builder.decoder)
                .defaultDisplayImageOptions(builder.defaultDisplayImageOptions)
                .build();
    }

    public static class Builder {
        public Context context;
        public Executor taskExecutor;
        public Executor taskExecutorForCachedImages;
        /**
         * Neither custom-executor flag is read by this stub; Universal Image Loader's builder
         * works them out itself from whether an executor was given.
         */
        public boolean customExecutor;
        public boolean customExecutorForCachedImages;
        public int threadPoolSize;
        public int threadPriority;
        public LruMemoryCache memoryCache;
        public UnlimitedDiskCache diskCache;
        public HashCodeFileNameGenerator diskCacheFileNameGenerator;
        public BaseImageDownloader downloader;
        public BaseImageDecoder decoder;
        public DisplayImageOptions defaultDisplayImageOptions;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }
    }
}
