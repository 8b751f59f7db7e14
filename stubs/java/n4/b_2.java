// Stand-in for OpenVPN for Android: VpnProfile (the fields the app sets and checks).
package n4;

import de.blinkt.openvpn.core.a_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class b_2 {
    public final UUID G0 = UUID.randomUUID();
    public String b;          // name
    public String x0;         // server name
    public int a;             // auth type: 0 certificates, 3 user/pass, 4 static key, 5 user/pass + certificates
    public String V;          // user
    public String U;          // password
    public boolean s0;        // r0 lists disallowed apps
    public Set<String> r0 = new HashSet<>();
    public boolean q0;
    public boolean R;         // check remote CN, with x509 type k0
    public int k0;
    public a_2[] p0 = new a_2[0];
    public String F;          // ca
    public String c;          // cert
    public String E;          // key
    public boolean A0_3;      // peer fingerprint
    public boolean P = true;  // pull
    public String L;          // IPv4 address "a.b.c.d/len"
    public boolean O = true;  // default route
    public String Q;          // routes
    public String n0;         // excluded routes
    public boolean I;         // tls-auth with key D
    public String D;
    public String y0;         // data ciphers
    public String b0;         // cipher
    public boolean D0;        // legacy provider
    public int C0;            // compat mode, e.g. 20400
    public boolean proxyOptions;

    public boolean n() {
        return proxyOptions;
    }

    // "a.b.c.d/len" or "a.b.c.d m.m.m.m" to "a.b.c.d/len"; null when malformed.
    public static String a(String cidr) {
        String[] parts = cidr.trim().split("[/ \t]+");
        if (parts.length != 2 || ip(parts[0]) < 0) {
            return null;
        }
        int len;
        if (parts[1].contains(".")) {
            long mask = ip(parts[1]);
            len = Long.bitCount(Math.max(mask, 0));
            if (mask != ((0xffffffffL << (32 - len)) & 0xffffffffL)) {
                return null;
            }
        } else {
            len = parts[1].matches("\\d{1,2}") ? Integer.parseInt(parts[1]) : 33;
            if (len > 32) {
                return null;
            }
        }
        return parts[0] + "/" + len;
    }

    // The well-formed routes of a list separated by new lines, commas or semicolons.
    public static Collection<String> d(String routes) {
        List<String> out = new ArrayList<>();
        for (String route : routes.split("[\n\r,;]+")) {
            String cidr = a(route);
            if (cidr != null) {
                out.add(cidr);
            }
        }
        return out;
    }

    private static long ip(String s) {
        long v = 0;
        String[] octets = s.split("\\.", -1);
        for (String o : octets) {
            if (!o.matches("\\d{1,3}") || Integer.parseInt(o) > 255) {
                return -1;
            }
            v = v << 8 | Integer.parseInt(o);
        }
        return octets.length == 4 ? v : -1;
    }
}
