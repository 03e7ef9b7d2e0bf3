// Stands in for the image loader's configuration and its builder; Universal Image Loader's ImageLoaderConfiguration does the work.
package m8;

import android.content.Context;

import androidx.activity.m;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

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
                .defaultDisplayImageOptions(builder.m.options)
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
        public l8.a_2 h;
        public k8.b_2 i;
        public m j;
        public r8.a_2 k;
        public p8.a_2 l;
        public c_2 m;

        public a_2(Context context) {
            a = context.getApplicationContext();
        }
    }
}
