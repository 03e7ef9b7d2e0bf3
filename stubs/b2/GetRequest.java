// Stands in for the networking library's GET request and its builder; builds an OkHttp Request.
package b2;

import okhttp3.HttpUrl;
import okhttp3.Request;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// T is unused: the callers' <> needs a type parameter.
public class GetRequest<T> {
    final HashMap<String, List<String>> query;

    public GetRequest(Builder<T> builder) {
        query = builder.queryParameters;
    }

    public Request toRequest(String url) {
        HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, List<String>> parameter : query.entrySet()) {
            for (String value : parameter.getValue()) {
                httpUrl.addQueryParameter(parameter.getKey(), value);
            }
        }
        return new Request.Builder().url(httpUrl.build()).build();
    }

    public static class Builder<T> {
        public final HashMap<String, List<String>> queryParameters = new HashMap<>();
    }
}
