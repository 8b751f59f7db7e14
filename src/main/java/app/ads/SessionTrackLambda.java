/*
 * Function object that copies a NodeSession's fields onto an AdjustEvent as callback parameters.
 * Modes 0 and 1 add done, come and position under Velocitydone, Velocitycome and Velocitylocal.
 * Every other mode leaves out come. invoke hands its argument to addParameters and returns Unit.
 */
package app.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.adjust.sdk.AdjustEvent;

public final class SessionTrackLambda extends Lambda implements Function1 {
    /**
     * Fixed at construction and read on every call; only 0 and 1 include Velocitycome.
     */
    public final int $procGeneration;
    public final NodeSession $session;

    public SessionTrackLambda(NodeSession nodeSession, int i) {
        super(1);
        this.$procGeneration = i;
        this.$session = nodeSession;
    }

    public final void addParameters(AdjustEvent adjustEvent) {
        switch (this.$procGeneration) {
            case 0:
                // A null event is rejected with NullPointerException before any parameter is
                // added.
                Intrinsics.checkNotNullParameter(adjustEvent, "$this$trackEvent");
                // The session's fields are read when the lambda runs, not when it is built, so
                // later changes to them appear in the event.
                adjustEvent.addCallbackParameter("Velocitydone", this.$session.done);
                adjustEvent.addCallbackParameter("Velocitycome", this.$session.come);
                adjustEvent.addCallbackParameter("Velocitylocal", this.$session.position);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(adjustEvent, "$this$trackEvent");
                adjustEvent.addCallbackParameter("Velocitydone", this.$session.done);
                adjustEvent.addCallbackParameter("Velocitycome", this.$session.come);
                adjustEvent.addCallbackParameter("Velocitylocal", this.$session.position);
                return;
            default:
                // Any mode other than 0 and 1 lands here and sends only done and position.
                Intrinsics.checkNotNullParameter(adjustEvent, "$this$trackEvent");
                adjustEvent.addCallbackParameter("Velocitydone", this.$session.done);
                adjustEvent.addCallbackParameter("Velocitylocal", this.$session.position);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // All three branches do the same thing, so the mode matters only inside addParameters; obj
        // must be an AdjustEvent or the cast fails.
        Object result;
        int i = this.$procGeneration;
        if (i == 0) {
            addParameters((AdjustEvent) obj);
            result = Unit.INSTANCE;
        } else if (i != 1) {
            addParameters((AdjustEvent) obj);
            result = Unit.INSTANCE;
        } else {
            addParameters((AdjustEvent) obj);
            result = Unit.INSTANCE;
        }
        return result;
    }
}
