// Stand-in for OpenVPN for Android: DisconnectVPN, a Service here (stops OpenVPNService).
package de.blinkt.openvpn.activities;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.VpnStatus;

public class DisconnectVPN extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Stops at once, while OpenVPN for Android's DisconnectVPN first asks the user in a
        // dialog.
        stopService(new Intent(this, OpenVPNService.class));
        if (VpnStatus.getLastLevel() != ConnectionStatus.LEVEL_NOTCONNECTED) {
            VpnStatus.updateStateString("NOPROCESS", "", 0, ConnectionStatus.LEVEL_NOTCONNECTED);
        }
        stopSelf();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
