/*
 * Passes a full-screen ad's callbacks on to its session. c tracks the shown event, d and e call
 * onEvent with TRUE and FALSE, and f calls onComplete. Both kinds behave the same; the
 * interstitial listener uses kind 0 and the open-ad listener uses kind 1.
 */
package app.ads;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FullScreenCallback extends U1.v_2 {
    public final int kind;

    /**
     * The session's handlers are read when each event fires, so the ones showAd attaches after
     * loading are the ones that run.
     */
    public final NodeSession ad;


    public FullScreenCallback(NodeSession ad, int kind) {
        this.kind = kind;
        this.ad = ad;
    }

    @Override
    public final void c() {
        switch (this.kind) {
            case 0:
                AdController.trackAdShown(ad);
                break;
            default:
                AdController.trackAdShown(ad);
                break;
        }

    }

    @Override
    public final void d() {
        switch (this.kind) {
            case 0: {
                // If onEvent or onComplete is missing, the event does nothing.
                Function1 onEvent = ad.onEvent;
                if (onEvent != null)
                    onEvent.invoke(Boolean.TRUE);
                break;
            }
            default: {
                Function1 onEvent = ad.onEvent;
                if (onEvent != null)
                    onEvent.invoke(Boolean.TRUE);
                break;
            }
        }

    }

    @Override
    public final void e(U1.a_2 adError) {
        // An error reports FALSE through the same handler, so a finish action that ignores its
        // argument runs either way.
        switch (this.kind) {
            case 0: {
                Function1 onEvent = ad.onEvent;
                if (onEvent != null)
                    onEvent.invoke(Boolean.FALSE);
                break;
            }
            default: {
                Function1 onEvent = ad.onEvent;
                if (onEvent != null)
                    onEvent.invoke(Boolean.FALSE);
                break;
            }
        }

    }

    @Override
    public final void f() {
        switch (this.kind) {
            case 0: {
                Function0 callback = ad.onComplete;
                if (callback != null) {
                    callback.invoke();
                }
                break;
            }
            default: {
                Function0 callback = ad.onComplete;
                if (callback != null) {
                    callback.invoke();
                }
                break;
            }
        }

    }
}
