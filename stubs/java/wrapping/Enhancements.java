// Stand-in for kotlin-reflect's wrapEnhancement: a warnings-only enhancement keeps the original type.
package wrapping;

import types.ResolvedType;

public final class Enhancements {
    public static ResolvedType wrap(ResolvedType origin, ResolvedType enhancement) { return origin; }
}
