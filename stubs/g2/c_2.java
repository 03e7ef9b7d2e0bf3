// Stands in for the networking library's shared HTTP client.
package g2;

import n9.u_2;

public class c_2 {
    public static u_2 a;
}
