/*
 * Checks app start-up and the screens that lead to the main screen. The cases cover what one
 * onCreate wires, the splash progress and its start ad, hot starts, the privacy consent flow, and
 * what moving to the background and back does to a half-open tunnel. The tests share the app
 * instance and the stored preferences. TestBackend answers the app's requests and resets the
 * shared switches before each test. The waits use runUntil, so their asserts depend on state the
 * app reaches asynchronously.
 */
package com.lordalio.man;

import static androidx.lifecycle.Lifecycle.Event.ON_RESUME;
import static androidx.lifecycle.Lifecycle.Event.ON_STOP;
import static com.lordalio.man.AppTestRunner.runUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.IInterface;
import android.text.Spanned;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import app.ads.*;
import app.nativead.AppConstants;
import app.nativead.ConfigFlags;
import app.screens.UrlSpan;
import app.vpn2.VpnState;
import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;
import com.google.android.gms.ads.AdActivity;
import de.blinkt.openvpn.activities.DisconnectVPN;
import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.E_2;
import de.blinkt.openvpn.core.H_2;
import de.blinkt.openvpn.core.VpnStatus;
import java.util.ArrayList;
import java.util.List;
import monitor.ActivityLifecycleTracker;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(AppTestRunner.class)
public class StartupTest {
    private final BeeApp app = BeeApp.instance;
    private final SharedPreferences prefs = Prefs.getPreferences();

