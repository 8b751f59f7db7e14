/*
 * Process-wide static state: a plain initialized flag and a value that ServiceProvider builds
 * lazily on first access.
 */
package app.ads;

import kotlin.Lazy;
import kotlin.LazyKt;
import support.ConsentStatus;

public abstract class AppState {
    public static boolean initialized;
    public static final Lazy<ConsentStatus> consentStatus = LazyKt.lazy(ServiceProvider.INSTANCE::getDatabase);
}
