// Stands in for the HTTP client and its builder; OkHttp's OkHttpClient does the work.
package n9;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

public class u_2 {
    public final OkHttpClient client;

    public u_2() {
        client = new OkHttpClient();
    }

    public u_2(b_2 builder) {
        client = builder.builder
                .cache(builder.j)
                .callTimeout(builder.x, TimeUnit.MILLISECONDS)
                .connectTimeout(builder.y, TimeUnit.MILLISECONDS)
                .readTimeout(builder.z, TimeUnit.MILLISECONDS)
                .build();
    }

    public static class b_2 {
        final OkHttpClient.Builder builder;
        public Cache j;
        public Object k; // OkHttp's internal cache: setting a cache clears it
        public int x; // call timeout, ms
        public int y; // connect timeout, ms
        public int z; // read timeout, ms

        public b_2(u_2 client) {
            builder = client.client.newBuilder();
            x = client.client.callTimeoutMillis();
            y = client.client.connectTimeoutMillis();
            z = client.client.readTimeoutMillis();
        }
    }
}
