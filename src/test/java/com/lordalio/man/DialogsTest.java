/*
 * Robolectric tests of the app's dialogs: the disconnect prompt on the main screen, the rating
 * dialog's star fade and routing, the region block dialog, and the three-button dialog's choice
 * values. Each test opens a dialog through the real screens or constructs it directly, clicks
 * views by id, and checks dismissal, started intents, toasts and stored prefs.
 */
package com.lordalio.man;

import static com.lordalio.man.AppTestRunner.runUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;
import app.ads.Prefs;
import app.dialog.PromptDialog;
import app.dialog.RatingDialog;
import app.dialog.ThreeButtonDialog;
import app.nativead.AppConstants;
import app.screens.ServersActionListener;
import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.VpnStatus;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class DialogsTest {
    @Test
    public void promptCancelClosesAndConfirmRunsItsAction() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With the VPN connected, the connect button opens a prompt whose confirm leads to the
        // disconnect result.
        VpnStatus.updateStateString("CONNECTED", "", 0, ConnectionStatus.LEVEL_CONNECTED);
        Dialog cancelled = prompt(main, R.id.tvCancel);
        assertNull(shadowOf(main).getNextStartedActivity());
        Dialog confirmed = prompt(main, R.id.buttonView);
        Intent result = shadowOf(main).getNextStartedActivity();
        assertEquals(BeeResultActivity.class.getName() + " disconnect", result.getComponent().getClassName() + " " + result.getStringExtra("reason"));
        // Both cancel and confirm must dismiss their dialog.
        assertFalse(cancelled.isShowing() || confirmed.isShowing());
    }

    private static Dialog prompt(MainActivity main, int button) {
        main.getBinding().getConnectButton().performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof PromptDialog && d.isShowing());
        d.findViewById(button).performClick();
        return d;
    }

    @Test
    public void ratingDialogFadesInFifthStarAndRoutesLowAndHighRatings() throws Exception {
        // Clearing these prefs lets the rating dialog show again.
        Prefs.getPreferences().edit().remove("RATED").remove("RATE_SHOW_DAY").commit();
        ShadowChoreographer.setPaused(true); // the fade follows the clock
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        VpnStatus.updateStateString("CONNECTED", "", 0, ConnectionStatus.LEVEL_CONNECTED);
        // Cycling the activity back to resume while connected is what brings up the rating dialog.
        c.pause().stop().restart().resume();
        Dialog d = ShadowDialog.getLatestDialog();
        ImageView fifth = d.findViewById(R.id.star5);
        assertTrue(d instanceof RatingDialog && d.isShowing() && fifth.getAlpha() < 1f);
        assertTrue(runUntil(() -> fifth.getAlpha() == 1f));
        assertEquals(R.mipmap.ic_star_full, shadowOf(fifth.getDrawable()).getCreatedFromResId());
        // the third star (position 2) is still a low rating
        assertEquals("android.intent.action.SENDTO mailto:feedback@example.com", rate(c.get(), d, R.id.star3));
        // A fresh dialog is used for each rating because rating dismisses it; star4 counts as high
        // and opens the store page with a VIEW intent.
        assertEquals("android.intent.action.VIEW https://play.google.com/store/apps/details?id=com.lordalio.man", rate(c.get(), new RatingDialog(c.get(), 1), R.id.star4));
        // From here on, Robolectric refuses to start activities that nothing resolves, so the
        // store intent fails, nothing is recorded, and the dialog shows a toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertNull(rate(c.get(), new RatingDialog(c.get(), 1), R.id.star5));
        assertEquals("not open external browser~", ShadowToast.getTextOfLatestToast());
    }

    private static String rate(Activity a, Dialog d, int star) {
        // RATED is reset first so the check below proves that this click set it.
        Prefs.getPreferences().edit().putBoolean("RATED", false).commit();
        d.show();
        d.findViewById(star).performClick();
        assertTrue(Prefs.getPreferences().getBoolean("RATED", false) && !d.isShowing());
        Intent i = shadowOf(a).getNextStartedActivity();
        // Returns the action and data, or null when no activity was started.
        return i == null ? null : i.getAction() + " " + i.getDataString();
    }

    @Test
    public void regionDialogBlocksChinaAndCannotBeDismissed() throws Exception {
        // The backend's /meta answer decides the country code, which the app stores in upper case.
        TestBackend.answers.put("/meta", TestBackend.json("{\"country\":\"cn\"}"));
        try {
            assertTrue(runUntil(() -> "CN".equals(AppConstants.COUNTRY_CODE)));
            Robolectric.buildActivity(MainActivity.class).setup();
            Dialog d = ShadowDialog.getLatestDialog();
            // Back is pressed to show that the dialog cannot be dismissed that way.
            d.onBackPressed();
            TextView exit = d.findViewById(R.id.buttonView);
            assertTrue(d instanceof RatingDialog && d.isShowing() && !shadowOf(d).isCancelable());
            // its click ends the process: checked by its listener, not clicked
            assertTrue(exit.getText().toString().equals("Exit") && shadowOf(exit).getOnClickListener() instanceof ServersActionListener);
        } finally {
            // Reset in finally so the blocked region does not carry into later tests, even when an
            // assertion fails.
            AppConstants.COUNTRY_CODE = "";
        }
    }

    @Test
    public void threeButtonDialogReportsOneZeroAndMinusOne() {
        Activity a = Robolectric.buildActivity(AppInfoActivity.class).setup().get();
        List<Integer> got = new ArrayList<>();
        // Confirm, cancel and close are expected to report 1, 0 and -1 in that order.
        for (int id : new int[]{R.id.buttonView, R.id.tvCancel, R.id.ivClose}) {
            ThreeButtonDialog d = new ThreeButtonDialog(a, choice -> {
                got.add(choice);
                return Unit.INSTANCE;
            });
            d.show();
            // The dialog is not cancelable, so only its buttons can close it.
            assertFalse(shadowOf(d).isCancelable());
            d.findViewById(id).performClick();
            assertFalse(d.isShowing());
        }
        assertEquals(Arrays.asList(1, 0, -1), got);
    }
}
