// Stands in for the HTTP client's duration check; gives the app's timeout (10 s) in ms.
package o9;

import java.util.concurrent.TimeUnit;

public class c_2 {
    public static int c(TimeUnit unit) {
        return (int) unit.toMillis(10);
    }
}
