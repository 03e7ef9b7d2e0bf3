// Stands in for the networking library's request executor; the requests themselves go through OkHttp.
package g2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {
    public static ExecutorService executor;

    public static void initialize() {
        executor = Executors.newSingleThreadExecutor();
    }
}
