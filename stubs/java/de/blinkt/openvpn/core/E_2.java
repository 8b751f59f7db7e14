// Stand-in for OpenVPN for Android: VpnStatus.ByteCountListener.
package de.blinkt.openvpn.core;

public interface E_2 {
    void d0(long in, long out, long diffIn, long diffOut);
}
