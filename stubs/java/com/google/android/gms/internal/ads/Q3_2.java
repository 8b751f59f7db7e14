// Stand-in for a Google Mobile Ads internal interface that forwards a callback.
package com.google.android.gms.internal.ads;

public interface Q3_2 {
    void forwardCallback(S3_2 callback);
}
