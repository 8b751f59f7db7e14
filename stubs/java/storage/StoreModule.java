// Stand-in for Firebase datatransport's event store module: database name, schema version and size limit.
package storage;

import constants.KeyedConstant;
import constants.TaggedConstant;

public final class StoreModule {
    public static final KeyedConstant storeName = new KeyedConstant("com.google.android.datatransport.events");
    public static final TaggedConstant storeVersion = new TaggedConstant(1);
    public static final KeyedConstant storeConfig = new KeyedConstant(10L * 1024 * 1024);
}
