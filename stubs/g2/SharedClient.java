// Stands in for the networking library's shared HTTP client.
package g2;

import n9.HttpClient;

public class SharedClient {
    public static HttpClient client;
}
