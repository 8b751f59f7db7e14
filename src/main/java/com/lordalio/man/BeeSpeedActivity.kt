/*
 * Shows a speed screen. createBinding inflates the layout and collects its required views into a
 * SpeedBinding. setupViews then reports an Adjust event, zeroes the three value fields, starts
 * SpeedUpdateTask on the main dispatcher and attaches the start button listener. formatByteCount
 * turns byte counts into short strings with a tinted unit letter. The task runs in lifecycleScope,
 * so it is cancelled when the activity is destroyed.
 */
package com.lordalio.man

import androidx.viewbinding.ViewBindings
import android.view.View
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.ads.BaseBindingActivity
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.airbnb.lottie.LottieAnimationView
import app.screens.ToolScreenClickListener
import databinding.SpeedBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lambdas.ActivityCallback
import ui.SpeedUpdateTask

class BeeSpeedActivity : BaseBindingActivity<SpeedBinding>() {

    override fun createBinding(): SpeedBinding {
        // Each required child is looked up in turn, and id is set before each lookup, so the
        // exception at the end names the first view that is missing. The root must be a
        // LinearLayout, or the cast throws ClassCastException.
        val view = layoutInflater.inflate(2131492897, null, false)
        var id = 2131296532
        val animationView = ViewBindings.findChildViewById<View>(view, 2131296532) as LottieAnimationView?
        if (animationView != null) {
            val root = view as LinearLayout
            id = 2131296778
            val receivedText = ViewBindings.findChildViewById<View>(view, 2131296778) as TextView?
            if (receivedText != null) {
                id = 2131296793
                val sentText = ViewBindings.findChildViewById<View>(view, 2131296793) as TextView?
                if (sentText != null) {
                    id = 2131296794
                    val totalText = ViewBindings.findChildViewById<View>(view, 2131296794) as TextView?
                    if (totalText != null) {
                        id = 2131296796
                        val testButton = ViewBindings.findChildViewById<View>(view, 2131296796) as TextView?
                        if (testButton != null) {
                            return SpeedBinding(root, animationView, receivedText, sentText, totalText, testButton)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews() {
        val event = AdjustEvent("EVENT_TOKEN_SPEED")
        Adjust.trackEvent(event)
        Log.i("AdjustEvent", "eventName:EVENT_TOKEN_SPEED")
        // Each field shows "0B" until the update task writes a new value.
        binding.valueSpeed.text = formatByteCount(0)
        binding.valueUp.text = formatByteCount(0)
        binding.valueDown.text = formatByteCount(0)
        lifecycleScope.launch(Dispatchers.Main, block = SpeedUpdateTask(this, null))
        binding.startButton.setOnClickListener(ToolScreenClickListener(5, this))
        callback = ActivityCallback(6, this)
    }

    companion object {
        const val UNSET = 0

        // Formats a byte count with a B/K/M/G suffix; the suffix is drawn in a muted color
        fun formatByteCount(bytes: Long): SpannableString {
            // Units are 1024-based and integer division truncates: 500 gives "500B", 1536 gives
            // "1K" and 3145728 gives "3M". The last character is always the unit letter, so the
            // span from len - 1 to len tints only that letter.
            val suffixLen = (if (bytes < 1024) {
                "${bytes}B"
            } else if (bytes < 1024 * 1024) {
                "${bytes / 1024}K"
            } else if (bytes < 1024 * 1024 * 1024) {
                "${bytes / 1024 / 1024}M"
            } else {
                "${bytes / 1024 / 1024 / 1024}G"
            }).let { SpannableString(it) }
            val len = suffixLen.length
            suffixLen.setSpan(ForegroundColorSpan(-5525323), len - 1, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return suffixLen
        }
    }
}
