// Stand-in for Google Mobile Ads: the background task that starts an app-open ad load.
package j;

import android.content.Context;
import com.google.android.gms.internal.ads.D6;

public final class g_2 implements Runnable {
    public final Context a;
    public final String b;
    public final U1.g_2 c;
    public final W1.a_2 d;
    public final int e;
    public final int f;

    public g_2(Context context, String adUnitId, U1.g_2 request, W1.a_2 callback, int kind, int mode) {
        this.a = context;
        this.b = adUnitId;
        this.c = request;
        this.d = callback;
        this.e = kind;
        this.f = mode;
    }

    @Override
    public void run() {
        new D6(a, b, c.a, 3, d).a();
    }
}
