/*
 * Receives traffic counts and speeds and reposts them as a ByteCountUpdateTask on the main-thread
 * handler, so later handling runs on the main thread.
 */
package app.vpn2;

import android.os.Handler;

import de.blinkt.openvpn.core.E_2;

/**
 * 字节统计回调实现
 */
public final class VpnByteCountCallback implements E_2 {
    @Override // de.blinkt.openvpn.core.E_2
    public final void d0(long inByteCount, long outByteCount, long speedInOut, long speedOutToSite) {
        Handler handler = (Handler) VpnState.mainHandlerLazy.getValue();
        handler.post(new ByteCountUpdateTask(inByteCount, outByteCount, speedInOut, speedOutToSite));
    }
}
