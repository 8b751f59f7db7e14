/*
 * Robolectric tests of the connect flow and the result screen. A node is put on
 * NodeHelper.nodeChannel before NodeConnectActivity starts. The service starts that Robolectric
 * records are then popped in order and run by hand. The tests check the built VpnState.config, the
 * next screen and its reason, tracked tokens, and the port test report posted to /my/Vstate.
 */
package com.lordalio.man;

import static org.junit.Assert.*;
import static com.lordalio.man.TestBackend.tokens;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.ads.NodeHelper;
import app.vpn2.VpnState;
import binding.ResultBinding;
import com.adjust.sdk.Adjust;
import com.lordalio.man.bean.NodeItem;
import de.blinkt.openvpn.activities.DisconnectVPN;
import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.VpnStatus;
import de.blinkt.openvpn.core.a_2;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class ConnectTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static NodeItem node(String alias, String cc, String ports) {
        return new NodeItem(alias, "127.0.0.2", cc, "u", "p", ports, 1000, 0);
    }

    private Intent service(Class<?> type) throws Exception {
        // Waits for a queued service start, then pops it, so consecutive calls see starts in the
        // order they happened.
        assertTrue(AppTestRunner.runUntil(() -> shadowOf(app).peekNextStartedService() != null));
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static Intent next(Activity activity) throws Exception {
        assertTrue(AppTestRunner.runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        return shadowOf(activity).getNextStartedActivity();
    }

    private NodeConnectActivity connect(NodeItem item) throws Exception {
        // Waits until VpnState.config is set and node loading is not in progress; a null loading
        // value passes, since only TRUE blocks.
        assertTrue(AppTestRunner.runUntil(() -> VpnState.config != null && !Boolean.TRUE.equals(NodeHelper.loadingChannel.getValue())));
        NodeHelper.nodeChannel.setValue(item);
        return Robolectric.buildActivity(NodeConnectActivity.class).setup().get();
    }

    /** The port test report: the node and the last attempt (port, protocol, result, time taken). */
    private static String report() throws Exception {
        // Waits for the first report request; its body is read only once here, so it is not
        // cloned.
        assertTrue(AppTestRunner.runUntil(() -> !TestBackend.requestsTo("/my/Vstate").isEmpty()));
        String sent = TestBackend.requestsTo("/my/Vstate").get(0).getBody().readUtf8();
        assertTrue(sent, sent.contains("\"pkgName\":\"com.lordalio.man\""));
        return sent.replaceAll(".*\"currentSerInfo\":\\{\"protocol\":(\\d),\"serversIp\":\"([^\"]*)\",\"webCountry\":\"(\\w+)\",\"alias_ser\":\"(\\w+)\",\"connValue\":(\\d),.*"
                + "\\{\"port\":(\\d+),\"protoConn\":(\\d),\"conCode\":(\\d),\"fadeTime\":(\\d+)\\}\\]\\}.*", "$1 $2 $3 $4 $5 $6 $7 $8 $9");
    }

    @Test
    public void connectsWithTwoPortsAndReports() throws Exception {
        NodeItem item = node("Dallas", "US", "udp:1194,tcp:443");
        VpnStatus.updateStateString("CONNECTED", "", 0, ConnectionStatus.LEVEL_CONNECTED);
        NodeConnectActivity activity = connect(item);
        // Running the disconnect service queues no new start right away; the OpenVPN start arrives
        // later, so service waits for it.
        Robolectric.buildService(DisconnectVPN.class, service(DisconnectVPN.class)).create().startCommand(0, 1);
        assertNull(shadowOf(app).peekNextStartedService());
        Intent start = service(OpenVPNService.class);
        n4.b_2 p = VpnState.config;
        assertEquals(p.G0.toString(), start.getStringExtra("de.blinkt.openvpn.profileUUID"));
        // The profile fields are joined into one string so a mismatch shows them all; udp:1194 is
        // expected with true and tcp:443 with false.
        assertEquals("Dallas 127.0.0.2 u p 5 127.0.0.2:1194:true 127.0.0.2:443:false",
                p.b + " " + p.x0 + " " + p.V + " " + p.U + " " + p.a + " " + p.p0[0].a + ":" + p.p0[0].b + ":" + p.p0[0].c
                        + " " + p.p0[1].a + ":" + p.p0[1].b + ":" + p.p0[1].c);
        assertSame(item, VpnState.currentNode);

        Robolectric.buildService(OpenVPNService.class, start).create().startCommand(0, 1);
        // Running the OpenVPN service is expected to lead to the result screen with reason
        // connect_success and a 2f3dfe token.
        assertEquals("connect_success", next(activity).getStringExtra("reason"));
        assertTrue(tokens(), tokens().contains("2f3dfe"));
        assertTrue(activity.isFinishing());
        String[] sent = report().split(" ");
        assertEquals("1 127.0.0.2 US Dallas 0 1194 1 0", String.join(" ", Arrays.copyOf(sent, 8)));
        // The last field is the elapsed time, which varies between runs, so only a lower bound of
        // 900 is checked.
        assertTrue(Integer.parseInt(sent[8]) >= 900);
    }

    @Test
    public void failedConnectOpensFailResult() throws Exception {
        // The started OpenVPN service fails, so the flow ends at connect_fail.
        OpenVPNService.failConnect = true;
        NodeConnectActivity activity = connect(node("Tokyo", "JP", "tcp:443"));
        Robolectric.buildService(OpenVPNService.class, service(OpenVPNService.class)).create().startCommand(0, 1);
        assertEquals("connect_fail", next(activity).getStringExtra("reason"));
        assertFalse(tokens().contains("2f3dfe"));
        String sent = report();
        // A tcp-only node gives protocol 2 and protoConn 2, with connValue and conCode 1 instead
        // of the success values 0.
        assertTrue(sent, sent.startsWith("2 127.0.0.2 JP Tokyo 1 443 2 1 "));
    }

    @Test
    public void portListIsParsedAndAProfileWithoutPortsIsNotStarted() throws Exception {
        // Only udp:1194 and TCP:8443 are expected to survive: the empty, portless and three-part
        // entries are dropped, and upper-case TCP still counts as tcp.
        connect(node("Dallas", "US", "udp:1194,,tcp,tcp:443:1,TCP:8443"));
        service(OpenVPNService.class);
        a_2[] ports = VpnState.config.p0;
        assertEquals(2, ports.length);
        assertEquals("1194 true 8443 false", ports[0].b + " " + ports[0].c + " " + ports[1].b + " " + ports[1].c);

        NodeConnectActivity none = connect(node("Dallas", "US", "udp"));
        // A node with no usable port still reaches the connected flag, but idling the looper shows
        // that no service start was queued.
        assertTrue(AppTestRunner.runUntil(none::getConnectedFlag));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).peekNextStartedService());
    }

    @Test
    public void backAsksThenLeavesOrDisconnects() throws Exception {
        // Before any service has started, confirming back simply finishes the activity.
        NodeConnectActivity waiting = connect(node("Dallas", "US", "udp:1194"));
        confirmBack(waiting);
        assertTrue(waiting.isFinishing());

        NodeConnectActivity started = connect(node("Dallas", "US", "udp:1194"));
        service(OpenVPNService.class);
        assertFalse(waiting.getConnectedFlag());
        // Once the OpenVPN service has started, confirming back keeps the activity open and starts
        // DisconnectVPN instead.
        confirmBack(started);
        assertFalse(started.isFinishing());
        service(DisconnectVPN.class);
    }

    private static void confirmBack(NodeConnectActivity activity) {
        // Back alone only opens a dialog; the confirm button decides what happens.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(activity.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonView).performClick();
    }

    private BeeResultActivity result(String reason) {
        // Clearing tracked events first limits tokens() to what this screen tracks.
        Adjust.getTrackedEvents().clear();
        return Robolectric.buildActivity(BeeResultActivity.class, new Intent(app, BeeResultActivity.class).putExtra("reason", reason)).setup().get();
    }

    @Test
    public void failResultRetriesOrToasts() throws Exception {
        NodeHelper.nodeChannel.setValue(node("Dallas", "US", "udp:1194"));
        BeeResultActivity failed = result("connect_fail");
        ResultBinding b = (ResultBinding) failed.getBinding();
        assertEquals(View.VISIBLE + " " + View.GONE, b.getFailLayout().getVisibility() + " " + b.getSuccessLayout().getVisibility());
        b.getRetryButton().performClick();
        // Retry with a node in the channel tracks three tokens, reopens NodeConnectActivity and
        // finishes.
        assertEquals("e001pi yh2req ADJUST_EVENT_TOKEN_1 ", tokens());
        assertEquals(NodeConnectActivity.class.getName(), shadowOf(failed).getNextStartedActivity().getComponent().getClassName());
        assertTrue(failed.isFinishing());

        // Without a node, retry tracks nothing, starts nothing and shows a toast before finishing.
        NodeHelper.nodeChannel.setValue(null);
        BeeResultActivity disconnected = result("disconnect");
        b = (ResultBinding) disconnected.getBinding();
        assertEquals(View.VISIBLE, b.getFailLayout().getVisibility());
        b.getRetryButton().performClick();
        assertEquals("", tokens());
        assertNull(shadowOf(disconnected).getNextStartedActivity());
        assertEquals("No available node servers~", ShadowToast.getTextOfLatestToast());
        assertTrue(disconnected.isFinishing());
    }

    @Test
    public void successResultTicksAndDoneOpensSpeedTest() throws Exception {
        VpnStatus.updateStateString("CONNECTED", "", 0, ConnectionStatus.LEVEL_CONNECTED);
        // The success layout shows this node's alias and the bee_jp flag derived from its JP code.
        VpnState.currentNode = node("Tokyo", "JP", "udp:1194");
        BeeResultActivity activity = result("connect_success");
        ResultBinding b = (ResultBinding) activity.getBinding();
        assertEquals(View.GONE + " " + View.VISIBLE + " Tokyo " + R.drawable.bee_jp, b.getFailLayout().getVisibility() + " "
                + b.getSuccessLayout().getVisibility() + " " + b.getAliasView().getText() + " " + shadowOf(b.getIvCountry().getDrawable()).getCreatedFromResId());
        assertEquals("e001pi 2iaels ", tokens());
        TextView time = b.getStatusView();
        // The timer has to reach 00:01 through 00:09 and then grow; comparing mm:ss strings works
        // because the format is fixed, e.g. 00:09 sorts before 00:10.
        assertTrue(AppTestRunner.runUntil(() -> time.getText().toString().matches("00:0[1-9]")));
        String first = time.getText().toString();
        assertTrue(AppTestRunner.runUntil(() -> time.getText().toString().compareTo(first) > 0));

        b.getDoneButton().performClick();
        assertTrue(tokens().endsWith("ADJUST_EVENT_TOKEN_2 "));
        Intent link = shadowOf(activity).getNextStartedActivity();
        // Done tracks a second token and opens LinkActivity with type 0.
        assertEquals(LinkActivity.class.getName() + " 0", link.getComponent().getClassName() + " " + link.getIntExtra("type", -1));
        assertTrue(activity.isFinishing());
    }
}
