/*
 * Handles an app-open load the same way as the interstitial listener. A failure calls the retry
 * callback; a success fills the session, tracks the fill and attaches a repository and a
 * full-screen callback.
 */
package app.ads;

import kotlin.jvm.functions.Function0;
import a2.R0_2;
import a2.u0_2;

import android.os.RemoteException;

import app.nativead.NativeAdBinder;

import com.google.android.gms.internal.ads.Se;
import com.google.android.gms.internal.ads.u6;
import com.google.android.gms.internal.ads.x6;

public final class OpenLoadListener extends W1.a_2 {
    public final NodeSession ad;
    public final Function0 listener;


    public OpenLoadListener(NodeSession ad, Function0 listener) {
        this.ad = ad;
        this.listener = listener;
    }

    @Override
    public final void i(U1.m_2 error) {
        Function0 callback = listener;
        if (callback != null) {
            callback.invoke();
        }

    }

    @Override
    public final void j(Object o) {
        u6 openAd = (u6) o;
        x6 delegate = openAd.a;
        // Clearing active makes the session eligible for showAd.
        ad.active = false;
        u0_2 info;
        try {
            info = delegate.f();
        } catch (RemoteException e) {
            Se.i("#007 Could not call remote method.", e);
            info = null;
        }

        String it = new U1.r_2(info).a();
        // come is never null; a null result is stored as an empty string.
        if (it == null) {
            it = "";
        }
        ad.come = it;
        ad.callback = new NativeAdBinder(4, openAd);

        AdController.trackAdFilled(ad);

        // A remote failure here is only logged, and the full-screen callback is still set
        // afterwards.
        AdsRepository repository = new AdsRepository(ad);
        try {
            delegate.l3(new R0_2(repository));
        } catch (RemoteException e) {
            Se.i("#007 Could not call remote method.", e);
        }

        FullScreenCallback callback = new FullScreenCallback(ad, 1);
        // The callback is set directly on the ad's b field, with no remote call.
        openAd.b.a = callback;
    }
}
