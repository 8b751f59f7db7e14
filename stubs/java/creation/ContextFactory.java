// Stand-in for Firebase datatransport's three-dependency factories (creation context, schema manager).
package creation;

import provision.ValueProvider;

public class ContextFactory extends ValueProvider.Bundle {
    public ContextFactory(ValueProvider a, ValueProvider b, ValueProvider c, int kind) { super(a, b, c); }
}
