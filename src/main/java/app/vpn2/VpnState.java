/*
 * Holds the process-wide VPN state shared by the callbacks, the config loader and the update
 * tasks, and starts the permission and disconnect flows. prepareVpn stores a pending callback
 * before it launches the system permission dialog with request code 70. The activity's result must
 * then be passed to onActivityResult, which runs that callback once and clears it.
 */
package app.vpn2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;

import com.lordalio.man.bean.NodeItem;

import de.blinkt.openvpn.activities.DisconnectVPN;
import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.VpnStatus;

import app.ads.BaseBindingActivity;
import app.permission.PermissionCallbackHolder;


import java.util.ArrayList;


import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class VpnState {
    /**
     * Set by AssetConfigLoader; it stays null until the loader has finished.
     */
    public static n4.b_2 config;
    /**
     * VpnCoreCallbacks.o0 compares against this value, so a first report of LEVEL_NOTCONNECTED is
     * dropped as unchanged.
     */
    public static ConnectionStatus currentLevel = ConnectionStatus.LEVEL_NOTCONNECTED;
    public static NodeItem currentNode;
    public static boolean portTestPending;
    public static final Lazy mainHandlerLazy = LazyKt.lazy(MainHandlerProvider.INSTANCE);
    public static final ArrayList listeners = new ArrayList();
    public static final ArrayList byteCountListeners = new ArrayList();
    /**
     * Holds the attempts recorded by VpnCoreCallbacks.e0 and is cleared at the start of each port
     * test.
     */
    public static final ArrayList portConnectInfos = new ArrayList();

    // 70 is the request code of the VPN permission dialog.
    public static void onActivityResult(int requestCode, int resultCode) {
        if (requestCode != 70) {
            return;
        }
        // Any result code other than RESULT_OK and RESULT_CANCELED does nothing.
        if (resultCode == Activity.RESULT_OK) {
            Function0 callback = PermissionCallbackHolder.pendingCallback;
            if (callback != null) {
                callback.invoke();
            }
            // The field is cleared even when no callback was set, so a later result cannot run the
            // callback twice.
            PermissionCallbackHolder.pendingCallback = null;
        } else {
            if (resultCode != Activity.RESULT_CANCELED) {
                return;
            }
            VpnStatus.updateStateString("USER_VPN_PERMISSION_CANCELLED", "", 2131821240, ConnectionStatus.LEVEL_NOTCONNECTED);
            VpnStatus.logError(2131821073);
        }
    }

    public static void prepareVpn(BaseBindingActivity baseBindingActivity, Function0 callback) {
        Intrinsics.checkNotNullParameter(baseBindingActivity, "activity");
        try {
            // prepare returns null when permission is already granted, and then the callback runs
            // at once.
            Intent intentPrepare = VpnService.prepare(baseBindingActivity);
            if (intentPrepare != null) {
                PermissionCallbackHolder.pendingCallback = callback;
                // The callback waits in PermissionCallbackHolder until onActivityResult sees
                // request code 70.
                baseBindingActivity.startActivityForResult(intentPrepare, 70);
            } else {
                callback.invoke();
            }
        } catch (ActivityNotFoundException e) {
            // With no activity to show the dialog, the error is logged and the callback is never
            // invoked.
            VpnStatus.logError(2131821065);
        }
    }

    public static void disconnect(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            // A failure to start the disconnect service goes to ResultKt.createFailure instead of propagating.
            context.startService(new Intent(context, (Class<?>) DisconnectVPN.class));
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }
}
