// Stand-in for Google Mobile Ads: the background executor.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class Me {
    public static final Executor a = Executors.newCachedThreadPool();
}
