/*
 * Runs the connect screen. setupViews reports an Adjust event, assigns ConnectRetryAction as the
 * base class callback and starts VpnConnectTask on the main dispatcher. o0 launches a
 * ConnectStateTask with true for LEVEL_CONNECTED and false for LEVEL_NOTCONNECTED. Every coroutine
 * runs in lifecycleScope, so each is cancelled along with the activity.
 */
package com.lordalio.man

import androidx.viewbinding.ViewBindings
import android.view.View
import android.content.Intent
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.ads.BaseBindingActivity
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.airbnb.lottie.LottieAnimationView
import databinding.NodeBinding
import de.blinkt.openvpn.core.H_2
import de.blinkt.openvpn.core.ConnectionStatus as b_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.screens.ConnectRetryAction
import ui.ConnectStateTask
import app.screens.VpnConnectTask
import app.vpn2.VpnState

class NodeConnectActivity : BaseBindingActivity<NodeBinding>(), H_2 {
    var pendingFlag = false
    var connectedFlag = false

    override fun createBinding(): NodeBinding {
        val view = layoutInflater.inflate(2131492900, null, false)
        var id = 2131296532
        // The animation view is only checked for presence, and NodeBinding holds just the root and
        // the second view. id is switched to that second view only after its lookup fails.
        if ((ViewBindings.findChildViewById<View>(view, 2131296532) as LottieAnimationView?) != null) {
            val root = view as ConstraintLayout
            val spaceView = ViewBindings.findChildViewById<View>(view, 2131296823)
            if (spaceView != null) {
                return NodeBinding(root, spaceView)
            }
            id = 2131296823
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews() {
        val event = AdjustEvent("EVENT_TOKEN_NODE")
        Adjust.trackEvent(event)
        Log.i("AdjustEvent", "eventName:EVENT_TOKEN_NODE")

        callback = ConnectRetryAction(this, 1)

        lifecycleScope.launch(Dispatchers.Main, block = VpnConnectTask(this, null))
    }

    override fun o0(state: String?, msg: String?, localizedResId: Int, level: b_2, intent: Intent?) {
        // Any other level launches nothing.
        if (level == b_2.LEVEL_CONNECTED) {
            lifecycleScope.launch(Dispatchers.Main, block = ConnectStateTask(true, this, null))
        } else if (level == b_2.LEVEL_NOTCONNECTED) {
            lifecycleScope.launch(Dispatchers.Main, block = ConnectStateTask(false, this, null))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the activity here keeps VpnState.listeners from holding it after destruction.
        VpnState.listeners.remove(this)
    }

    companion object {
        const val UNSET = 0
    }
}
