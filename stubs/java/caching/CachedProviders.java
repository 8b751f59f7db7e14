// Stand-in for Dagger's DoubleCheck: a provider that computes its value once.
package caching;

import provision.ValueProvider;

public final class CachedProviders {
    public static ValueProvider cached(ValueProvider provider) {
        Object[] box = new Object[1];
        return () -> { synchronized (box) { if (box[0] == null) box[0] = provider.get(); return box[0]; } };
    }
}
