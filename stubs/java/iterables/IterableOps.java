// Stand-in for kotlin's CollectionsKt.collectionSizeOrDefault(iterable, 10).
package iterables;

import java.util.Collection;

public final class IterableOps {
    public static int sizeOrDefault(Iterable values) { return values instanceof Collection ? ((Collection) values).size() : 10; }
}
