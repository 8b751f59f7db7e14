// Stand-in for OpenVPN for Android: Connection (one remote of a profile).
package de.blinkt.openvpn.core;

public class a_2 {
    public String a;
    public String b = "1194";
    public boolean c = true;
    public boolean E = true;
    public int G;
}
