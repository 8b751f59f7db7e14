/*
 * Banner load callbacks for one NodeSession. On failure, control passes to the optional retry
 * function. On success, active is cleared, the response info's value is stored in come, and the
 * view is wrapped in a NativeAdBinder as the session's callback. The fill is then reported and an
 * AdsRepository is set as the paid-event listener.
 */
package app.ads;

import app.nativead.NativeAdBinder;

import com.google.android.gms.ads.AdListener;

import kotlin.jvm.functions.Function0;

/**
 * Receives the banner load result for one session. listener is the retry task.
 */
public final class BannerLoadListener extends AdListener {
    public final NodeSession ad;
    public final U1.j_2 adView;
    public final Function0 listener;

    public BannerLoadListener(NodeSession ad, U1.j_2 adView, Function0 listener) {
        this.ad = ad;
        this.adView = adView;
        this.listener = listener;
    }

    @Override
    public final void onAdFailedToLoad(U1.m_2 error) {
        Function0 callback = listener;
        // With a null retry function, a failed load just ends here.
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public final void onAdLoaded() {
        ad.active = false;
        String it = adView.getResponseInfo().a();
        // A null value is stored as an empty string, so come is never null after a load.
        if (it == null) {
            it = "";
        }
        ad.come = it;
        ad.callback = new NativeAdBinder(1, adView);
        AdController.trackAdFilled(ad);
        adView.setOnPaidEventListener(new AdsRepository(ad));
    }
}
