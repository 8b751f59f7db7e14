// Stand-in for Firebase datatransport's five-dependency factories (event store, scheduler, runtime).
package transport;

import provision.ValueProvider;

public class ProviderBundle extends ValueProvider.Bundle {
    public ProviderBundle(ValueProvider a, ValueProvider b, ValueProvider c, ValueProvider d, ValueProvider e, int kind) { super(a, b, c, d, e); }
}
