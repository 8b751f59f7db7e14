/*
 * Robolectric tests of the server list. The answer for /my/Vservers is placed in
 * TestBackend.answers, and NodeHelper.fetchNodes loads it into the static nodeList and
 * nodeChannel. BeeServersActivity then renders rows, which show() reads back as "name delay
 * check|" text. load resets shared state before fetching and open waits for loading to finish, so
 * the order is load, then open, then reading rows. grant answers the permission request a row
 * click makes.
 */
package com.lordalio.man;

import static org.junit.Assert.*;
import static com.lordalio.man.TestBackend.tokens;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdController;
import app.ads.AdSlot;
import app.ads.NodeHelper;
import app.ads.PickNodeJob;
import binding.ServersBinding;
import com.lordalio.man.bean.NodeItem;
import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.VpnStatus;
import kotlin.Unit;
import okhttp3.mockwebserver.MockResponse;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class ServersTest {
    /**
     * Four nodes, two of them in the US, so loading with country US gives a Best Location group of
     * two.
     */
    private static final String NODES = "[" + node("Dallas", "2", "US") + "," + node("Miami", "4", "US") + ","
            + node("London", "3", "GB") + "," + node("Tokyo", "5", "JP") + "]";

    private static String node(String alias, String ip, String cc) {
        return "{\"alissServer\":\"" + alias + "\",\"ip_web\":\"127.0.0." + ip + "\",\"countryAbbr\":\"" + cc
                + "\",\"username\":\"u\",\"password\":\"p\",\"ownerPort\":\"udp:1194\"}";
    }

    /**
     * Wraps the node array in the envelope the app expects, with statusCode 200 and
     * returnData.vsArrays.
     */
    private static MockResponse list(String nodes) {
        return TestBackend.json("{\"statusCode\":200,\"responseMsg\":\"ok\",\"returnData\":{\"vsArrays\":" + nodes + "}}");
    }

    private static void idle() throws Exception {
        // Boolean.FALSE.equals keeps waiting while the value is still null; the assertion fails if
        // runUntil returns false.
        assertTrue(AppTestRunner.runUntil(() -> Boolean.FALSE.equals(NodeHelper.loadingChannel.getValue())));
    }

    /** Loads the node list anew from this answer, with no node selected. */
    private static void load(String country, MockResponse answer) throws Exception {
        // Pending looper work and any load already running finish before the state is reset, so an
        // earlier fetch cannot land after the new answer is set.
        shadowOf(Looper.getMainLooper()).idle();
        idle();
        NodeHelper.countryCode = country;
        // Cleared so that the node picked after this load can be observed.
        NodeHelper.nodeChannel.setValue(null);
        TestBackend.answers.put("/my/Vservers", answer);
        NodeHelper.fetchNodes();
        idle();
    }

    private static BeeServersActivity open() throws Exception {
        idle();
        BeeServersActivity activity = Robolectric.buildActivity(BeeServersActivity.class).setup().get();
        // The extra idle lets list observers render before the caller reads the rows.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static RecyclerView rows(BeeServersActivity activity) {
        // Idling first pushes pending adapter updates into the RecyclerView's children.
        shadowOf(Looper.getMainLooper()).idle();
        return ((ServersBinding) activity.getBinding()).getRecyclerView();
    }

    /** Each row: name, then for a node its delay text and whether it has the check mark. */
    private static String show(BeeServersActivity activity) {
        RecyclerView list = rows(activity);
        StringBuilder s = new StringBuilder();
        // Only laid-out children are read. Header rows have no tvDelay and print only their name,
        // so a result looks like "Best Location|Dallas 35ms on|".
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            s.append(((TextView) row.findViewById(R.id.tvName)).getText());
            TextView delay = row.findViewById(R.id.tvDelay);
            if (delay != null) {
                int check = shadowOf(((ImageView) row.findViewById(R.id.imgSelect)).getDrawable()).getCreatedFromResId();
                s.append(' ').append(delay.getText()).append(check == R.mipmap.ic_check_on ? " on" : "");
            }
            s.append('|');
        }
        return s.toString();
    }

    /** Answers the VPN permission request the screen made. */
    private static void grant(BeeServersActivity activity, int result) {
        // Request code 70 is the VPN permission. The plain getNextStartedActivity drains the same
        // start so that later checks see only what starts after the result.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(70, asked.requestCode);
        shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(asked.intent, result, null);
    }

    @Test
    public void listGroupsPingsPicksAndConnects() throws Exception {
        load("US", list(NODES));
        String sent = TestBackend.requestsTo("/my/Vservers").get(0).getBody().readUtf8();
        // The request body must carry the package name and a dateTimes field.
        assertTrue(sent, sent.contains("\"pkgName\":\"com.lordalio.man\"") && sent.contains("\"dateTimes\":"));
        BeeServersActivity activity = open();
        NodeItem picked = NodeHelper.nodeChannel.getValue();
        List<NodeItem> nodes = NodeHelper.nodeList;
        NodeItem dallas = nodes.get(1), miami = nodes.get(2);
        assertEquals("US", picked.getMNationCode());
        // The picked node is in the US and its delay is no larger than either US node's.
        assertTrue(picked.getMDelay() <= Math.min(dallas.getMDelay(), miami.getMDelay()));
        String expected = "";
        // Expected text is built from the live list: type 1 entries are headers with no delay, and
        // only the picked node gets " on".
        for (NodeItem n : nodes) expected += n.getMAlias() + (n.getType() == 1 ? "" : " " + n.getMDelay() + "ms" + (n == picked ? " on" : "")) + "|";
        assertEquals(expected, show(activity));
        assertTrue(expected, expected.matches("Best Location\\|Dallas .*\\|Miami .*\\|Other Location\\|London .*\\|Tokyo .*"));

        // Child 3 is the Other Location header, so clicking it starts nothing; child 4 is London,
        // which is selected and asks for permission.
        rows(activity).getChildAt(3).performClick();
        assertNull(shadowOf(activity).peekNextStartedActivity());
        rows(activity).getChildAt(4).performClick();
        assertEquals("London", NodeHelper.nodeChannel.getValue().getMAlias());
        grant(activity, Activity.RESULT_OK);
        assertEquals(NodeConnectActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private static NodeItem item(String alias, int delay) {
        return new NodeItem(alias, "127.0.0.9", "US", "u", "p", "udp:1194", delay, 0);
    }

    @Test
    public void delayColourBandsAndCheckMark() throws Exception {
        BeeServersActivity activity = open();
        // Delays sit on both sides of 200/201 and 500/501 to pin the colour band edges: 200 gets
        // one colour, 201 and 500 a second, 501 and -1 a third.
        List<NodeItem> nodes = Arrays.asList(item("a", 200), item("b", 201), item("c", 500), item("d", 501), item("e", -1));
        NodeHelper.nodeList.clear();
        NodeHelper.nodeList.addAll(nodes);
        NodeHelper.nodeChannel.setValue(nodes.get(2));
        // Loading is set to false as a finished fetch would set it, before the rows are read.
        NodeHelper.loadingChannel.setValue(false);
        RecyclerView list = rows(activity);
        int[] colours = new int[5];
        for (int i = 0; i < 5; i++) colours[i] = ((TextView) list.getChildAt(i).findViewById(R.id.tvDelay)).getCurrentTextColor();
        assertArrayEquals(new int[] {-21709, -10578433, -10578433, -49859, -49859}, colours);
        assertEquals("a 200ms|b 201ms|c 500ms on|d 501ms|e -1ms|", show(activity));
    }

    @Test
    public void picksLowestDelayElseRandomOther() throws Exception {
        NodeItem slow = item("slow", 300), fast = item("fast", 120), tie = item("tie", 120), other = item("other", 5);
        // The job is run directly: fast and tie share 120 ms and the earlier node wins, while
        // other is not chosen because the first list has a node.
        new PickNodeJob(Arrays.asList(slow, fast, tie), Collections.singletonList(other), null).invokeSuspend(Unit.INSTANCE);
        assertSame(fast, NodeHelper.nodeChannel.getValue());

        // With FR no node matches the country, so the list is one Other Location header followed
        // by all four nodes. The pick among them is random, so only membership is asserted.
        load("FR", list(NODES));
        List<String> names = new java.util.ArrayList<>();
        for (NodeItem n : NodeHelper.nodeList) names.add(n.getMAlias());
        assertEquals(Arrays.asList("Other Location", "Dallas", "Miami", "London", "Tokyo"), names);
        assertTrue(NodeHelper.nodeList.subList(1, 5).contains(NodeHelper.nodeChannel.getValue()));
    }

    @Test
    public void refreshSpinsAndEmptyOrFailedAnswerLeavesListEmpty() throws Exception {
        BeeServersActivity activity = open();
        // footerView and addButton are read through getValue and cast to the spinner animator and
        // the refresh view.
        ObjectAnimator spinner = (ObjectAnimator) activity.footerView.getValue();
        View refresh = (View) activity.addButton.getValue();
        int asked = TestBackend.requestsTo("/my/Vservers").size();
        // For an empty list and for HTTP 500 alike, the click starts the spinner, the load then
        // pauses it and no rows remain; each click sends exactly one request.
        for (MockResponse answer : Arrays.asList(list("[]"), new MockResponse().setResponseCode(500))) {
            TestBackend.answers.put("/my/Vservers", answer);
            refresh.performClick();
            assertTrue(spinner.isStarted() && !spinner.isPaused());
            idle();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(spinner.isPaused());
            assertEquals(0, rows(activity).getAdapter().getItemCount());
        }
        assertEquals(asked + 2, TestBackend.requestsTo("/my/Vservers").size());
    }

    @Test
    public void permissionRefusedOrNodeGoneStaysOrToasts() throws Exception {
        BeeServersActivity activity = open();
        // Child 1 is the first node under the header; a cancelled permission starts nothing and
        // keeps the screen open.
        rows(activity).getChildAt(1).performClick();
        grant(activity, Activity.RESULT_CANCELED);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        rows(activity).getChildAt(1).performClick();
        // The node is cleared between the click and the result, so the grant finds nothing, toasts
        // and closes the screen.
        NodeHelper.nodeChannel.setValue(null);
        grant(activity, Activity.RESULT_OK);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("No available node servers~", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOffersExitAd() throws Exception {
        ActivityController<BeeServersActivity> alone = Robolectric.buildActivity(BeeServersActivity.class).setup();
        // Not connected and with no ad loaded, back simply finishes.
        alone.get().getOnBackPressedDispatcher().onBackPressed();
        assertTrue(alone.get().isFinishing());
        alone.destroy();

        // Connected status plus an EXTRA ad whose session exists and is inactive means back does
        // not finish at once. After idling, TestBackend has logged the "2f3dfe" token and the
        // screen finishes.
        VpnStatus.updateStateString("CONNECTED", "", 0, ConnectionStatus.LEVEL_CONNECTED);
        AdController.loadAd(AdSlot.EXTRA);
        assertTrue(AppTestRunner.runUntil(() -> AdSlot.EXTRA.session != null && !AdSlot.EXTRA.session.active));
        Robolectric.buildActivity(MainActivity.class).setup();
        BeeServersActivity activity = open();
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tokens(), tokens().contains("2f3dfe"));
        assertTrue(activity.isFinishing());
    }
}
