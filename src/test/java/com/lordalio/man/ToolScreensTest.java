/*
 * Checks the tool screens reached from the main screen: the animated link screen before each tool,
 * the speed test, the location lookup, settings, app info and the exit ad on back. TestBackend
 * shapes the answers from /__down and /meta per test, through delays, error codes, throttled
 * bodies, and the payload sizes from which the expected rates follow. Ads are made ready through
 * loadAd. A shown ad is detected by the tracked event token together with its slot parameter. The
 * helpers at the end open the screen a click starts and read several text views as one string.
 */
package com.lordalio.man;

import static com.lordalio.man.AppTestRunner.runUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;
import androidx.lifecycle.LifecycleOwnerKt;
import app.ads.AdController;
import app.ads.AdSlot;
import app.ads.BaseBindingActivity;
import app.nativead.ConfigFlags;
import binding.AppInfoBinding;
import binding.LocationBinding;
import binding.SettingBinding;
import com.adjust.sdk.Adjust;
import com.airbnb.lottie.LottieCompositionFactory;
import databinding.LinkBinding;
import databinding.SpeedBinding;
import java.util.concurrent.TimeUnit;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class ToolScreensTest {
    @Test
    public void linkAnimatesThenOffersConnectAdAndOpensTool() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // CONNECT is ready before the link screen opens, so it can be shown on the way to the
        // tool.
        loadAd(AdSlot.CONNECT);
        link(open(main, main.getBinding().getMenuIcon()), "locating...", R.raw.link_loc, BeeLocationActivity.class);
        assertTrue(shown("CONNECT"));
        ConfigFlags.enabled = false; // no ad to show: the tool opens all the same
        link(open(main, main.getBinding().getSpeedIcon()), "Speed Test...", R.raw.link_speed, BeeSpeedActivity.class);
    }

    /**
     * Checks one link screen: its status text, a wait of at least one second before the next
     * screen starts, the animation loaded from the given raw resource, and that the link screen
     * finishes.
     */
    private static void link(LinkActivity a, String text, int raw, Class<?> next) throws Exception {
        LinkBinding b = a.getBinding();
        assertEquals(text, b.getStatusText().getText().toString());
        // Robolectric shows no window, and Lottie plays once its view is shown, as on a device
        b.getAnimationView().getDrawable().setVisible(true, false);
        long start = SystemClock.uptimeMillis();
        // peek leaves the intent in place for getNextStartedActivity below.
        assertTrue(runUntil(() -> shadowOf(a).peekNextStartedActivity() != null));
        assertTrue(SystemClock.uptimeMillis() - start >= 1000);
        // assertSame relies on Lottie returning its cached composition for the same raw resource.
        assertSame(LottieCompositionFactory.fromRawResSync(a, raw).getValue(), b.getAnimationView().getComposition());
        assertEquals(next.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void speedTestShowsRateUpAndDownAndRunsAgain() throws Exception {
        // The delayed headers keep the first run going long enough to see its starting state.
        TestBackend.answers.put("/__down", new MockResponse().setBody(new Buffer().write(new byte[300_000])).setHeadersDelay(1, TimeUnit.SECONDS));
        Robolectric.buildActivity(MainActivity.class).setup();
        BeeSpeedActivity a = Robolectric.buildActivity(BeeSpeedActivity.class).setup().get();
        SpeedBinding b = a.getBinding();
        // While the first run is active every value is zero and start is disabled.
        assertEquals("0B 0B 0B false", texts(b.getValueSpeed(), b.getValueUp(), b.getValueDown()) + " " + b.getStartButton().isEnabled());
        assertTrue(runUntil(() -> b.getStartButton().isEnabled()));
        // 300 000 bytes / 3 s = 100 000 B/s; x1.06 = 106 000, x0.96 = 96 000
        assertEquals("97K 103K 93K", texts(b.getValueSpeed(), b.getValueUp(), b.getValueDown()));
        b.getStartButton().performClick();
        // The click's work is posted; idling the looper lets it run before the disabled check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(b.getStartButton().isEnabled());
        assertTrue(runUntil(() -> b.getStartButton().isEnabled()));
        assertEquals(2, TestBackend.requestsTo("/__down").size());
        backShowsExitAd(a);
    }

    @Test
    public void speedTestStopsAfterThreeSecondsAndShowsZeroOnFailure() throws Exception {
        // A failed download leaves all three values at zero.
        TestBackend.answers.put("/__down", new MockResponse().setResponseCode(500));
        BeeSpeedActivity a = Robolectric.buildActivity(BeeSpeedActivity.class).setup().get();
        SpeedBinding b = a.getBinding();
        assertTrue(runUntil(() -> b.getStartButton().isEnabled()));
        assertEquals("0B 0B 0B", texts(b.getValueSpeed(), b.getValueUp(), b.getValueDown()));
        // 6 MB at 640 kB/s would take over 9 s
        TestBackend.answers.put("/__down", new MockResponse().setBody(new Buffer().write(new byte[6_000_000])).throttleBody(32_000, 50, TimeUnit.MILLISECONDS));
        long start = System.currentTimeMillis();
        b.getStartButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(runUntil(() -> b.getStartButton().isEnabled()));
        long took = System.currentTimeMillis() - start;
        // The run ends about three seconds in, long before the nine-plus seconds the body needs,
        // which shows the time window cuts it short.
        assertTrue("took " + took, took >= 3000 && took < 6000);
        assertTrue(b.getValueSpeed().getText().toString().endsWith("K"));
    }

    @Test
    public void byteCountsUseUnitsWithMutedSuffix() {
        // Units step by 1024 with truncation: 1536 is 1K, 5000000 is 4M, 3<<30 is 3G, and values
        // under 1024, negatives included, stay in bytes.
        assertEquals("-5B 1023B 1K 4M 3G", String.join(" ", fmt(-5), fmt(1023), fmt(1536), fmt(5_000_000), fmt(3L << 30)));
        Spanned s = BeeSpeedActivity.Companion.formatByteCount(2048);
        ForegroundColorSpan[] spans = s.getSpans(0, s.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(-5525323, spans[0].getForegroundColor());
        // 2048 formats as "2K"; the single colour span covers index 1 to 2, the unit letter only.
        assertEquals(1, s.getSpanStart(spans[0]));
        assertEquals(2, s.getSpanEnd(spans[0]));
    }

    private static String fmt(long bytes) {
        return BeeSpeedActivity.Companion.formatByteCount(bytes).toString();
    }

    @Test
    public void locationFetchesFillsAndFetchesAgain() throws Exception {
        // The one-second delay keeps the placeholders visible at first.
        TestBackend.answers.put("/meta", TestBackend.json("{\"city\":\"Paris\",\"country\":\"fr\",\"latitude\":\"48.85\",\"longitude\":\"2.35\"}").setHeadersDelay(1, TimeUnit.SECONDS));
        Robolectric.buildActivity(MainActivity.class).setup();
        BeeLocationActivity a = Robolectric.buildActivity(BeeLocationActivity.class).setup().get();
        LocationBinding b = (LocationBinding) a.getBinding();
        // Until an answer arrives each field shows "--" and the button is disabled.
        assertEquals("-- -- -- -- false", location(b));
        assertTrue(runUntil(() -> location(b).equals("Paris fr 48.85 2.35 true")));
        // A failing answer after a reload: the click clears the fields at once, and they must stay
        // cleared.
        TestBackend.answers.put("/meta", new MockResponse().setResponseCode(500).setHeadersDelay(1, TimeUnit.SECONDS));
        b.getButtonView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("-- -- -- -- false", location(b));
        // The lifecycle scope's job ends up with no children once the lookup coroutine has
        // finished; waiting for that shows the failure left the placeholders.
        Job job = JobKt.getJob(LifecycleOwnerKt.getLifecycleScope(a).getCoroutineContext());
        assertTrue(runUntil(() -> !job.getChildren().iterator().hasNext()));
        assertEquals("-- -- -- -- false", location(b));
        backShowsExitAd(a);
    }

    private static String location(LocationBinding b) {
        return texts(b.getCityView(), b.getCountryCodeView(), b.getLatitudeView(), b.getLongitudeView()) + " " + b.getButtonView().isEnabled();
    }

    @Test
    public void settingsRowsOpenTheirTargets() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BeeSettingActivity a = open(main, main.getBinding().getMoreIcon());
        SettingBinding b = (SettingBinding) a.getBinding();
        // Rows map to targets: 1 app info, 5 terms, 3 privacy, 2 feedback mail, 4 share chooser.
        assertEquals(AppInfoActivity.class.getName(), click(a, b.getLayout1()).getComponent().getClassName());
        assertEquals("android.intent.action.VIEW https://example.com/terms", describe(click(a, b.getLayout5())));
        assertEquals("android.intent.action.VIEW https://example.com/privacy", describe(click(a, b.getLayout3())));
        assertEquals("android.intent.action.SENDTO mailto:feedback@example.com", describe(click(a, b.getLayout2())));
        Intent chooser = click(a, b.getLayout4());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("android.intent.action.SEND https://play.google.com/store/apps/details?id=com.lordalio.man",
                share.getAction() + " " + share.getStringExtra(Intent.EXTRA_TEXT));
        backShowsExitAd(a);
    }

    @Test
    public void settingsWithoutHandlersToastInsteadOfCrashing() {
        BeeSettingActivity a = Robolectric.buildActivity(BeeSettingActivity.class).setup().get();
        SettingBinding b = (SettingBinding) a.getBinding();
        // Nothing resolves the rows' intents now, so each row must toast instead of throwing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        StringBuilder toasts = new StringBuilder();
        for (View row : new View[]{b.getLayout5(), b.getLayout3(), b.getLayout2(), b.getLayout4()}) {
            row.performClick();
            toasts.append(ShadowToast.getTextOfLatestToast()).append(';');
        }
        assertEquals("not open external browser~;not open external browser~;not open contact~;not open share~;", toasts.toString());
    }

    @Test
    public void appInfoShowsVersionContactAndText() {
        AppInfoBinding b = (AppInfoBinding) Robolectric.buildActivity(AppInfoActivity.class).setup().get().getBinding();
        assertEquals("version: 1.0.4|Contact Us: support@example.com|All server, link and ad settings of this build are placeholders.",
                b.getVersion().getText() + "|" + b.getContactUs().getText() + "|" + b.getOther().getText());
    }

    @Test
    public void exitAdOnlyWithTwoScreensOpen() throws Exception {
        loadAd(AdSlot.EXTRA);
        BeeSettingActivity a = Robolectric.buildActivity(BeeSettingActivity.class).setup().get();
        a.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(a.isFinishing());
        assertFalse(shown("EXTRA"));
    }

    /**
     * Enables ads, starts loading the slot and waits until its session exists and is no longer
     * active, which marks it ready.
     */
    private static void loadAd(AdSlot slot) throws Exception {
        ConfigFlags.enabled = true;
        AdController.loadAd(slot);
        assertTrue(runUntil(() -> slot.session != null && !slot.session.active));
    }

    /**
     * An ad counts as shown when a tracked event has the token and its "Velocitylocal" parameter
     * names the slot.
     */
    private static boolean shown(String slot) {
        return Adjust.getTrackedEvents().stream().anyMatch(e -> e.getToken().equals("2f3dfe") && slot.equals(e.getCallbackParameters().get("Velocitylocal")));
    }

    /**
     * Makes EXTRA ready, presses back and expects the screen to finish with that ad shown; callers
     * open a main screen first so two screens are open.
     */
    private static void backShowsExitAd(BaseBindingActivity<?> a) throws Exception {
        loadAd(AdSlot.EXTRA);
        a.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(runUntil(a::isFinishing));
        assertTrue(shown("EXTRA"));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Activity from, View view) throws Exception {
        Intent i = click(from, view);
        return Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent, so each click is read once and in order.
     */
    private static Intent click(Activity from, View view) {
        view.performClick();
        return shadowOf(from).getNextStartedActivity();
    }

    private static String describe(Intent i) {
        return i.getAction() + " " + i.getDataString();
    }

    /**
     * Joins the texts with single spaces, with no leading space.
     */
    private static String texts(TextView... views) {
        StringBuilder s = new StringBuilder();
        for (TextView v : views) s.append(s.length() > 0 ? " " : "").append(v.getText());
        return s.toString();
    }
}
