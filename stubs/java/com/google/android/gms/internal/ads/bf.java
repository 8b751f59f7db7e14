// Stand-in for a Google Mobile Ads internal that collects callbacks.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class bf {
    public final List<S3_2> callbacks = new ArrayList<>();

    public void c(S3_2 callback) { callbacks.add(callback); }
}
