/*
 * Four shared zero-argument factories chosen by kind: kinds 0 and 1 return Boolean.TRUE, kind 2
 * returns a new Handler on the main Looper, and any other kind returns a new Timer. Each call to
 * invoke for kinds 2 and 3 creates a new object, so the caller decides whether the result is kept
 * and reused.
 */
package app.screens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import android.os.Handler;
import android.os.Looper;

import java.util.Timer;

public final class SupplierFactory extends Lambda implements Function0 {
    public static final SupplierFactory ALWAYS_TRUE;
    public static final SupplierFactory ALWAYS_TRUE_SECOND;
    public static final SupplierFactory MAIN_HANDLER;
    public static final SupplierFactory TIMER;
    public final int kind;

    static {
        ALWAYS_TRUE = new SupplierFactory(0);
        ALWAYS_TRUE_SECOND = new SupplierFactory(1);
        MAIN_HANDLER = new SupplierFactory(2);
        TIMER = new SupplierFactory(3);
    }

    public SupplierFactory(int n) {
        super(0);
        this.kind = n;
    }

    @Override
    public final Object invoke() {
        int n = this.kind;
        // The same Boolean.TRUE instance is returned for kinds 0 and 1; nothing is created for
        // them.
        Object object = Boolean.TRUE;
        switch (n) {
            case 0:
            case 1:
                return object;
            case 2:
                // Bound to the main Looper, so posted work runs on the main thread whatever thread
                // created the Handler.
                return new Handler(Looper.getMainLooper());
            default:
                // Each new Timer starts its own background thread, so every invoke of this kind
                // starts another thread.
                return new Timer();
        }
    }
}
