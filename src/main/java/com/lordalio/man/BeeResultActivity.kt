/*
 * Shows the outcome of a connection attempt, chosen by the "reason" intent extra that overrides
 * failReason. The reasons connect_fail and disconnect show the failure layout with a retry button.
 * Any other reason shows the success layout with the current node's alias and flag, a done button,
 * and a ResultFetch coroutine. Analytics events are sent according to the reason before the layout
 * is chosen.
 */
package com.lordalio.man

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import binding.ResultBinding
import lambdas.ActivityCallback
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.lordalio.man.common.BeeImageView
import app.ads.BaseBindingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.screens.BeeResultActionListener
import screens.ResultFetch
import java.util.Locale
import app.vpn2.VpnState

class BeeResultActivity : BaseBindingActivity<ViewBinding>() {

    /**
     * The default is connect_fail, so an intent without a reason extra shows the failure layout
     * and sends both failure-side events.
     */
    @JvmField
    var failReason = "connect_fail"

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(2131492894, null, false)
        // id follows each lookup, so the exception names the first of the seven child views that
        // is missing.
        var id = 2131296502
        val ivCountry = ViewBindings.findChildViewById<BeeImageView>(view, 2131296502)
        if (ivCountry != null) {
            val layout = view as LinearLayout
            id = 2131296786
            val statusView = ViewBindings.findChildViewById<TextView>(view, 2131296786)
            if (statusView != null) {
                id = 2131296795
                val aliasView = ViewBindings.findChildViewById<TextView>(view, 2131296795)
                if (aliasView != null) {
                    id = 2131296798
                    val retryButton = ViewBindings.findChildViewById<TextView>(view, 2131296798)
                    if (retryButton != null) {
                        id = 2131296800
                        val doneButton = ViewBindings.findChildViewById<TextView>(view, 2131296800)
                        if (doneButton != null) {
                            id = 2131296816
                            val failLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131296816)
                            if (failLayout != null) {
                                id = 2131296821
                                val successLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131296821)
                                if (successLayout != null) {
                                    return ResultBinding(layout, ivCountry, statusView, aliasView, retryButton, doneButton, failLayout, successLayout)
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupViews() {
        val intent = intent
        if (intent!=null){
            // Only a non-null extra replaces the default reason.
            intent.getStringExtra("reason")?.let {
                failReason = it
            }
        }
        // e001pi is sent for both connect outcomes, but not for disconnect or any other reason.
        if (failReason == "connect_fail" ||
            failReason == "connect_success"
        ) {
            AdjustEvent("e001pi").apply {
                Adjust.trackEvent(this)
                Log.i("AdjustEvent", "eventName:" + "e001pi")
            }
        }
        val binding = binding as ResultBinding
        // Trace: the reason disconnect sends no event here or above, shows the fail layout and
        // wires retry, while connect_fail also sends yh2req.
        if (failReason == "connect_fail" || failReason == "disconnect") {
            if (failReason == "connect_fail"){
                AdjustEvent("yh2req").apply {
                    Adjust.trackEvent(this)
                    Log.i("AdjustEvent", "eventName:" + "yh2req")
                }
            }
            binding.failLayout.visibility = View.VISIBLE
            binding.successLayout.visibility = View.GONE
            binding.retryButton.setOnClickListener(BeeResultActionListener(this, 0))
        } else {
            // 2iaels is sent for every reason that reaches the success branch, not only
            // connect_success.
            AdjustEvent("2iaels").apply {
                Adjust.trackEvent(this)
                Log.i("AdjustEvent", "eventName:" + "2iaels")
            }
            binding.failLayout.visibility = View.GONE
            binding.successLayout.visibility = View.VISIBLE
            val node = VpnState.currentNode
            // With no current node, the alias and flag keep whatever the layout shows by default.
            if (node != null) {
                binding.aliasView.text = node.mAlias
                binding.ivCountry.loadImageByName(
                    "bee_" + node.mNationCode.lowercase(
                        Locale.ROOT
                    ),
                    "drawable"
                )
            }
            binding.doneButton.setOnClickListener(BeeResultActionListener(this, 1))

            lifecycleScope.launch(
                Dispatchers.Main,
                block = ResultFetch(this, null)
            )
        }
        // The callback is assigned after either branch has run.
        callback = ActivityCallback(4, this)
    }

    companion object {

        const val initMarker = 0

    }
}
