// Stands in for the image loader's default factory; Universal Image Loader's DefaultConfigurationFactory does the work.
package m8;

import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.concurrent.Executor;

public class a_2 {
    // order counts from 1: 1 = FIFO, 2 = LIFO.
    public static Executor a(int poolSize, int priority, int order) {
        return DefaultConfigurationFactory.createExecutor(poolSize, priority, QueueProcessingType.values()[order - 1]);
    }
}
