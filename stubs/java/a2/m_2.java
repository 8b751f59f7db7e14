// Stand-in for OpenVPN for Android: ConfigParser (the ads code only names this type for a nullable field).
package a2;

import de.blinkt.openvpn.core.a_2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike the OpenVPN for Android parser, only the options f reads reach the profile;
 * redirect-gateway, dhcp-option, pkcs12 and whole <connection> blocks are stored but never
 * applied.
 */
public class m_2 {
    private final Map<String, List<List<String>>> options = new HashMap<>();

    // Reads the options: one per line, # and ; comments, quotes, inline <tag>...</tag> blocks.
    public void l(Reader reader) throws IOException {
        BufferedReader in = new BufferedReader(reader);
        String line;
        while ((line = in.readLine()) != null) {
            List<String> args = tokens(line);
            if (args.isEmpty()) {
                continue;
            }
            String tag = args.get(0);
            if (tag.matches("<[^/].*>")) {
                tag = tag.substring(1, tag.length() - 1);
                StringBuilder data = new StringBuilder("[[INLINE]]");
                for (line = in.readLine(); line == null || !line.trim().equals("</" + tag + ">"); line = in.readLine()) {
                    if (line == null) {
                        throw new IOException("No closing </" + tag + ">");
                    }
                    data.append(line).append('\n');
                }
                args = List.of(tag, data.toString());
            }
            options.computeIfAbsent(args.get(0), k -> new ArrayList<>()).add(args);
        }
    }

    private static List<String> tokens(String line) throws IOException {
        List<String> out = new ArrayList<>();
        StringBuilder token = null;
        char quote = 0;
        for (int i = 0; i < line.length(); i++) {
            char ch = line.charAt(i);
            if (quote != 0) {
                if (ch == quote) {
                    quote = 0;
                } else {
                    token.append(ch == '\\' && quote == '"' && i + 1 < line.length() ? line.charAt(++i) : ch);
                }
            } else if (Character.isWhitespace(ch)) {
                if (token != null) {
                    out.add(token.toString());
                }
                token = null;
            } else if (token == null && (ch == '#' || ch == ';')) {
                break;
            } else {
                if (token == null) {
                    token = new StringBuilder();
                }
                if (ch == '"' || ch == '\'') {
                    quote = ch;
                } else {
                    token.append(ch == '\\' && i + 1 < line.length() ? line.charAt(++i) : ch);
                }
            }
        }
        if (quote != 0) {
            throw new IOException("Unterminated quote: " + line);
        }
        if (token != null) {
            out.add(token.toString());
        }
        return out;
    }

    // The last line of the option, or null.
    private List<String> last(String name, int minArgs) throws IOException {
        List<List<String>> lines = options.get(name);
        List<String> args = lines == null ? null : lines.get(lines.size() - 1);
        if (args != null && args.size() <= minArgs) {
            throw new IOException("Option " + name + " needs " + minArgs + " argument(s)");
        }
        return args;
    }

    private String value(String name, String fallback) throws IOException {
        List<String> args = last(name, 1);
        return args == null ? fallback : args.get(1);
    }

    private static boolean udp(String proto) throws IOException {
        if (!proto.startsWith("udp") && !proto.startsWith("tcp")) {
            throw new IOException("Unknown protocol " + proto);
        }
        return proto.startsWith("udp");
    }

    // Converts the parsed options to a profile.
    public n4.b_2 f() throws IOException {
        n4.b_2 p = new n4.b_2();
        p.b = "converted Profile";
        if (!value("dev", "tun").startsWith("tun")) {
            throw new IOException("Only tun devices are supported");
        }
        String port = value("port", "1194");
        String proto = value("proto", "udp");
        List<a_2> connections = new ArrayList<>();
        for (List<String> args : options.getOrDefault("remote", List.of())) {
            if (args.size() < 2) {
                throw new IOException("remote needs a host");
            }
            a_2 conn = new a_2();
            conn.a = args.get(1);
            conn.b = args.size() > 2 ? args.get(2) : port;
            conn.c = udp(args.size() > 3 ? args.get(3) : proto);
            int n = Integer.parseInt(conn.b);
            if (n < 1 || n > 65535) {
                throw new IOException("Bad port " + conn.b);
            }
            connections.add(conn);
        }
        if (connections.isEmpty()) {
            throw new IOException("No remote in the config");
        }
        p.p0 = connections.toArray(new a_2[0]);
        p.F = value("ca", null);
        p.c = value("cert", null);
        p.E = value("key", null);
        boolean userPass = options.containsKey("auth-user-pass");
        p.a = options.containsKey("secret") ? 4 : p.c != null && p.E != null ? (userPass ? 5 : 0) : (userPass ? 3 : 0);
        p.D = value("tls-auth", value("tls-crypt", null));
        p.I = p.D != null;
        p.b0 = value("cipher", null);
        p.y0 = value("data-ciphers", value("ncp-ciphers", null));
        p.P = options.containsKey("client") || options.containsKey("pull");
        p.O = !options.containsKey("route-nopull");
        p.A0_3 = options.containsKey("peer-fingerprint");
        List<String> x509 = last("verify-x509-name", 1);
        p.R = x509 != null;
        String x509Type = x509 != null && x509.size() > 2 ? x509.get(2) : "name";
        p.k0 = x509 == null ? 0 : x509Type.equals("subject") ? 2 : x509Type.equals("name-prefix") ? 4 : 3;
        p.proxyOptions = options.containsKey("http-proxy-option");
        List<String> providers = last("providers", 1);
        p.D0 = providers != null && providers.contains("legacy");
        String compat = value("compat-mode", null);
        if (compat != null) {
            String[] v = (compat + ".0.0").split("\\.");
            p.C0 = Integer.parseInt(v[0]) * 10000 + Integer.parseInt(v[1]) * 100 + Integer.parseInt(v[2]);
        }
        List<String> ifconfig = last("ifconfig", 2);
        if (ifconfig != null) {
            String cidr = n4.b_2.a(ifconfig.get(1) + " " + ifconfig.get(2));
            p.L = cidr != null ? cidr : ifconfig.get(1) + "/32";
        }
        StringBuilder routes = new StringBuilder();
        StringBuilder excluded = new StringBuilder();
        for (List<String> args : options.getOrDefault("route", List.of())) {
            String cidr = args.size() < 2 ? null : n4.b_2.a(args.get(1) + " " + (args.size() > 2 ? args.get(2) : "255.255.255.255"));
            if (cidr == null) {
                throw new IOException("Bad route " + args);
            }
            (args.size() > 3 && args.get(3).equals("net_gateway") ? excluded : routes).append(cidr).append('\n');
        }
        p.Q = routes.toString().trim();
        p.n0 = excluded.toString().trim();
        return p;
    }
}
