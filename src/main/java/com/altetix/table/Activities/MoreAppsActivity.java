/*
 * Shows a list of other apps fetched from a remote service and opens the store page of the one
 * tapped. onCreate builds a process-wide HTTP client with a disk cache and ten-second timeouts,
 * makes sure the global request queue and image cache exist, builds a GET request whose query
 * carries kids_only, lang and package, sends it through the base RequestActivity, and then
 * configures the shared image loader. When the response arrives, onResponse turns each "app"
 * object into an AppItem, sets the layout and binds a list adapter. onItemClick then looks up
 * appItems by the tapped position, so the list and appItems must stay in the same order.
 */
package com.altetix.table.Activities;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import c8.AnswerBackgrounds;

import com.altetix.table.R;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.L;
import com.nostra13.universalimageloader.utils.StorageUtils;

import d8.RequestActivity;

import e8.AppItem;
import e8.AppListAdapter;

import j8.AppSettings;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import m8.LoaderConfiguration;

import n9.HttpClient;

import okhttp3.Cache;
import okhttp3.internal.Util;

public class MoreAppsActivity extends RequestActivity implements AdapterView.OnItemClickListener {

    /**
     * Filled only in onResponse and read by both the adapter and onItemClick, so its indices must
     * match list positions.
     */
    public final ArrayList<AppItem> appItems = new ArrayList<>();

