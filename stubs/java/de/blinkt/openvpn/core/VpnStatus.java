// Stand-in for OpenVPN for Android: VpnStatus (last state, connected time, listeners, log).
package de.blinkt.openvpn.core;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VpnStatus {
    public static final List<String> log = new ArrayList<>();
    private static final CopyOnWriteArrayList<H_2> stateListeners = new CopyOnWriteArrayList<>();
    private static final CopyOnWriteArrayList<E_2> byteCountListeners = new CopyOnWriteArrayList<>();
    private static volatile ConnectionStatus lastLevel = ConnectionStatus.LEVEL_NOTCONNECTED;
    private static volatile String lastState = "NOPROCESS";
    private static volatile String lastMsg = "";
    private static volatile int lastResId;
    private static volatile long connectedTime;

    public static boolean isVPNConnected() {
        return lastLevel == ConnectionStatus.LEVEL_CONNECTED;
    }

    public static boolean isVPNActive() {
        return lastLevel != ConnectionStatus.LEVEL_NOTCONNECTED && lastLevel != ConnectionStatus.LEVEL_AUTH_FAILED;
    }

    public static ConnectionStatus getLastLevel() {
        return lastLevel;
    }

    public static long getConnectedTime() {
        return connectedTime;
    }

    public static void addStateListener(H_2 listener) {
        if (stateListeners.addIfAbsent(listener)) {
            listener.o0(lastState, lastMsg, lastResId, lastLevel, null);
        }
    }

    public static void addByteCountListener(E_2 listener) {
        // No tunnel is opened, so nothing is ever counted.
        if (byteCountListeners.addIfAbsent(listener)) {
            listener.d0(0, 0, 0, 0);
        }
    }

    /**
     * Every state is applied and sent to listeners with a null intent, whereas the real method
     * ignores WAIT and AUTH while connected.
     */
    public static void updateStateString(String state, String msg, int resId, ConnectionStatus level) {
        synchronized (VpnStatus.class) {
            if (level != ConnectionStatus.LEVEL_CONNECTED) {
                connectedTime = 0;
            } else if (lastLevel != level) {
                connectedTime = System.currentTimeMillis();
            }
            lastState = state;
            lastMsg = msg;
            lastResId = resId;
            lastLevel = level;
        }
        Log.i("VpnStatus", state + " " + level + " " + msg);
        for (H_2 listener : stateListeners) {
            listener.o0(state, msg, resId, level, null);
        }
    }

    static void updatePortTest(int code, String ip, String port, boolean udp) {
        for (H_2 listener : stateListeners) {
            listener.e0(code, ip, port, udp);
        }
    }

    public static synchronized void logError(int resId) {
        // Entries are plain strings such as "E 5", and no log listener is notified, unlike the
        // real log items.
        log.add("E " + resId);
        Log.e("VpnStatus", "error, string id " + resId);
    }

    public static synchronized void clearLog() {
        log.clear();
    }
}
