/*
 * Adapts a Kotlin one-argument function to an androidx Observer, forwarding each onChanged value
 * straight to the wrapped callback. It also implements FunctionAdapter, and equals and hashCode
 * are based only on the wrapped function. Two wrappers built around the same Function1 therefore
 * count as the same observer, whatever their mode. The mode field is stored, but every branch in
 * this class does the same thing for every mode.
 */
package app.screens;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class ObserverWrapper implements Observer, FunctionAdapter {
    public final int mode;
    public final Function1 callback;

    public ObserverWrapper(int mode, Function1 function1) {
        this.mode = mode;
        // Both branches store the same function, so mode has no effect on construction.
        if (mode != 1) {
            this.callback = function1;
        } else {
            this.callback = function1;
        }
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.callback;
    }

    @Override
    public final void onChanged(Object obj) {
        // Every mode forwards the value unchanged; the switch does not change the result.
        switch (this.mode) {
            case 0: {
                this.callback.invoke(obj);
                return;
            }
            default: {
                this.callback.invoke(obj);
                return;
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean areEqual;
        switch (this.mode) {
            case 0: {
                areEqual = false;
                if (obj instanceof Observer && (obj instanceof FunctionAdapter)) {
                    FunctionAdapter functionAdapter = (FunctionAdapter) obj;
                    switch (((ObserverWrapper) functionAdapter).mode) {
                        case 0: {
                            areEqual = Intrinsics.areEqual(this.callback, ((ObserverWrapper) functionAdapter).callback);
                            return areEqual;
                        }
                        default: {
                            areEqual = Intrinsics.areEqual(this.callback, ((ObserverWrapper) functionAdapter).callback);
                            return areEqual;
                        }
                    }
                }
                return areEqual;
            }
            default: {
                areEqual = false;
                if (obj instanceof Observer && (obj instanceof FunctionAdapter)) {
                    FunctionAdapter functionAdapter3 = (FunctionAdapter) obj;
                    switch (((ObserverWrapper) functionAdapter3).mode) {
                        case 0: {
                            areEqual = Intrinsics.areEqual(this.callback, ((ObserverWrapper) functionAdapter3).callback);
                            return areEqual;
                        }
                        default: {
                            areEqual = Intrinsics.areEqual(this.callback, ((ObserverWrapper) functionAdapter3).callback);
                            return areEqual;
                        }
                    }
                }
                return areEqual;
            }
        }
    }

    @Override
    public final int hashCode() {
        switch (this.mode) {
            case 0:
                return this.callback.hashCode();
            default:
                return this.callback.hashCode();
        }
    }
}
