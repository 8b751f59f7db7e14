// Stand-in for kotlin-reflect's DescriptorUtils.getFqName.
package naming;

import descriptors.ClassInfo;
import names.UnsafeName;

public final class NameResolver {
    public static UnsafeName fqNameOf(ClassInfo type) { return new UnsafeName(type.getFqName()); }
}
