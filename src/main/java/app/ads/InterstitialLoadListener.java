/*
 * Handles an interstitial load. A failure calls the retry callback. A success makes the session
 * ready, stores the derived string in come, binds the ad for showing, tracks the fill and
 * registers an AdsRepository and a FullScreenCallback with the ad.
 */
package app.ads;

import kotlin.jvm.functions.Function0;
import a2.R0_2;
import a2.u0_2;

import android.os.RemoteException;

import app.nativead.NativeAdBinder;

import com.google.android.gms.internal.ads.Oa;
import com.google.android.gms.internal.ads.Se;

public final class InterstitialLoadListener extends W1.a_2 {
    public final NodeSession ad;
    public final Function0 listener;


    public InterstitialLoadListener(NodeSession ad, Function0 listener) {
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
        e2.a_2 interstitialAd = (e2.a_2) o;
        // Clearing active makes the session eligible for showAd and countAvailable.
        ad.active = false;
        a2.I_2 adapter = ((Oa) interstitialAd).c;

        // info stays null when there is no adapter or a remote call fails, and the string is still
        // derived from it.
        u0_2 info = null;
        if (adapter != null) {
            try {
                info = adapter.p();
            } catch (RemoteException e) {
                Se.i("#007 Could not call remote method.", e);
            }
        }

        String it = new U1.r_2(info).a();
        if (it == null) {
            it = "";
        }
        ad.come = it;
        ad.callback = new NativeAdBinder(2, interstitialAd);
        AdController.trackAdFilled(ad);

        AdsRepository repository = new AdsRepository(ad);
        // Each registration is skipped when there is no adapter, and a remote failure is only
        // logged, so the ad stays stored even without these callbacks.
        if (adapter != null) {
            try {
                adapter.W0(new R0_2(repository));
            } catch (RemoteException e) {
                Se.i("#007 Could not call remote method.", e);
            }
        }
        FullScreenCallback callback = new FullScreenCallback(ad, 0);
        if (adapter != null) {
            try {
                adapter.a4(new a2.r_2(callback));
            } catch (RemoteException e) {
                Se.i("#007 Could not call remote method.", e);
            }
        }
    }
}
