// Stands in for the networking library's request executor; the requests themselves go through OkHttp.
package g2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class b_2 {
    public static ExecutorService executor;

    public static void a() {
        executor = Executors.newSingleThreadExecutor();
    }
}
