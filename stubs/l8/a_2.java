// Stands in for the image loader's memory cache; Universal Image Loader's LruMemoryCache does the work.
package l8;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;

public class a_2 extends LruMemoryCache {
    public a_2(int size) {
        super(size);
    }
}
