/*
 * Holds ServiceProvider.INSTANCE behind a lazy value that is resolved on first access.
 */
package app.ads;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LazyHolder {

    public static final Lazy instance = LazyKt.lazy(() -> ServiceProvider.INSTANCE);
}
