// Stand-in for Firebase datatransport's work scheduler and work initializer factories.
package scheduling;

import provision.ValueProvider;

public class SchedulerFactory extends ValueProvider.Bundle {
    public SchedulerFactory(ValueProvider a, ValueProvider b, ValueProvider c, ValueProvider d, int kind) { super(a, b, c, d); }
}
