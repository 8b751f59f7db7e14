/*
 * Robolectric tests of MainActivity. Each test sets the selected node and country through main(),
 * which builds and sets up the activity. The tests then drive it with clicks, VPN level reports,
 * permission results and lifecycle moves, checking binding views, started intents and services,
 * dialogs, toasts and the shared preference keys. Preferences and NodeHelper channels are static
 * and outlive a test, so a test clears the keys it checks before starting.
 */
package com.lordalio.man;

import static com.lordalio.man.AppTestRunner.runUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import app.ads.NodeHelper;
import app.ads.Prefs;
import app.dialog.PromptDialog;
import app.dialog.RatingDialog;
import app.nativead.AppConstants;
import app.screens.ServersActionListener;
import com.lordalio.man.bean.NodeItem;
import databinding.MainBinding;
import de.blinkt.openvpn.activities.DisconnectVPN;
import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.VpnStatus;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

@RunWith(AppTestRunner.class)
public class MainScreenTest {
    /**
     * The JP country code is what makes the bee image resolve to bee_jp.
     */
    private static final NodeItem TOKYO = new NodeItem("Tokyo", "127.0.0.5", "JP", "u", "p", "udp:1194", 1000, 0);
    private final SharedPreferences prefs = Prefs.getPreferences();
    /**
     * Formatted the way the stored day keys are; Locale.ENGLISH keeps the digits ASCII whatever
     * the default locale is.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());

    @Test
    public void mainScreenShowsServerGuideAndFollowsVpnLevel() throws Exception {
        // Without a CONNECT_DAY entry the guide animation shows; a connect recorded today hides
        // it, as the permission test shows.
        prefs.edit().remove("CONNECT_DAY").commit();
        ActivityController<MainActivity> main = main(TOKYO);
        MainBinding b = main.get().getBinding();
        assertEquals("Tokyo", b.getInfoText().getText().toString());
        assertEquals(R.drawable.bee_jp, shadowOf(b.getBeeImage().getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, b.getGuideAnimation().getVisibility());
        report(ConnectionStatus.LEVEL_CONNECTED);
        assertEquals("connected", b.getStatusText().getText().toString());
        assertEquals(R.mipmap.big_orange, image(b.getConnectButton()));
        // A connecting level that arrives after connected leaves the status text at "connected".
        report(ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET);
        assertEquals("connected", b.getStatusText().getText().toString());
        report(ConnectionStatus.LEVEL_NOTCONNECTED);
        assertEquals("Tap to connect", b.getStatusText().getText().toString());
        assertEquals(R.mipmap.big_orange_not, image(b.getConnectButton()));
        main.pause().stop().destroy();
        // Once destroyed, the activity is no longer registered with VpnState, so later reports
        // cannot reach it.
        assertFalse(app.vpn2.VpnState.listeners.contains(main.get()));
    }

    @Test
    public void menuButtonsOpenServersSpeedLocationAndSettings() throws Exception {
        MainActivity main = main(TOKYO).get();
        MainBinding b = main.getBinding();
        StringBuilder opened = new StringBuilder();
        // Each click is followed by taking its started intent: the short class name plus the
        // "type" extra (-1 when absent). Speed and menu both open LinkActivity, with type 0 and
        // type 1.
        for (View button : new View[] {b.getServerLayout(), b.getSpeedIcon(), b.getMenuIcon(), b.getMoreIcon()}) {
            button.performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            opened.append(next.getComponent().getShortClassName()).append(next.getIntExtra("type", -1)).append(' ');
        }
        assertEquals(".BeeServersActivity-1 .LinkActivity0 .LinkActivity1 .BeeSettingActivity-1 ", opened.toString());
    }

    @Test
    public void connectAsksPermissionRecordsDayAndOpensConnectScreen() throws Exception {
        prefs.edit().remove("CONNECT_DAY").commit();
        MainActivity main = main(TOKYO).get();
        // A non-null prepare intent means permission is still needed, so the click asks for it
        // with request code 70.
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.PREPARE"));
        main.getBinding().getConnectButton().performClick();
        ShadowActivity.IntentForResult ask = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(70, ask.requestCode);
        // The day is recorded only once the permission result comes back, not on the click.
        assertNull(prefs.getString("CONNECT_DAY", null));
        shadowOf(main).receiveResult(ask.intent, Activity.RESULT_OK, null);
        assertEquals(today, prefs.getString("CONNECT_DAY", null));
        assertEquals(View.GONE, main.getBinding().getGuideAnimation().getVisibility());
        assertEquals(NodeConnectActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // A second main screen built the same day also starts with the guide hidden.
        assertEquals(View.GONE, main(TOKYO).get().getBinding().getGuideAnimation().getVisibility());
    }

    @Test
    public void connectRefusedOrWithoutServerOpensNothing() throws Exception {
        prefs.edit().remove("CONNECT_DAY").commit();
        MainActivity main = main(null).get();
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.PREPARE"));
        main.getBinding().getConnectButton().performClick();
        // A refused permission records no day.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertNull(prefs.getString("CONNECT_DAY", null));
        // A null prepare result means permission is already held; with no node selected the click
        // only toasts and starts nothing.
        ShadowVpnService.setPrepareResult(null);
        main.getBinding().getConnectButton().performClick();
        assertEquals("No available node servers~", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void connectWhileTunnelUpAsksThenDisconnectsToResultScreen() throws Exception {
        MainActivity main = main(TOKYO).get();
        report(ConnectionStatus.LEVEL_CONNECTED);
        main.getBinding().getConnectButton().performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        // While connected, the connect button asks first. One dialog button dismisses it with no
        // effect, and the other starts BeeResultActivity with reason "disconnect" plus exactly one
        // service.
        assertTrue(prompt instanceof PromptDialog && prompt.isShowing());
        prompt.findViewById(2131296779).performClick();
        assertFalse(prompt.isShowing());
        main.getBinding().getConnectButton().performClick();
        ShadowDialog.getLatestDialog().findViewById(2131296781).performClick();
        Intent result = shadowOf(main).getNextStartedActivity();
        assertEquals(BeeResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("disconnect", result.getStringExtra("reason"));
        assertNull(shadowOf(main).getNextStartedActivity());
        Intent stop = shadowOf(main.getApplication()).getNextStartedService();
        assertNull(shadowOf(main.getApplication()).getNextStartedService());
        // Running DisconnectVPN with the captured intent and then idling the looper brings the
        // status back to "Tap to connect".
        Robolectric.buildService(DisconnectVPN.class, stop).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Tap to connect", main.getBinding().getStatusText().getText().toString());
    }

    @Test
    public void regionCnShowsBlockingDialogWithExitButton() throws Exception {
        // Set before setup, so the region check sees CN; the dialog has style 0, cannot be
        // cancelled, and its exit listener carries action 1.
        AppConstants.COUNTRY_CODE = "CN";
        Robolectric.buildActivity(MainActivity.class).setup();
        RatingDialog region = (RatingDialog) ShadowDialog.getLatestDialog();
        assertTrue(region.isShowing() && region.style == 0 && !shadowOf(region).isCancelable());
        View.OnClickListener exit = shadowOf((View) region.findViewById(2131296781)).getOnClickListener();
        assertEquals(1, ((ServersActionListener) exit).action);
    }

    @Test
    public void ratingDialogShowsOnceADayOnReturnWhileConnected() throws Exception {
        // Clears both keys so the daily rule starts fresh. A return while not connected shows
        // nothing, and a return while connected shows style 1 and stores today. Later returns,
        // even on a new activity, add no dialog, so exactly one is shown.
        prefs.edit().remove("RATED").remove("RATE_SHOW_DAY").commit();
        ActivityController<MainActivity> main = main(TOKYO);
        main.pause().stop().restart().resume();
        assertNull(ShadowDialog.getLatestDialog());
        report(ConnectionStatus.LEVEL_CONNECTED);
        main.pause().stop().restart().resume();
        RatingDialog rate = (RatingDialog) ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing() && rate.style == 1);
        assertEquals(today, prefs.getString("RATE_SHOW_DAY", null));
        main.pause().stop().restart().resume();
        main(TOKYO).pause().stop().restart().resume();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    private ActivityController<MainActivity> main(NodeItem node) throws Exception {
        // Waits for any node load in flight so that a late fetch cannot overwrite the node set
        // next; DE keeps the CN dialog away.
        runUntil(() -> !NodeHelper.loadingChannel.getValue());
        NodeHelper.nodeChannel.setValue(node);
        AppConstants.COUNTRY_CODE = "DE";
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static void report(ConnectionStatus level) {
        // Idling the main looper delivers the state change to listeners before the caller asserts.
        VpnStatus.updateStateString(level.name(), "", 0, level);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int image(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
