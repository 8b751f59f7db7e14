// Stand-in for kotlin-reflect's JavaToKotlinClassMap tables (private there): mutable and read-only collection names.
package mapping;

import java.util.HashMap;
import java.util.Map;

import names.QualifiedName;
import names.UnsafeName;

public final class CollectionMapping {
    public static final String prefix = "kotlin.collections.";
    public static final HashMap mutableToReadOnly = new HashMap();
    public static final Map readOnlyToMutable = new HashMap();

    static {
        // Lacks kotlin-reflect's Map.Entry and MutableMap.MutableEntry pair.
        for (String name : new String[]{"Iterable", "Iterator", "Collection", "List", "ListIterator", "Set", "Map"}) {
            mutableToReadOnly.put(new UnsafeName(prefix + "Mutable" + name), new QualifiedName(prefix + name));
            readOnlyToMutable.put(new UnsafeName(prefix + name), new QualifiedName(prefix + "Mutable" + name));
        }
    }
}
