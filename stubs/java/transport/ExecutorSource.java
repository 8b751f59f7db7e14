// Stand-in for Firebase datatransport's executor factory.
package transport;

import java.util.concurrent.Executors;

import provision.ValueProvider;

public final class ExecutorSource {
    public static final ValueProvider INSTANCE = Executors::newSingleThreadExecutor;
}
