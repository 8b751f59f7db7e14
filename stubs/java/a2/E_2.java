// Stand-in for Google Mobile Ads: IAdLoaderBuilder (native ads).
package a2;

import android.os.RemoteException;
import com.google.android.gms.internal.ads.X9;
import com.google.android.gms.internal.ads.wc;

public final class E_2 {
    public final String a;
    public X9 b;
    public W0_2 d;

    public E_2(String adUnitId) {
        this.a = adUnitId;
    }

    public void A0(X9 onLoaded) throws RemoteException {
        this.b = onLoaded;
    }

    public void P1(W0_2 listener) throws RemoteException {
        this.d = listener;
    }

    public B_2 c() throws RemoteException {
        X9 onLoaded = b;
        W0_2 listener = d;
        return request -> request.a(() -> onLoaded.a(new wc(a)), listener.a::onAdFailedToLoad);
    }
}
