// Stand-in for Firebase Remote Config: the setConfigSettingsAsync callable (merged lambda, kind 4); stores the settings in the metadata.
package R0;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class d_2 implements Callable {
    private final X3.c_2 config;
    private final Y.w_2 settings;

    public d_2(X3.c_2 config, int kind, Y.w_2 settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Object call() {
        Bundle metadata = config.e.g.a;
        metadata.putLong("fetch_timeout_in_seconds", settings.a);
        metadata.putLong("minimum_fetch_interval_in_seconds", settings.b);
        return null;
    }
}
