// Stands in for the HTTP client's response cache; OkHttp's Cache does the work.
package n9;

import okhttp3.Cache;

import java.io.File;

public class c_2 {
    public final Cache cache;

    public c_2(File directory, long maxSize) {
        cache = new Cache(directory, maxSize);
    }
}
