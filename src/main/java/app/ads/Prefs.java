package app.ads;

import android.content.SharedPreferences;

public final class Prefs {
    public static final q4.k_2 prefsLazy = new q4.k_2(ServiceProvider.preferences);

    public static final SharedPreferences getPreferences() {
        Object value = prefsLazy.getValue();
        d3.f_2.k(value, "getValue(...)");
        return (SharedPreferences) value;
    }

    /**
     * Returns null when the key is absent; LoadConfigJob relies on that to fall back to the
     * bundled config.
     */
    public static final String getString2(String key) {
        return getPreferences().getString(key, null);
    }

    public static final void putString2(String key, String value) {
        d3.f_2.l(value, "value");
        // apply() writes asynchronously, so a failed disk write is not reported to the caller.
        getPreferences().edit().putString(key, value).apply();
    }
}
