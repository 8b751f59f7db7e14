// Stand-in for Google Mobile Ads: the remote manager of a full-screen ad (interstitial and app-open).
package a2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import com.google.android.gms.internal.ads.x6;

public final class I_2 implements x6 {
    public final String a;
    public R0_2 b;
    public r_2 c;
    private boolean shown;

    public I_2(String adUnitId, r_2 callback) {
        this.a = adUnitId;
        this.c = callback;
    }

    public u0_2 p() throws RemoteException {
        return new u0_2();
    }

    @Override
    public u0_2 f() throws RemoteException {
        return p();
    }

    public void W0(R0_2 listener) throws RemoteException {
        this.b = listener;
    }

    @Override
    public void l3(R0_2 listener) throws RemoteException {
        this.b = listener;
    }

    public void a4(r_2 callback) throws RemoteException {
        this.c = callback;
    }

    /** Reports showed, impression, the paid value and dismissal, or a failure when shown twice. */
    public void show(Activity activity) {
        boolean again = shown;
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            U1.v_2 callback = c.a;
            if (again) {
                callback.e(new U1.a_2(1, "The ad has already been shown."));
                return;
            }
            callback.f();
            callback.c();
            b.a(a);
            callback.d();
        });
    }
}
