package com.lordalio.man;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.robolectric.DefaultTestLifecycle;
import org.robolectric.util.ReflectionHelpers;

/**
 * The backend and the speed/location service for the tests, one server for the whole run: the
 * app reads its two addresses (backend.url, speed.url) once, before the first application starts.
 * Each test may replace an answer by path; every request is recorded.
 */
public class TestBackend extends DefaultTestLifecycle {
    public static final String NODES = "[{\"alissServer\":\"Dallas\",\"ip_web\":\"127.0.0.2\",\"countryAbbr\":\"US\",\"username\":\"u\",\"password\":\"p\",\"ownerPort\":\"udp:1194,tcp:443\"},"
            + "{\"alissServer\":\"London\",\"ip_web\":\"127.0.0.3\",\"countryAbbr\":\"GB\",\"username\":\"u\",\"password\":\"p\",\"ownerPort\":\"tcp:443\"},"
            + "{\"alissServer\":\"Tokyo\",\"ip_web\":\"127.0.0.5\",\"countryAbbr\":\"JP\",\"username\":\"u\",\"password\":\"p\",\"ownerPort\":\"udp:1194\"}]";
    public static final Map<String, MockResponse> answers = new ConcurrentHashMap<>();
    public static final CopyOnWriteArrayList<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    public static final MockWebServer server = new MockWebServer();

    static {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                String path = request.getPath().replaceAll("\\?.*", "");
                MockResponse answer = answers.get(path);
                if (answer != null) return answer;
                switch (path) {
                    case "/my/Vservers":
                        return json("{\"statusCode\":200,\"responseMsg\":\"ok\",\"returnData\":{\"vsArrays\":" + NODES + "}}");
                    case "/meta":
                        return json("{\"city\":\"Frankfurt\",\"country\":\"de\",\"latitude\":\"50.11\",\"longitude\":\"8.68\"}");
                    case "/__down":
                        return new MockResponse().setBody(new Buffer().write(new byte[300_000]));
                    default:
                        return json("{\"statusCode\":200,\"responseMsg\":\"ok\",\"returnData\":\"ok\"}");
                }
            }
        });
        try {
            server.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        String url = "http://127.0.0.1:" + server.getPort();
        System.setProperty("backend.url", url);
        System.setProperty("speed.url", url);
    }

    /** Runs before each test's application starts, as a new process would: answers, records, test switches and the VPN stand-in's listeners are reset. */
    public TestBackend() {
        answers.clear();
        requests.clear();
        a2.C0_2.noFill = false;
        de.blinkt.openvpn.core.OpenVPNService.failConnect = false;
        support.ConsentStatus.required = false;
        app.nativead.ConfigFlags.enabled = false;
        com.adjust.sdk.Adjust.getTrackedEvents().clear();
        app.ads.AppState.initialized = false;
        BeeApp.inForeground = true;
        for (app.ads.AdSlot slot : app.ads.AdSlot.slots) {
            slot.session = null;
        }
        app.vpn2.VpnState.listeners.clear();
        ((java.util.List) ReflectionHelpers.getStaticField(de.blinkt.openvpn.core.VpnStatus.class, "stateListeners")).clear();
        ((java.util.List) ReflectionHelpers.getStaticField(de.blinkt.openvpn.core.VpnStatus.class, "byteCountListeners")).clear();
        app.vpn2.VpnState.currentNode = null;
        de.blinkt.openvpn.core.VpnStatus.updateStateString("NOPROCESS", "", 0, de.blinkt.openvpn.core.ConnectionStatus.LEVEL_NOTCONNECTED);
    }

    /** After each test, as its process would end: stored settings, the loading flag and the app's lifecycle observer go. */
    @Override
    public void afterTest(java.lang.reflect.Method method) {
        // A postValue whose message the test's end dropped would block every later postValue
        ReflectionHelpers.setField(app.ads.NodeHelper.loadingChannel, "mPendingData", ReflectionHelpers.getStaticField(androidx.lifecycle.LiveData.class, "NOT_SET"));
        app.ads.NodeHelper.loadingChannel.setValue(Boolean.FALSE);
        androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle().removeObserver(BeeApp.Companion.getInstance());
        app.ads.Prefs.getPreferences().edit().clear().commit();
        super.afterTest(method);
    }

    public static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    /** The requests made to one path, in order. */
    public static java.util.List<RecordedRequest> requestsTo(String path) {
        java.util.List<RecordedRequest> list = new java.util.ArrayList<>();
        for (RecordedRequest r : requests) if (r.getPath().startsWith(path)) list.add(r);
        return list;
    }

    /** The tokens of the Adjust events tracked so far, in order. */
    public static String tokens() {
        StringBuilder s = new StringBuilder();
        for (com.adjust.sdk.AdjustEvent e : com.adjust.sdk.Adjust.getTrackedEvents()) s.append(e.getToken()).append(' ');
        return s.toString();
    }

}
