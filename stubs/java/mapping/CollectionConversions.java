// Stand-in for kotlin-reflect's JavaToKotlinClassMapper.convertReadOnlyToMutable.
package mapping;

import builtins.BuiltInLookup;
import descriptors.ClassInfo;
import descriptors.ClassifierInfo;
import names.QualifiedName;
import naming.NameResolver;

public final class CollectionConversions {
    public static ClassifierInfo toMutable(ClassInfo type) {
        // Skips kotlin-reflect's read-only check, which throws for other classes.
        return BuiltInLookup.forClass(type).findClass((QualifiedName) CollectionMapping.readOnlyToMutable.get(NameResolver.fqNameOf(type)));
    }
}
