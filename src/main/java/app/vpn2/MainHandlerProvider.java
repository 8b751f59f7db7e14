package app.vpn2;

import B4.a_2;
import C4.l_2;

import android.os.Handler;
import android.os.Looper;

/**
 * Creates the main-thread Handler for {@link VpnState#mainHandlerLazy}.
 */
public final class MainHandlerProvider extends l_2 implements a_2 {
    public static final MainHandlerProvider INSTANCE = new MainHandlerProvider(0);

    @Override // B4.a_2
    public final Object c() {
        // Bound to the main looper, so every task posted through mainHandlerLazy runs on the UI
        // thread.
        return new Handler(Looper.getMainLooper());
    }

    public MainHandlerProvider(int i) {
        super(i);
    }
}
