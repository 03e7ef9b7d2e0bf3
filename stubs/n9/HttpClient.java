// Stands in for the HTTP client and its builder; OkHttp's OkHttpClient does the work.
package n9;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

public class HttpClient {
    public final OkHttpClient okHttpClient;

    public HttpClient() {
        okHttpClient = new OkHttpClient();
    }

    public HttpClient(Builder builder) {
        okHttpClient = builder.builder
                .cache(builder.cache)
                .callTimeout(builder.callTimeout, TimeUnit.MILLISECONDS)
                .connectTimeout(builder.connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(builder.readTimeout, TimeUnit.MILLISECONDS)
                .build();
    }

    public static class Builder {
        final OkHttpClient.Builder builder;
        public Cache cache;
        public Object internalCache; // OkHttp's internal cache: setting a cache clears it
        public int callTimeout; // ms
        public int connectTimeout; // ms
        public int readTimeout; // ms

        public Builder(HttpClient client) {
            builder = client.okHttpClient.newBuilder();
            callTimeout = client.okHttpClient.callTimeoutMillis();
            connectTimeout = client.okHttpClient.connectTimeoutMillis();
            readTimeout = client.okHttpClient.readTimeoutMillis();
        }
    }
}
