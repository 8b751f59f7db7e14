// Stand-in for Firebase Remote Config: ConfigRealtimeHandler (listener set; no realtime connection is opened).
package com.google.android.gms.internal.ads;

import java.util.LinkedHashSet;
import java.util.Set;

public final class je {
    public final Set a = new LinkedHashSet();

    public void b() {
    }
}
