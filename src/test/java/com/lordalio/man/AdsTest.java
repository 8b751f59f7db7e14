/*
 * Robolectric tests for ad config, slot loading and showing, and install-referrer handling. A
 * config JSON stored under APP_CONFIG is applied by running LoadConfigJob. The tests then drive
 * AdController.loadAd and showAd and wait with runUntil, checking slot sessions, the callback
 * names gathered in calls, Adjust's tracked events and TestBackend requests. Static flags are set
 * directly by each test, and after each test the stored config and referrer are removed and the
 * default config is reloaded.
 */
package com.lordalio.man;

import static com.lordalio.man.AppTestRunner.runUntil;
import static org.junit.Assert.*;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.widget.TextView;

import a2.C0_2;
import app.ads.*;
import app.nativead.ConfigFlags;
import app.vpn2.VpnState;
import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.lordalio.man.bean.NodeItem;
import com.lordalio.man.common.BeeNativeLayout;
import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.VpnStatus;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.*;
import kotlin.jvm.functions.Function0;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

@RunWith(AppTestRunner.class)
public class AdsTest {
    // CONNECT: c1 (weight 1) then c2 (weight 2); EXTRA: x1 (weight 5)
    private static final String TWO_SLOTS = "{\"beeAds\":[{\"position\":\"CONNECT\",\"enabled\":true,\"ads\":[{\"type\":\"int\",\"id\":\"c1\",\"weight\":1},"
            + "{\"type\":\"int\",\"id\":\"c2\",\"weight\":2}]},{\"position\":\"EXTRA\",\"enabled\":true,\"ads\":[{\"type\":\"int\",\"id\":\"x1\",\"weight\":5}]}],\"bestNationCodes\":\"GB\"}";
    private final List<String> calls = new ArrayList<>();

    @After
    public void restore() {
        // Without APP_CONFIG the reload applies the default config, whose START items the first
        // test expects.
        Prefs.getPreferences().edit().remove("APP_CONFIG").remove("InstallReferrer").commit();
        loadConfig();
    }

    private static void loadConfig() {
        // Runs the job's body directly on the test thread with no continuation; the tests read the
        // slots as soon as this returns.
        new LoadConfigJob(BeeApp.instance, null).invokeSuspend(Unit.INSTANCE);
    }

    private static void config(String json) {
        Prefs.putString("APP_CONFIG", json);
        loadConfig();
    }

    private static NodeSession load(AdSlot slot) throws InterruptedException {
        AdController.loadAd(slot);
        // The session is captured before waiting, since the slot clears its session when every
        // item fails, as the third test shows.
        NodeSession s = slot.session;
        assertTrue(runUntil(() -> !s.active));
        return s;
    }

    private static String events() {
        StringBuilder b = new StringBuilder();
        // Each event gives its token followed by its callback parameters, e.g.
        // ownrhz{Velocitydone=c1, Velocitylocal=CONNECT}; events are space-separated and the final
        // space is trimmed.
        for (AdjustEvent e : Adjust.getTrackedEvents()) b.append(e.getToken()).append(e.getCallbackParameters()).append(' ');
        return b.toString().trim();
    }

    private static NodeItem node(String alias, String country) {
        return new NodeItem(alias, "127.0.0.2", country, "u", "p", "udp:1194", 1000, 0);
    }

    private Function0 call(String name) {
        return () -> calls.add(name);
    }

