/*
 * Completion function for an ad shown in a native layout. When invoked, it logs the slot's name at
 * info level under AdController's tag and returns Unit, leaving the layout untouched.
 */
package callback;

import android.util.Log;

import com.lordalio.man.common.BeeNativeLayout;

import app.ads.AdController;
import app.ads.AdSlot;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * onDone of an ad shown into a native layout.
 */
public final class AdLoadCallback extends Lambda implements Function0 {
    public final BeeNativeLayout layout;
    public final int kind;
    public final AdSlot slot;

    public AdLoadCallback(BeeNativeLayout layout, int kind, AdSlot slot) {
        super(0);
        this.layout = layout;
        this.kind = kind;
        this.slot = slot;
    }

    @Override
    public final Object invoke() {
        Log.i(AdController.TAG, "done " + slot.name);
        return Unit.INSTANCE;
    }
}
