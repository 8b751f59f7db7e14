// Stand-in for kotlin's ArraysKt.filterNotNull.
package iterables;

import java.util.ArrayList;

public final class ArrayOps {
    public static ArrayList nonNulls(Object[] values) { ArrayList list = new ArrayList(); for (Object value : values) if (value != null) list.add(value); return list; }
}
