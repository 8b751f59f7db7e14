/*
 * Thin wrapper over the SharedPreferences that ServiceProvider supplies, created lazily on first
 * access and shared after that.
 */
package app.ads;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;

public final class Prefs {
    public static final Lazy prefsLazy = LazyKt.lazy(ServiceProvider.INSTANCE::getPreferences);

    public static final SharedPreferences getPreferences() {
        Object value = prefsLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (SharedPreferences) value;
    }

    public static final String getString(String key) {
        // Returns null when the key was never stored.
        return getPreferences().getString(key, null);
    }

    public static final void putString(String key, String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // apply updates the in-memory values at once and writes to disk later, so a getString that
        // follows sees the new value; a null value is rejected first.
        getPreferences().edit().putString(key, value).apply();
    }
}
