// Stands in for the image loader's display options and their builder; Universal Image Loader's DisplayImageOptions does the work.
package m8;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class c_2 {
    public final DisplayImageOptions options;

    public c_2(a_2 builder) {
        options = builder.build();
    }

    public static class a_2 extends DisplayImageOptions.Builder {
    }
}
