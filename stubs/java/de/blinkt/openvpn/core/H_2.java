// Stand-in for OpenVPN for Android: VpnStatus.StateListener, plus the port-test callback e0.
package de.blinkt.openvpn.core;

import android.content.Intent;

public interface H_2 {
    void o0(String state, String msg, int resId, ConnectionStatus level, Intent intent);

    // Port test: -1 start, 0 attempt on ip:port, 1 connected, any other code failed.
    default void e0(int code, String ip, String port, boolean udp) {
    }
}