    @Test
    public void appStartWiresServicesConfigAndReferrer() throws Exception {
        // The app the runner already started may still be loading nodes; waiting here keeps that
        // load from finishing during this test's own onCreate.
        runUntil(() -> !NodeHelper.loadingChannel.getValue());
        // Registering the store package, its service and the bind intent filter lets the app's
        // bindService resolve to the stub below instead of failing.
        ComponentName play = new ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        PackageInfo store = new PackageInfo();
        store.packageName = play.getPackageName();
        store.versionCode = 80837300;
        shadowOf(app.getPackageManager()).installPackage(store);
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(play);
        shadowOf(app.getPackageManager()).addIntentFilterForService(play, new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        // A one-element array so the anonymous stub can count calls; the count proves the referrer
        // is asked once across both onCreate calls.
        int[] asked = {0};
        shadowOf(app).setComponentNameAndServiceForBindService(play, new IGetInstallReferrerService.Stub() {
            public Bundle c(Bundle in) {
                asked[0]++;
                Bundle out = new Bundle();
                out.putString("install_referrer", "utm_source=ads");
                return out;
            }

            // Returning this makes the Binder client use the stub directly, so no Parcel round
            // trip is needed.
            public IInterface queryLocalInterface(String descriptor) {
                return this;
            }
        });
        // No stored referrer forces a query; the cached config disables the CONNECT slot and names
        // JP as the best country.
        prefs.edit().remove("InstallReferrer").putString("APP_CONFIG", "{\"beeAds\":[{\"position\":\"CONNECT\",\"enabled\":false,\"ads\":[]}],\"bestNationCodes\":\"JP\"}").commit();
        TestBackend.answers.put("/meta", TestBackend.json("{\"country\":\"us\"}"));
        TestBackend.requests.clear();
        // Nulling the config gives the wait below something to detect. The CONNECTED preset means
        // the NOTCONNECTED level the listener sees can only come from what onCreate forwards.
        VpnState.config = null;
        VpnState.currentLevel = ConnectionStatus.LEVEL_CONNECTED;
        List<Object> seen = new ArrayList<>();
        VpnState.listeners.add((H_2) (s, m, r, level, i) -> seen.add(level));
        E_2 counter = (in, out, a, b) -> seen.add(in);
        VpnState.byteCountListeners.add(counter);
        // The app is removed first so that counting observers after onCreate shows it adds exactly
        // one.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.removeObserver(app);
        int observers = process.getObserverCount();

        app.onCreate();
        // The country code "us" from /meta is stored upper-cased as "US"; seen needs one level and
        // one byte count.
        assertTrue(runUntil(() -> VpnState.config != null && "US".equals(AppConstants.COUNTRY_CODE) && "JP".equals(NodeHelper.countryCode)
                && !NodeHelper.loadingChannel.getValue() && prefs.contains("InstallReferrer") && seen.size() == 2));
        // Unregistered so byte counts after this point cannot change seen.
        VpnState.byteCountListeners.remove(counter);
        // Adjust keeps its config in a private static field; reading it shows onCreate initialised
        // the SDK with this app and token.
        AdjustConfig adjust = ReflectionHelpers.getStaticField(Adjust.class, "config");
        assertSame(app, adjust.context);
        assertEquals("adjust-app-token", adjust.appToken);
        assertTrue(((List<?>) ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks")).stream().anyMatch(c -> c instanceof ActivityLifecycleTracker));
        assertEquals("utm_source=ads", prefs.getString("InstallReferrer", null));
        assertTrue(Adjust.getTrackedEvents().stream().anyMatch(e -> e.getToken().equals("ADJUST_EVENT_TOKEN")));
        // Order matters: the state listener fires before the byte-count listener.
        assertEquals(List.of(ConnectionStatus.LEVEL_NOTCONNECTED, 0L), seen);
        assertTrue(AppConstants.HAS_GMS);
        assertFalse(AdSlot.CONNECT.enabled);
        // Exactly one node list request, since the records were cleared before onCreate.
        assertEquals(1, TestBackend.requestsTo("/my/Vservers").size());
        assertEquals(observers + 1, process.getObserverCount());

        // Referrer stored, no cached config: the referrer is not asked again and the bundled config applies.
        prefs.edit().remove("APP_CONFIG").commit();
        TestBackend.answers.put("/meta", TestBackend.json("{\"country\":\"gb\"}"));
        // The same instance is started again; the stored referrer and the missing cached config
        // change what this run does.
        app.onCreate();
        assertTrue(runUntil(() -> "US".equals(NodeHelper.countryCode) && "GB".equals(AppConstants.COUNTRY_CODE)));
        assertFalse(AppConstants.HAS_GMS);
        assertTrue(AdSlot.CONNECT.enabled);
        // The START slot's units now come from the config that ships with the app.
        assertEquals("unit-start-open", AdSlot.START.items.get(0).getId());
        // Still one call: with a stored referrer the service is not bound again.
        assertEquals(1, asked[0]);
    }

    @Test
    public void splashRunsProgressThenOffersStartAdAndOpensMain() throws Exception {
        // Agreement stored up front, so the splash skips the privacy screen.
        prefs.edit().putBoolean("AGREE_TERM", true).commit();
        ConfigFlags.enabled = true;
        AdController.loadAd(AdSlot.START);
        // The START ad counts as loaded once its session exists and is no longer active.
        assertTrue(runUntil(() -> AdSlot.START.session != null && !AdSlot.START.session.active));
        // Cleared so the assert below shows the splash requested consent itself.
        AppState.consentStatus.getValue().requested = false;
        long start = System.currentTimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ProgressBar bar = splash.getBinding().getProgressBar();
        TextView text = splash.getBinding().getProgressText();
        assertTrue(AppState.initialized && AppState.consentStatus.getValue().requested);
        assertEquals(10000, bar.getMax());
        assertTrue(runUntil(() -> bar.getProgress() >= 5000));
        // The text is progress/100 as a percent; at 5000 of 10000 it reads "50%".
        assertEquals(bar.getProgress() / 100 + "%", text.getText().toString());
        // Back is swallowed while the progress runs: the splash keeps going.
        splash.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(splash.isFinishing());
        assertTrue(runUntil(splash::isFinishing));
        // At least 9900 ms since start, taken before the splash was built.
        assertTrue(System.currentTimeMillis() - start >= 9900);
        assertEquals("100%", text.getText().toString());
        // The same token ToolScreensTest.shown matches for a shown ad.
        assertTrue(Adjust.getTrackedEvents().stream().anyMatch(e -> e.getToken().equals("2f3dfe")));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Only one activity is started: the main screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void hotStartDoesNotOpenASecondMainScreen() {
        prefs.edit().putBoolean("AGREE_TERM", true).commit();
        // A country code is set so the main screen can set up without waiting for a lookup.
        AppConstants.COUNTRY_CODE = "DE";
        // A main screen already exists, so the splash's main flow must only finish itself.
        Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().startMainFlow();
        assertTrue(splash.get().isFinishing());
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        splash.destroy();
    }

    @Test
    public void firstLaunchWaitsForPrivacyConsent() {
        // With no stored agreement the splash sends the user to the privacy screen and holds
        // initialisation.
        ActivityController<SplashActivity> splash = firstLaunch();
        Intent toPrivacy = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), toPrivacy.getComponent().getClassName());
        assertFalse(AppState.initialized);
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, toPrivacy).setup().get();
        ImageView check = privacy.getBinding().getCheckIcon();
        TextView agree = privacy.getBinding().getAgreeText();
        assertEquals("https://example.com/privacy", shadowOf(privacy.getBinding().getWebView()).getLastLoadedUrl());
        // The check starts selected, so the first click clears it and disables agree; the second
        // click sets both again.
        check.performClick();
        assertFalse(check.isSelected() || agree.isEnabled());
        assertEquals(R.mipmap.ic_check_off, shadowOf(check.getDrawable()).getCreatedFromResId());
        check.performClick();
        assertTrue(check.isSelected() && agree.isEnabled());
        assertEquals(R.mipmap.ic_check_on, shadowOf(check.getDrawable()).getCreatedFromResId());
        agree.performClick();
        assertTrue(privacy.isFinishing());
        // Robolectric does not route results between built activities, so the privacy result is
        // delivered to the splash by hand.
        shadowOf(splash.get()).receiveResult(toPrivacy, shadowOf(privacy).getResultCode(), null);
        assertTrue(prefs.getBoolean("AGREE_TERM", false) && AppState.initialized);
        // After consent the splash goes on to its progress run.
        assertEquals(10000, splash.get().getBinding().getProgressBar().getMax());
        splash.destroy();
    }

    @Test
    public void privacyLinksOpenBrowserOrToastAndBackLeavesWithoutAgreeing() {
        ActivityController<SplashActivity> splash = firstLaunch();
        Intent toPrivacy = shadowOf(splash.get()).getNextStartedActivity();
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, toPrivacy).setup().get();
        TextView policy = privacy.getBinding().getPolicyText();
        // The spans come back in text order: privacy first, terms second.
        UrlSpan[] links = ((Spanned) policy.getText()).getSpans(0, policy.length(), UrlSpan.class);
        links[0].onClick(policy);
        assertEquals("https://example.com/privacy", shadowOf(privacy).getNextStartedActivity().getDataString());
        links[1].onClick(policy);
        assertEquals("https://example.com/terms", shadowOf(privacy).getNextStartedActivity().getDataString());
        // From here an intent that no activity resolves makes startActivity throw, which the link
        // turns into a toast.
        shadowOf(app).checkActivities(true);
        links[1].onClick(policy);
        assertEquals("not open external browser~", ShadowToast.getTextOfLatestToast());
        privacy.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(privacy.isFinishing());
        // Backing out leaves the privacy screen's result unset, and the splash finishes without
        // storing agreement or initialising.
        shadowOf(splash.get()).receiveResult(toPrivacy, shadowOf(privacy).getResultCode(), null);
        assertTrue(splash.get().isFinishing());
        assertFalse(prefs.getBoolean("AGREE_TERM", false) || AppState.initialized);
    }

