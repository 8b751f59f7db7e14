// Stand-in for OpenVPN for Android: ProfileManager (profiles kept in memory by UUID).
package de.blinkt.openvpn.core;

import java.util.HashMap;
import java.util.Map;

public class z_2 {
    public static z_2 b;
    public final Map<String, n4.b_2> a = new HashMap<>();

    public static synchronized void a() {
        if (b == null) {
            b = new z_2();
        }
    }
}
