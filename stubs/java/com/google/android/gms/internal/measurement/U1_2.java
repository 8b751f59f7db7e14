// Stand-in for Google Analytics' content-provider config source: resolver, uri and key/value projection.
package com.google.android.gms.internal.measurement;

import android.content.ContentResolver;
import android.net.Uri;

public class U1_2 {
    public static String[] H = {"key", "value"};
    public final ContentResolver a;
    public final Uri b;

    public U1_2(ContentResolver a, Uri b) { this.a = a; this.b = b; }
}
