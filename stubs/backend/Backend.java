// Stand-in for the app's backend (/my/Vservers, /my/Vreport, /my/Vstate) and the speed/location service (/meta, /__down).
// Usage (from /work/main): java stubs/backend/Backend.java <port>
// Listens on 127.0.0.1:<port>. Data files are read from the folder this source file is in
// (the source launcher's jdk.launcher.sourcefile property; falls back to stubs/backend under the working directory):
//   nodes.json     the JSON array sent as returnData.vsArrays by POST /my/Vservers
//   locations.csv  lines "cidr,city,country,latitude,longitude" ('#' starts a comment) for GET /meta
// Request bodies of /my/Vservers, /my/Vreport and /my/Vstate are printed to stdout; those of
// /my/Vreport and /my/Vstate are also kept in memory (RECORDED).
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

public class Backend {
    static final List<String> RECORDED = Collections.synchronizedList(new ArrayList<>());
    static Path dir;

    public static void main(String[] args) throws IOException {
        dir = Path.of(System.getProperty("jdk.launcher.sourcefile", "stubs/backend/Backend.java")).toAbsolutePath().getParent();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", Backend::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.out.println("Backend listening on http://127.0.0.1:" + server.getAddress().getPort() + ", data in " + dir);
    }

    static void handle(HttpExchange ex) throws IOException {
        String route = ex.getRequestMethod() + " " + ex.getRequestURI().getPath();
        switch (route) {
            case "POST /my/Vservers" -> {
                System.out.println(route + " " + body(ex));
                String nodes = Files.readString(dir.resolve("nodes.json")).trim();
                send(ex, 200, "{\"statusCode\":200,\"responseMsg\":\"ok\",\"returnData\":{\"vsArrays\":" + nodes + "}}");
            }
            case "POST /my/Vreport", "POST /my/Vstate" -> {
                String body = body(ex);
                RECORDED.add(body);
                System.out.println(route + " " + body);
                send(ex, 200, "{\"statusCode\":200,\"responseMsg\":\"ok\",\"returnData\":\"ok\"}");
            }
            case "GET /meta" -> {
                String[] loc = locate(ex.getRemoteAddress().getAddress());
                if (loc == null) send(ex, 404, "{}");
                else send(ex, 200, "{\"city\":" + q(loc[1]) + ",\"country\":" + q(loc[2])
                        + ",\"latitude\":" + q(loc[3]) + ",\"longitude\":" + q(loc[4]) + "}");
            }
            case "GET /__down" -> download(ex);
            default -> send(ex, 404, "{}");
        }
    }

    /** Finds the first locations.csv line whose cidr holds the address. */
    static String[] locate(InetAddress address) throws IOException {
        byte[] a = address.getAddress();
        for (String line : Files.readAllLines(dir.resolve("locations.csv"))) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] f = line.split(",", 5);
            String[] cidr = f[0].trim().split("/");
            byte[] net = InetAddress.getByName(cidr[0]).getAddress();
            int bits = cidr.length > 1 ? Integer.parseInt(cidr[1]) : net.length * 8;
            if (net.length != a.length) continue;
            int i = 0;
            while (i < bits && ((net[i / 8] ^ a[i / 8]) & (0x80 >> (i % 8))) == 0) i++;
            if (i == bits) {
                for (int k = 0; k < f.length; k++) f[k] = f[k].trim();
                return f;
            }
        }
        return null;
    }

    /** Streams bytes=N zero bytes in small chunks; other query parameters (during=download) are ignored. */
    static void download(HttpExchange ex) throws IOException {
        long n = 0;
        String query = ex.getRequestURI().getRawQuery();
        for (String p : query == null ? new String[0] : query.split("&")) {
            if (p.startsWith("bytes=")) n = Long.parseLong(p.substring(6));
        }
        ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        ex.sendResponseHeaders(200, n == 0 ? -1 : n);
        byte[] chunk = new byte[64 * 1024];
        try (OutputStream out = ex.getResponseBody()) {
            for (long left = n; left > 0; left -= chunk.length) out.write(chunk, 0, (int) Math.min(left, chunk.length));
        } catch (IOException e) {
            // the speed test stops reading after its time window and closes the connection
        }
    }

    static String body(HttpExchange ex) throws IOException {
        return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    static String q(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
