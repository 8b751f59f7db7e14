// Stand-in for javax.inject.Provider as Firebase datatransport's Dagger component uses it; Bundle provides its dependencies' values.
package provision;

import java.util.ArrayList;
import java.util.List;

public interface ValueProvider {
    Object get();

    class Bundle implements ValueProvider {
        public final ValueProvider[] parts;

        public Bundle(ValueProvider... parts) { this.parts = parts; }

        @Override
        public Object get() { List<Object> values = new ArrayList<>(); for (ValueProvider part : parts) values.add(part.get()); return values; }
    }
}
