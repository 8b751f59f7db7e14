/*
 * Shows the terms screen. setupViews reports an Adjust event, loads the privacy policy page into a
 * clipped WebView, and builds a line of text with two tappable link spans. The check icon starts
 * selected, and both the icon and the agree text get a PrivacyCheckListener. onDestroy clears the
 * WebView's history and cache.
 */
package com.lordalio.man

import androidx.viewbinding.ViewBindings
import android.view.View
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.Log
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ads.BaseBindingActivity
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import databinding.PrivacyBinding
import lambdas.ActivityCallback
import app.screens.LinkWebViewClient
import app.screens.PrivacyCheckListener
import ui.PrivacyOutlineProvider
import app.screens.UrlSpan

class PrivacyActivity : BaseBindingActivity<PrivacyBinding>() {

    override fun createBinding(): PrivacyBinding {
        // Required views are looked up in order, with id advanced before each lookup, so the
        // exception names the first one missing. The root must be a LinearLayout.
        val view = layoutInflater.inflate(2131492901, null, false)
        var id = 2131296509
        val checkIcon = ViewBindings.findChildViewById<View>(view, 2131296509) as ImageView?
        if (checkIcon != null) {
            val root = view as LinearLayout
            id = 2131296783
            val agreeText = ViewBindings.findChildViewById<View>(view, 2131296783) as TextView?
            if (agreeText != null) {
                id = 2131296788
                val policyText = ViewBindings.findChildViewById<View>(view, 2131296788) as TextView?
                if (policyText != null) {
                    id = 2131296832
                    val webView = ViewBindings.findChildViewById<View>(view, 2131296832) as WebView?
                    if (webView != null) {
                        return PrivacyBinding(root, checkIcon, agreeText, policyText, webView)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    override fun setupViews() {
        val event = AdjustEvent("EVENT_TOKEN_PRIVACY")
        Adjust.trackEvent(event)
        Log.i("AdjustEvent", "eventName:EVENT_TOKEN_PRIVACY")
        callback = ActivityCallback(8, this)

        binding.webView.settings.run {
            setSupportZoom(false)
            javaScriptEnabled = true
        }
        binding.webView.webViewClient = LinkWebViewClient()
        binding.webView.loadUrl(context.getString(R.string.link_privacy_policy))
        // clipToOutline together with the custom provider clips the WebView's drawing to the
        // outline that provider supplies.
        binding.webView.clipToOutline = true
        binding.webView.outlineProvider = PrivacyOutlineProvider()
        // The icon is in the selected state before any tap.
        binding.checkIcon.isSelected = true
        binding.checkIcon.setOnClickListener(PrivacyCheckListener(this, 0))
        binding.policyText.run {
            val spanStr = SpannableStringBuilder()
            spanStr.append("Please allow ")
            spanStr.append(SpannableString("Privacy Policy").apply {
                // Inside apply, length belongs to the SpannableString, so the span covers the
                // whole phrase (0 to 14 for "Privacy Policy"). this@PrivacyActivity is needed
                // because a plain this would be the string.
                setSpan(UrlSpan(this@PrivacyActivity, getString(R.string.link_privacy_policy)), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            })
            spanStr.append(" and ")
            spanStr.append(SpannableString("Terms of service").apply {
                setSpan(
                    UrlSpan(this@PrivacyActivity, getString(R.string.link_terms)),
                    0,
                    length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            })
            // Spans keep their ranges when appended: "Please allow " is 13 characters, so "Privacy
            // Policy" ends up at 13 to 27 of the built text.
            text = spanStr
            // LinkMovementMethod makes the text view deliver taps to clickable spans in its text.
            movementMethod = LinkMovementMethod.getInstance()
        }
        binding.agreeText.run {
            setOnClickListener(PrivacyCheckListener(this@PrivacyActivity, 1))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.webView.run {
            clearHistory()
            // Passing true also removes cached disk files, not just the in-memory cache.
            clearCache(true)
        }
    }

    companion object {
        const val UNSET = 0
    }
}
