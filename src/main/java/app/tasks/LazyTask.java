/*
 * One no-argument function serving two jobs chosen by kind, with first and second holding
 * different types for each kind.
 */
package app.tasks;

import app.ads.AdLoadTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Kind 2 retries a load with the slot's next item. Kind 3 runs the onDone callback of a shown ad.
 */
public final class LazyTask extends Lambda implements Function0 {
    public final Object first;
    public final int kind;
    public final Object second;

    public LazyTask(Object first, int kind, Object second) {
        super(0);
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Increments the shared counter before rerunning the load, so a retry from index 0
            // reads item 1.
            case 2:
                ((Ref.IntRef) first).element++;
                ((AdLoadTask) second).invoke();
                return Unit.INSTANCE;
            // Every kind other than 2 ends here, and a null onDone is skipped.
            default: {
                Function0 onDone = (Function0) second;
                if (onDone != null) {
                    onDone.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