    @Test
    public void backgroundStopsHalfOpenTunnelAndReturnShowsSplashUnlessAdOnTop() {
        // Only this test's app: observers left by earlier tests' apps would take the events first.
        LifecycleOwner process = ProcessLifecycleOwner.get();
        // A fully connected tunnel is not stopped when the app goes to the background.
        VpnStatus.updateStateString("CONNECTED", "", 0, ConnectionStatus.LEVEL_CONNECTED);
        app.onStateChanged(process, ON_STOP);
        assertFalse(BeeApp.inForeground);
        assertNull(shadowOf(app).getNextStartedService());
        app.onStateChanged(process, ON_RESUME);
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), back.getComponent().getClassName());
        // Exactly NEW_TASK, since the start comes from the application context.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, back.getFlags());

        // An ad activity now sits on top, so returning must not show the splash.
        Robolectric.buildActivity(AdActivity.class).setup();
        // A tunnel still waiting for its first server reply is stopped on going to the background
        // through the disconnect service.
        VpnStatus.updateStateString("WAIT", "", 0, ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET);
        app.onStateChanged(process, ON_STOP);
        assertEquals(DisconnectVPN.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        app.onStateChanged(process, ON_RESUME);
        assertTrue(BeeApp.inForeground);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Clearing the agreement makes this start a first launch, which goes to the privacy screen.
     */
    private ActivityController<SplashActivity> firstLaunch() {
        prefs.edit().remove("AGREE_TERM").commit();
        return Robolectric.buildActivity(SplashActivity.class).setup();
    }
}
