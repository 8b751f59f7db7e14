/*
 * Success handler for a loaded native ad of one NodeSession. It clears active and stores the
 * response info's value in come, or an empty string when that value is null. It then wraps the ad
 * in a NativeAdBinder as the session's callback, reports the fill, and sets an AdsRepository as
 * the paid-event listener.
 */
package app.listeners;

import app.ads.AdController;
import app.ads.AdsRepository;
import app.ads.NodeSession;
import app.nativead.NativeAdBinder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Receives the loaded native ad for one session and marks the session ready.
 */
public final class NativeCallback extends Lambda implements Function1 {
    public final int kind;

    public final NodeSession ad;

    public NativeCallback(int kind, NodeSession ad) {
        super(1);
        this.kind = kind;
        this.ad = ad;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument is cast without a check, so any other type throws ClassCastException.
        i2.c_2 nativeAd = (i2.c_2) o;
        ad.active = false;
        String it = nativeAd.getResponseInfo().a();
        if (it == null) {
            it = "";
        }
        ad.come = it;
        ad.callback = new NativeAdBinder(3, nativeAd);
        AdController.trackAdFilled(ad);
        nativeAd.setOnPaidEventListener(new AdsRepository(ad));
        return Unit.INSTANCE;
    }
}
