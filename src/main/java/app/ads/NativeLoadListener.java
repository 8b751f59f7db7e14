package app.ads;

import com.google.android.gms.ads.AdListener;

import kotlin.jvm.functions.Function0;

/**
 * Receives native load failures for one session; the loaded ad goes to NativeCallback. listener is
 * the retry task.
 */
public final class NativeLoadListener extends AdListener {
    public final NodeSession ad;
    public final Function0 listener;

    public NativeLoadListener(NodeSession ad, Function0 listener) {
        this.ad = ad;
        this.listener = listener;
    }

    @Override
    public final void onAdFailedToLoad(U1.m_2 error) {
        Function0 callback = listener;
        if (callback != null) {
            callback.invoke();
        }
    }
}
