/*
 * Carries four byte counts captured when the task is created. When run, it passes the same four
 * counts to each listener in VpnState's list, casting each listener to E_2.
 */
package app.vpn2;

import de.blinkt.openvpn.core.E_2;

/**
 * Delivers one byte count update to every registered listener on the main thread.
 */
public final class ByteCountUpdateTask implements Runnable {
    public final long $in;
    public final long $out;
    public final long $diffIn;
    public final long $diffOut;

    public ByteCountUpdateTask(long in, long out, long diffIn, long diffOut) {
        this.$in = in;
        this.$out = out;
        this.$diffIn = diffIn;
        this.$diffOut = diffOut;
    }

    @Override
    public final void run() {
        // A listener of any other type fails the cast and stops the loop.
        for (Object listener : VpnState.byteCountListeners) {
            ((E_2) listener).d0(this.$in, this.$out, this.$diffIn, this.$diffOut);
        }
    }
}
