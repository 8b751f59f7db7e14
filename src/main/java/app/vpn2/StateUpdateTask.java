/*
 * Carries one state change and, when run, passes it unchanged to every listener in
 * VpnState.listeners. VpnCoreCallbacks posts it to the main handler, so the listeners are called
 * on the main thread.
 */
package app.vpn2;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.H_2;

import java.util.Iterator;

public final class StateUpdateTask implements Runnable {
    public final int $ResId;
    public final ConnectionStatus $level;
    public final Intent $overrideIntent;
    public final String $state;
    public final String $logmessage;

    public StateUpdateTask(String state, String logMessage, int resId, ConnectionStatus level, Intent intent) {
        this.$state = state;
        this.$logmessage = logMessage;
        this.$ResId = resId;
        this.$level = level;
        this.$overrideIntent = intent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Fails fast on a null level before any listener is notified.
        Intrinsics.checkNotNullParameter(this.$level, "$level");
        Iterator<H_2> it = VpnState.listeners.iterator();
        while (it.hasNext()) {
            it.next().o0(this.$state, this.$logmessage, this.$ResId, this.$level, this.$overrideIntent);
        }
    }
}
