package app.screens;

import androidx.lifecycle.Observer;

/**
 * Adapts a function to Observer. Both modes behave the same. Equality and hashCode depend only on
 * the callback, so two wrappers around the same function count as one observer.
 */
public final class ObserverWrapper implements Observer, C4.f_2 {
    public final int mode;
    public final B4.b_2 callback;

    public ObserverWrapper(int mode, B4.b_2 function1) {
        this.mode = mode;
        // Both branches store the callback the same way, so mode has no effect on the stored
        // state.
        if (mode != 1) {
            this.callback = function1;
        } else {
            this.callback = function1;
        }
    }

    @Override
    public final void onChanged(Object obj) {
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
                // The other wrapper's mode is ignored. Only the callbacks are compared, whichever
                // branch runs.
                if (obj instanceof Observer && (obj instanceof C4.f_2)) {
                    C4.f_2 functionAdapter = (C4.f_2) obj;
                    switch (((ObserverWrapper) functionAdapter).mode) {
                        case 0: {
                            areEqual = d3.f_2.e(this.callback, ((ObserverWrapper) functionAdapter).callback);
                            return areEqual;
                        }
                        default: {
                            areEqual = d3.f_2.e(this.callback, ((ObserverWrapper) functionAdapter).callback);
                            return areEqual;
                        }
                    }
                }
                return areEqual;
            }
            default: {
                areEqual = false;
                if (obj instanceof Observer && (obj instanceof C4.f_2)) {
                    C4.f_2 functionAdapter3 = (C4.f_2) obj;
                    switch (((ObserverWrapper) functionAdapter3).mode) {
                        case 0: {
                            areEqual = d3.f_2.e(this.callback, ((ObserverWrapper) functionAdapter3).callback);
                            return areEqual;
                        }
                        default: {
                            areEqual = d3.f_2.e(this.callback, ((ObserverWrapper) functionAdapter3).callback);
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
        // Kept consistent with equals: the hash comes from the callback alone, so equal wrappers
        // hash alike.
        switch (this.mode) {
            case 0:
                return this.callback.hashCode();
            default:
                return this.callback.hashCode();
        }
    }
}
