// Stand-in for an OpenVPN for Android core type that is only named, as a null constructor argument.
package de.blinkt.openvpn.core;

public class e_2 {
}
