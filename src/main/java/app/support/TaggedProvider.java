/*
 * Returns the package name of the Context in the holder, read on each get call; a non-Context
 * value fails the cast.
 */
package app.support;

import android.content.Context;

import holders.InstanceHolder;
import provision.ValueProvider;

public final class TaggedProvider implements ValueProvider {
    public final int type;
    public final InstanceHolder context;

    public TaggedProvider(int type, InstanceHolder context) {
        this.type = type;
        this.context = context;
    }

    @Override
    public final Object get() {
        return ((Context) context.get()).getPackageName();
    }
}