    @Test
    public void configEnablesSlotsGivesItemsAndGroupsServersByBestNation() throws Exception {
        AdSlot.START.items = Collections.emptyList();
        loadConfig();
        // Emptying START first shows that these items come from the reload: an open item of weight
        // 2 comes before an int item of weight 1.
        assertEquals("[AdsItem(type=open, id=unit-start-open, weight=2), AdsItem(type=int, id=unit-start-int, weight=1)]", AdSlot.START.items.toString());
        // Only the enabled flags contain "true", so both slots are disabled while their items and
        // the best-nation code are still parsed.
        config(TWO_SLOTS.replace("true", "false"));
        assertEquals("false [AdsItem(type=int, id=x1, weight=5)] GB", AdSlot.EXTRA.enabled + " " + AdSlot.EXTRA.items + " " + NodeHelper.countryCode);
        List<NodeItem> nodes = new ArrayList<>(List.of(node("Dallas", "US"), node("London", "GB")));
        // sortNodes suspends, so it runs in an async on the main scope, which runUntil's looper
        // idling drives to completion.
        Deferred<?> sorted = BuildersKt.async(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, c) -> NodeListSorterKt.sortNodes(scope, nodes, (Continuation) c));
        assertTrue(runUntil(sorted::isCompleted));
        assertEquals("[Best Location, London, Other Location, Dallas]", ((List<NodeItem>) sorted.getCompleted()).stream().map(NodeItem::getMAlias).collect(Collectors.toList()).toString());
    }

    @Test
    public void loadTriesItemsInOrderUntilOneFillsOneSessionAtATime() throws Exception {
        config(TWO_SLOTS);
        // A connected VPN lets the slot load, as ConfigFlags.enabled does in the next test.
        VpnStatus.updateStateString("CONNECTED", "", 0, ConnectionStatus.LEVEL_CONNECTED);
        // C0_2.noFill is set only around the first loadAd. The assertions below expect c1 to be
        // tried without success, then c2 (list order, not weight order) to end the session after
        // two tries.
        C0_2.noFill = true;
        AdController.loadAd(AdSlot.CONNECT);
        C0_2.noFill = false;
        NodeSession s = AdSlot.CONNECT.session;
        // A load while a session is still active keeps that session.
        AdController.loadAd(AdSlot.CONNECT);
        assertSame(s, AdSlot.CONNECT.session);
        assertTrue(runUntil(() -> !s.active));
        assertEquals("c2 2 INTERSTITIAL", s.done + " " + s.count + " " + s.status);
        // One ownrhz event per item tried, then puh9b0 for c2 alone.
        assertEquals("ownrhz{Velocitydone=c1, Velocitylocal=CONNECT} ownrhz{Velocitydone=c2, Velocitylocal=CONNECT} "
                + "puh9b0{Velocitydone=c2, Velocitycome=com.google.ads.mediation.admob.AdMobAdapter, Velocitylocal=CONNECT}", events());
    }

    @Test
    public void loadNeedsAdsAllowedAndFreesTheSlotWhenItemsRunOut() throws Exception {
        config(TWO_SLOTS);
        AdController.loadAd(AdSlot.CONNECT);
        // Neither a connected VPN nor ConfigFlags.enabled is set, so no session starts.
        assertNull(AdSlot.CONNECT.session);
        ConfigFlags.enabled = true;
        C0_2.noFill = true;
        AdController.loadAd(AdSlot.CONNECT);
        // When every item fails, the slot's session is cleared, so this waits on the slot itself.
        assertTrue(runUntil(() -> AdSlot.CONNECT.session == null));
        assertEquals("ownrhz{Velocitydone=c1, Velocitylocal=CONNECT} ownrhz{Velocitydone=c2, Velocitylocal=CONNECT}", events());
        C0_2.noFill = false;
        assertEquals("c1", load(AdSlot.CONNECT).done);
    }

    @Test
    public void showPicksTheHighestWeightShowsItReloadsAndReportsThePaidValue() throws Exception {
        config(TWO_SLOTS);
        VpnStatus.updateStateString("CONNECTED", "", 0, ConnectionStatus.LEVEL_CONNECTED);
        VpnState.currentNode = node("Dallas", "US");
        NodeSession connect = load(AdSlot.CONNECT), extra = load(AdSlot.EXTRA);
        // The loaded ads are c1 in CONNECT (weight 1) and x1 in EXTRA (weight 5). x1 is shown, so
        // EXTRA starts reloading while CONNECT keeps its session, and done and finish run only
        // later.
        AdController.showAd(AdSlot.CONNECT, Robolectric.buildActivity(Activity.class).setup().get(), null, call("done"), call("finish"), 0);
        assertTrue(calls.isEmpty());
        assertSame(connect, AdSlot.CONNECT.session);
        assertTrue(AdSlot.EXTRA.session.active);
        // Expected paid entry: the current node's address, the shown unit x1, and value 2000 at
        // precision 2.
        String paid = "\"adValuesDataList\":[{\"serverIp\":\"127.0.0.2\",\"adunit\":\"x1\",\"currencyUnit\":\"USD\",\"precisionType\":2,\"adValue\":2000,\"adcode\":\"admob\",\"adformat\":\"int\"}]";
        // The body is cloned because reading an okio buffer consumes it, and this check repeats on
        // each pass.
        assertTrue(runUntil(() -> calls.size() == 2 && TestBackend.requestsTo("/my/Vreport").stream().anyMatch(r -> r.getBody().clone().readUtf8().contains(paid))));
        assertEquals("[done, finish]", calls.toString());
        assertTrue(events(), events().contains("2f3dfe{Velocitydone=x1, Velocitycome=com.google.ads.mediation.admob.AdMobAdapter, Velocitylocal=EXTRA}"));
    }

    @Test
    public void showFinishesAtOnceWhenNothingIsShownAndMaskDropsCallbacks() throws Exception {
        loadConfig();
        // The first three calls each end at once through finish: ads not allowed, nothing loaded,
        // then the app in the background.
        AdController.showAd(AdSlot.CONNECT, null, null, null, call("off"), 0);
        ConfigFlags.enabled = true;
        AdController.showAd(AdSlot.CONNECT, null, null, null, call("empty"), 0);
        NodeSession connect = load(AdSlot.CONNECT), home = load(AdSlot.HOME);
        BeeApp.inForeground = false;
        AdController.showAd(AdSlot.CONNECT, null, null, null, call("background"), 0);
        BeeApp.inForeground = true;
        // With mask 8|16 the ad is shown, per the later 2f3dfe event, yet neither done nor finish
        // is recorded.
        AdController.showAd(AdSlot.CONNECT, Robolectric.buildActivity(Activity.class).setup().get(), null, call("done"), call("finish"), 8 | 16);
        BeeNativeLayout layout = new BeeNativeLayout(BeeApp.instance, null);
        // With mask 4 the HOME ad is used, yet the layout keeps no native ad.
        AdController.showAd(AdSlot.HOME, null, layout, null, null, 4);
        assertTrue(runUntil(() -> events().contains("2f3dfe")));
        assertEquals("[off, empty, background]", calls.toString());
        assertNotSame(connect, AdSlot.CONNECT.session);
        assertNotSame(home, AdSlot.HOME.session);
        assertNull(layout.getNativeAd());
    }

    @Test
    public void mainScreenNativeSlotFillsOnResumeAndIsReleasedOnDestroy() throws Exception {
        loadConfig();
        ConfigFlags.enabled = true;
        // HOME is loaded before MainActivity is set up, so setup, which includes resume, can bind
        // the ready ad and give the slot a new session.
        NodeSession home = load(AdSlot.HOME);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        BeeNativeLayout layout = main.get().getBinding().getNativeLayout();
        assertEquals("Ad: unit-home-nav", ((TextView) layout.findViewById(R.id.headlineText)).getText().toString());
        assertNotSame(home, AdSlot.HOME.session);
        main.pause().stop().destroy();
        assertEquals(0, layout.getChildCount());
        assertNull(layout.getNativeAd());
    }

    @Test
    public void exitAdShowsWhenLeavingASecondLevelScreen() throws Exception {
        loadConfig();
        ConfigFlags.enabled = true;
        load(AdSlot.EXTRA);
        // MainActivity is started first so that settings opens above it as a second-level screen.
        Robolectric.buildActivity(MainActivity.class).setup();
        BeeSettingActivity settings = Robolectric.buildActivity(BeeSettingActivity.class).setup().get();
        settings.getOnBackPressedDispatcher().onBackPressed();
        // Back does not finish at once; finishing waits for the EXTRA exit ad.
        assertFalse(settings.isFinishing());
        assertTrue(runUntil(settings::isFinishing));
        assertTrue(events(), events().contains("2f3dfe{Velocitydone=unit-extra-int"));
    }

    /**
     * Test client: startConnection reports the configured code synchronously, a null referrer
     * makes getInstallReferrer throw RemoteException, and endConnection sets ended.
     */
    private static class Client extends InstallReferrerClient {
        final int code;
        final String referrer;
        boolean ended;

        Client(int code, String referrer) {
            this.code = code;
            this.referrer = referrer;
        }

        public boolean isReady() {
            return true;
        }

        public void startConnection(InstallReferrerStateListener listener) {
            listener.onInstallReferrerSetupFinished(code);
        }

        public void endConnection() {
            ended = true;
        }

        public ReferrerDetails getInstallReferrer() throws RemoteException {
            if (referrer == null) throw new RemoteException("gone");
            Bundle b = new Bundle();
            b.putString("install_referrer", referrer);
            return new ReferrerDetails(b);
        }
    }

    @Test
    public void installReferrerIsStoredAndTrackedAndTheConnectionEnded() {
        Client c = new Client(InstallReferrerClient.InstallReferrerResponse.OK, "utm_source=test");
        // The client reports synchronously, so the listener's work is done before the next
        // assertion.
        c.startConnection(new ReferrerListener(c));
        assertEquals("utm_source=test", Prefs.getString("InstallReferrer"));
        assertEquals("ADJUST_EVENT_TOKEN{Velocityurl=utm_source=test}", events());
        assertTrue(c.ended);
    }

    @Test
    public void referrerFailuresStoreNothingAndStillEndTheConnection() {
        // BeeApp's start used the real client: no Play Store here, so its setup was not OK
        assertNull(Prefs.getString("InstallReferrer"));
        // One client fails setup with an unsupported-feature code; the other gets code 0 but
        // throws when the details are read.
        for (Client c : new Client[]{new Client(InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED, "x"), new Client(0, null)}) {
            c.startConnection(new ReferrerListener(c));
            assertTrue(c.ended);
        }
        assertNull(Prefs.getString("InstallReferrer"));
        assertEquals("", events());
    }
}
