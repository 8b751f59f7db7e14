// Stand-in for Dagger's InstanceFactory: provides one given instance.
package holders;

import provision.ValueProvider;

public class InstanceHolder implements ValueProvider {
    public final Object instance;

    public InstanceHolder(Object instance) { this.instance = instance; }

    @Override
    public Object get() { return instance; }
}
