/*
 * Manages ad slots, each holding at most one session. loadAd starts loading into an enabled, empty
 * slot. showAd shows the ready, matching session with the highest weight and then reloads that
 * slot. countAvailable counts the slots that can serve the given types. All of this runs only when
 * ConfigFlags.enabled is set or a VPN is connected, and fill and show events go to Adjust with
 * parameters from SessionTrackLambda.
 */
package app.ads;

import kotlin.jvm.internal.ArrayIteratorKt;
import java.util.Iterator;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import android.app.Activity;
import android.util.Log;

import app.nativead.ConfigFlags;
import app.tasks.LazyTask;
import app.vpn2.VpnState;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.lordalio.man.BeeApp;
import com.lordalio.man.bean.NodeItem;
import com.lordalio.man.common.BeeNativeLayout;

import de.blinkt.openvpn.core.VpnStatus;

import java.util.Collection;
import java.util.List;

public final class AdController {

    public static final String TAG;

    static {
        // TAG is the simple class name, read from a throwaway instance.
        Class controllerClass = new AdController().getClass();
        TAG = controllerClass.getSimpleName();
    }

    /**
     * Sends the shown event after SessionTrackLambda kind 0 fills its parameters from the session.
     */
    public static final void trackAdShown(NodeSession ads) {
        SessionTrackLambda params = new SessionTrackLambda(ads, 0);
        AdjustEvent event = new AdjustEvent("2f3dfe");
        params.invoke(event);
        Adjust.trackEvent(event);
        Log.i("AdjustEvent", "eventName:2f3dfe");
    }

    public static int countAvailable(AdType... types) {
        // without the config flag and a VPN connection every requested type counts
        if (!ConfigFlags.enabled && !VpnStatus.isVPNConnected()) {
            return types.length;
        } else {
            // Disabled slots always count. An enabled slot counts only if its session is not
            // active and has a status that is one of types. Example: asking for BANNER with one
            // disabled slot, one ready banner and one empty slot gives 2.
            Iterator iterator = ArrayIteratorKt.iterator(AdSlot.slots);
            int count = 0;
            while (iterator.hasNext()) {
                AdSlot slot = (AdSlot) iterator.next();
                if (slot.enabled) {
                    NodeSession session = slot.session;
                    if (session == null || session.active || !ArraysKt.contains(types, session.status)) {
                        continue;
                    }
                }
                count++;
            }
            return count;
        }
    }

    public static void loadAd(AdSlot slot) {
        if (ConfigFlags.enabled || VpnStatus.isVPNConnected()) {
            // A non-null session means a load is running or an ad is waiting, so the slot is left
            // alone.
            if (slot.enabled && slot.session == null) {
                Collection items = (Collection) slot.items;
                if (items == null || items.isEmpty())
                    return;
                // The item index starts at 0 and is shared with the retry task.
                Ref.IntRef indexRef = new Ref.IntRef();

                NodeSession session = new NodeSession(slot.name);
                // Without the config flag, which means the VPN path, extra gets the current node's
                // getMIp() value if a node is set.
                if (!ConfigFlags.enabled) {
                    NodeItem node = VpnState.currentNode;
                    if (node != null) {
                        session.extra = node.getMIp();
                    }
                }

                List slotItems = slot.items;
                // This is set before loading starts, so another loadAd on this slot returns early
                // until the session is cleared.
                slot.session = session;

                // Filled after the task exists because the task and the retry task refer to each
                // other. It is filled before task.invoke() reads it.
                Ref.ObjectRef retryRef = new Ref.ObjectRef();
                AdLoadTask task = new AdLoadTask(slotItems, indexRef, slot, session, retryRef, 0);
                // retried with the next item when a load fails
                retryRef.element = new LazyTask(indexRef, 2, task);

                task.invoke();
            }
        }
    }

    /**
     * Logs and tracks the fill event with kind 1 parameters; session.status must be set because
     * its code is read.
     */
    public static void trackAdFilled(NodeSession session) {
        String message = "fill " + session.position + " " + session.status.code + " " + session.done;
        Log.i(TAG, message);
        SessionTrackLambda params = new SessionTrackLambda(session, 1);
        AdjustEvent event = new AdjustEvent("puh9b0");
        params.invoke(event);
        Adjust.trackEvent(event);
        Log.i("AdjustEvent", "eventName:puh9b0");
    }

    public static void showAd(AdSlot position, Activity host, BeeNativeLayout layout, Function0 onDone,
                              Function0 onFinish, int mask) {
        // Bits 4, 8 and 16 of mask replace layout, onDone and onFinish with null, whatever the
        // caller passed. Mask 12 therefore keeps only onFinish.
        if ((mask & 4) != 0) {
            layout = null;
        }

        if ((mask & 8) != 0) {
            onDone = null;
        }

        if ((mask & 16) != 0) {
            onFinish = null;
        }

        // When ads are gated off or the app is not in the foreground, onFinish runs at once so the
        // caller goes on without an ad.
        if (!ConfigFlags.enabled && !VpnStatus.isVPNConnected()) {
            if (onFinish != null) {
                onFinish.invoke();
            }
        } else if (!BeeApp.inForeground) {
            if (onFinish != null) {
                onFinish.invoke();
            }
        } else {
            NodeSession own = position.session;
            AdSlot best = null;
            // The slot's own ready session is the starting choice, even if its status is not in
            // position.types.
            if (own != null && !own.active) best = position;

            // pick the loaded session of a matching type with the highest weight
            Iterator iterator = ArrayIteratorKt.iterator(AdSlot.slots);
            while (iterator.hasNext()) {
                AdSlot candidate = (AdSlot) iterator.next();
                NodeSession session = candidate.session;
                if (session != null && !session.active && ArraysKt.contains(position.types, session.status)) {
                    // A candidate replaces best only if its count is strictly higher, so equal
                    // weights keep the earlier slot. Weights 3 then 5 pick 5; weights 5 then 5
                    // keep the first.
                    if ((best != null ? best.session : null) != null) {
                        NodeSession bestSession = best.session;
                        if (bestSession.count >= session.count) {
                            continue;
                        }
                    }
                    best = candidate;
                }
            }
            if (best != null) {
                NodeSession chosen = best.session;
                if (chosen != null) {
                    Log.i(TAG, position.name + " operate " + chosen.position + " " + chosen.status.code);
                    Function2 show = chosen.callback;
                    if (show != null) {
                        show.invoke(host, layout);
                    }

                    // onDone and onFinish are attached to the shown session so its full-screen
                    // callbacks can run them later.
                    chosen.onComplete = new LazyTask(position, 3, onDone);
                    chosen.onEvent = new AdActionCallback(onFinish, 0);
                    // The shown session leaves its slot, and loadAd starts a fresh load into that
                    // slot right away.
                    best.session = null;
                    loadAd(best);
                    return;
                }
            }

            // No ready session was found, so the caller continues without an ad.
            if (onFinish != null)
                onFinish.invoke();
        }
    }
}
