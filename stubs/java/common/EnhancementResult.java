// Stand-in for kotlin-reflect's JavaTypeEnhancement.SimpleResult (private there): an enhanced type and its subtree size.
package common;

import types.ConcreteType;

public class EnhancementResult {
    public final ConcreteType type;
    public final int size;
    public final boolean forWarnings;

    public EnhancementResult(ConcreteType type, int size, boolean forWarnings) { this.type = type; this.size = size; this.forWarnings = forWarnings; }
}
