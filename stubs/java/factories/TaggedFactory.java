// Stand-in for Firebase datatransport's scheduling config factory.
package factories;

import provision.ValueProvider;

public class TaggedFactory extends ValueProvider.Bundle {
    public TaggedFactory(int kind, ValueProvider clock) { super(clock); }
}
