// Stands in for the image loader's file-name generator; Universal Image Loader's HashCodeFileNameGenerator does the work.
package androidx.activity;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;

public class m extends HashCodeFileNameGenerator {
}