    @Override
    public final void onResponse(i2.JsonNode response) {
        // Cleared first so that a second response replaces the list instead of appending
        // duplicates.
        appItems.clear();

        ArrayList<i2.JsonNode> items = response.getObjects("app");

        for( i2.JsonNode item : items){
            String packageName = item.getString("googleplay");
            // Entries whose googleplay value is blank are skipped, so every listed item has a
            // package for onItemClick to open; a value of "  " trims to length 0 and is dropped.
            if(packageName.trim().length() <= 0){
                continue;
            }

            AppItem app = new AppItem();
            app.title = item.getString("name");
            app.category = item.getString("category");
            app.imageUrl = item.getString("img");
            // playUrl stores the bare package name, which is handed unchanged to openStore on a
            // tap.
            app.playUrl = packageName;

            appItems.add(app);
        }

        // The layout is set only here, so the screen shows no list until a response has been
        // handled.
        this.setContentView(R.layout.activity_more_apps);

        AppListAdapter adapter = new AppListAdapter(this, appItems);
        ListView listView = (ListView) this.findViewById(R.id.listview);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    // Configures and initializes the shared image loader
    public final void initImageLoader() {
        // Fills every builder field that is still unset with a default, then builds the
        // configuration and installs it once into the process-wide loader.
        LoaderConfiguration.Builder builder = new LoaderConfiguration.Builder(this);
        if (builder.taskExecutor != null || builder.taskExecutorForCachedImages != null) {
            L.w("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
        }
        // One worker thread; both executors created below are sized from this value.
        builder.threadPoolSize = 1;
        if (builder.taskExecutor != null || builder.taskExecutorForCachedImages != null) {
            L.w("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
        }
        builder.threadPriority = 1;
        // An executor already on the builder is kept and flagged as custom instead of being
        // replaced.
        if (builder.taskExecutor == null) {
            builder.taskExecutor = DefaultConfigurationFactory.createExecutor(builder.threadPoolSize, 1, QueueProcessingType.FIFO);
        } else {
            builder.customExecutor = true;
        }
        if (builder.taskExecutorForCachedImages == null) {
            builder.taskExecutorForCachedImages = DefaultConfigurationFactory.createExecutor(builder.threadPoolSize, builder.threadPriority, QueueProcessingType.FIFO);
        } else {
            builder.customExecutorForCachedImages = true;
        }
        UnlimitedDiskCache diskCache = builder.diskCache;
        Context context = builder.context;
        if (diskCache == null) {
            if (builder.diskCacheFileNameGenerator == null) {
                builder.diskCacheFileNameGenerator = new HashCodeFileNameGenerator();
            }
            HashCodeFileNameGenerator fileNameGenerator = builder.diskCacheFileNameGenerator;
            File individualDir = StorageUtils.getCacheDirectory(context, false);
            File imagesDir = new File(individualDir, "uil-images");
            // Images go into a "uil-images" subfolder of the app's own cache directory when it
            // exists or can be created; otherwise that cache directory itself is the reserve.
            File reserveDir = imagesDir.exists() || imagesDir.mkdir() ? imagesDir : individualDir;
            // The true argument lets StorageUtils prefer external storage for the primary cache
            // directory.
            File cacheDir = StorageUtils.getCacheDirectory(context, true);
            builder.diskCache = new UnlimitedDiskCache(cacheDir, reserveDir, fileNameGenerator);
        }
        if (builder.memoryCache == null) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            int memoryClass = activityManager.getMemoryClass();
            // Use the large heap size when the app requests a large heap
            int cacheSize = ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0
                    ? activityManager.getLargeMemoryClass() : memoryClass) * 1048576 / 8;
            // The memory cache gets one eighth of the heap class in bytes: a memory class of 64
            // gives 64 * 1048576 / 8 = 8388608 bytes.
            builder.memoryCache = new LruMemoryCache(cacheSize);
        }
        if (builder.downloader == null) {
            builder.downloader = new BaseImageDownloader(context);
        }
        if (builder.decoder == null) {
            builder.decoder = new BaseImageDecoder(false);
        }
        if (builder.defaultDisplayImageOptions == null) {
            DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
            builder.defaultDisplayImageOptions = optionsBuilder.build();
        }
        LoaderConfiguration configuration = new LoaderConfiguration(builder);
        m8.SharedImageLoader imageLoader = m8.SharedImageLoader.getInstance();
        synchronized (imageLoader) {
            // Only the first configuration is installed; later calls, such as when this activity
            // is created again, just log a warning and leave the existing engine in place.
            if (imageLoader.configuration == null) {
                L.d("Initialize ImageLoader with configuration");
                imageLoader.engine = new m8.LoaderEngine(configuration);
                imageLoader.configuration = configuration;
            } else {
                L.w("Try to initialize ImageLoader which had already been initialized before. To re-init ImageLoader with new configuration call ImageLoader.destroy() at first.");
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String language = AppSettings.getInstance(this).settings.language;
        // Every value is a String, which the cast in the loop below relies on.
        HashMap parameters = new HashMap();
        parameters.put("kids_only", "1");
        parameters.put("lang", language);
        parameters.put("package", this.getPackageName());

        Context context = getApplicationContext().getApplicationContext();

        // Set up the HTTP client with a disk cache
        HttpClient defaultClient = new HttpClient();
        HttpClient.Builder clientBuilder = new HttpClient.Builder(defaultClient);
        File cacheDir = context.getCacheDir();
        File cacheFile = new File(cacheDir, "cache_an");
        // The disk cache lives in "cache_an" under the app cache directory and is capped at
        // 10485760 bytes (10 × 1048576).
        clientBuilder.cache = new Cache(cacheFile, 10485760);
        clientBuilder.internalCache = null;
        TimeUnit unit = TimeUnit.SECONDS;
        // checkDuration turns 10 seconds into the millisecond value the client stores, and throws
        // for negative or out-of-range durations.
        clientBuilder.callTimeout = Util.checkDuration("timeout", 10, unit);
        clientBuilder.connectTimeout = Util.checkDuration("timeout", 10, unit);
        clientBuilder.readTimeout = Util.checkDuration("timeout", 10, unit);
        // Replaces the process-wide client each time this activity is created.
        g2.SharedClient.client = new HttpClient(clientBuilder);
        g2.RequestQueue.initialize();
        // The outer check avoids taking the lock once the cache exists, and the inner check
        // repeats it under the class lock so two threads cannot both create it; a non-positive
        // maxSize fails at once with IllegalArgumentException.
        if (g2.ImageCache.instance == null) {
            synchronized (g2.ImageCache.class) {
                if (g2.ImageCache.instance == null) {
                    if (g2.ImageCache.maxSize <= 0) {
                        throw new IllegalArgumentException("maxSize <= 0");
                    }
                    g2.ImageCache.instance = new g2.ImageCache();
                }
            }
        }

        b2.GetRequest.Builder requestBuilder = new b2.GetRequest.Builder<>();
        // Each key maps to a list of values, and a value already present for that key is not added
        // again, so each key here ends with one value; HashMap iteration order is not fixed, so
        // the order of the query parameters can vary.
        for (Map.Entry entry : (Set<Map.Entry>) parameters.entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            HashMap queryParameters = requestBuilder.queryParameters;
            List values = (List) queryParameters.get(key);
            if (values == null) {
                values = new ArrayList<>();
                queryParameters.put(key, values);
            }
            if (!values.contains(value)) {
                values.add(value);
            }
        }

        // Assigned to the inherited request field before sendRequest is called on the next line.
        this.request = new b2.GetRequest<>(requestBuilder);

        this.sendRequest();
        initImageLoader();
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes appItems directly, which relies on the adapter showing items in
        // list order with no extra rows.
        AnswerBackgrounds.openStore(this, this.appItems.get(position).playUrl);
    }

}
