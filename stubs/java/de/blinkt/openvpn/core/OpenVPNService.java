// Stand-in for OpenVPN for Android: OpenVPNService (reports the connect states; opens no tunnel).
package de.blinkt.openvpn.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.VpnService;
import android.os.Handler;
import android.os.Looper;

public class OpenVPNService extends VpnService {
    // Set by tests only: the connect attempt fails (e0 code 2, then LEVEL_NOTCONNECTED).
    public static boolean failConnect;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        getSystemService(NotificationManager.class).createNotificationChannel(
                new NotificationChannel("openvpn_bg", "VPN", NotificationManager.IMPORTANCE_LOW));
        startForeground(1, new Notification.Builder(this, "openvpn_bg")
                .setSmallIcon(android.R.drawable.ic_lock_lock).setContentTitle("VPN").build());
        handler.removeCallbacksAndMessages(null);
        z_2.a();
        n4.b_2 profile = intent == null ? null : z_2.b.a.get(intent.getStringExtra("de.blinkt.openvpn.profileUUID"));
        a_2 conn = null;
        // Only the first enabled connection is used, whereas the real service writes every enabled
        // one into its config.
        for (int i = 0; profile != null && conn == null && i < profile.p0.length; i++) {
            conn = profile.p0[i].E ? profile.p0[i] : null;
        }
        if (conn == null) {
            VpnStatus.updateStateString("NOPROCESS", "No profile or no enabled connection", 0, ConnectionStatus.LEVEL_NOTCONNECTED);
            stopSelf();
            return START_NOT_STICKY;
        }
        VpnStatus.updateStateString("VPN_GENERATE_CONFIG", "", 0, ConnectionStatus.LEVEL_START);
        final a_2 c = conn;
        VpnStatus.updatePortTest(-1, c.a, c.b, c.c);
        VpnStatus.updatePortTest(0, c.a, c.b, c.c);
        VpnStatus.updateStateString("WAIT", "", 0, ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET);
        // A fixed one-second timer decides the outcome, which is success unless failConnect is
        // set.
        handler.postDelayed(() -> {
            if (failConnect) {
                VpnStatus.updatePortTest(2, c.a, c.b, c.c);
                VpnStatus.updateStateString("NOPROCESS", "Connect failed", 0, ConnectionStatus.LEVEL_NOTCONNECTED);
                stopSelf();
            } else {
                VpnStatus.updatePortTest(1, c.a, c.b, c.c);
                VpnStatus.updateStateString("CONNECTED", "SUCCESS," + c.a, 0, ConnectionStatus.LEVEL_CONNECTED);
            }
        }, 1000L);
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        VpnStatus.updateStateString("NOPROCESS", "", 0, ConnectionStatus.LEVEL_NOTCONNECTED);
        super.onDestroy();
    }
}
