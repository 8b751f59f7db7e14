/*
 * Supplies the main-looper Handler that VpnState creates lazily, so the Handler is built on first
 * use.
 */
package app.vpn2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.os.Handler;
import android.os.Looper;

/**
 * Creates the main-thread Handler for {@link VpnState#mainHandlerLazy}.
 */
public final class MainHandlerProvider extends Lambda implements Function0 {
    public static final MainHandlerProvider INSTANCE = new MainHandlerProvider(0);

    @Override // Function0
    public final Object invoke() {
        // Each call makes a new Handler, and the lazy wrapper keeps the first.
        return new Handler(Looper.getMainLooper());
    }

    public MainHandlerProvider(int i) {
        super(i);
    }
}
