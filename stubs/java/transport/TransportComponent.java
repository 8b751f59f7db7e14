// Stand-in for Firebase datatransport's Dagger component: its providers.
package transport;

import creation.ContextFactory;
import holders.InstanceHolder;
import provision.ValueProvider;

public class TransportComponent {
    public ValueProvider executor, backendRegistry, eventStore, runtime;
    public InstanceHolder context;
    public ContextFactory schemaManager;
}
