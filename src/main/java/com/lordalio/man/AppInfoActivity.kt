/*
 * Inflates an info screen, binds three text views into an AppInfoBinding and fills them with a
 * fixed version string, a contact email and another resource string. setupViews casts the base
 * class's binding to AppInfoBinding, so it relies on that binding being the one createBinding
 * returned.
 */
package com.lordalio.man

import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import binding.AppInfoBinding
import app.ads.BaseBindingActivity

class AppInfoActivity : BaseBindingActivity<ViewBinding>() {
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(2131492892, null, false)
        val layout = view as LinearLayout
        // id holds the view currently being looked up, so the failure message names the first
        // required child that is missing.
        var id = 2131296787
        val contactUsView = ViewBindings.findChildViewById<TextView>(view, 2131296787)
        if (contactUsView != null) {
            id = 2131296803
            val versionView = ViewBindings.findChildViewById<TextView>(view, 2131296803)
            if (versionView != null) {
                id = 2131296804
                val otherView = ViewBindings.findChildViewById<TextView>(view, 2131296804)
                if (otherView != null) {
                    return AppInfoBinding(layout, contactUsView, versionView, otherView)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupViews() {
        val binding = binding as AppInfoBinding
        // The version text is hard-coded here and is not read from the package info.
        binding.version.text = "version: 1.0.4"
        binding.contactUs.text = "Contact Us: " + context.getString(R.string.app_info_contact_us_email)
        binding.other.text = context.getString(R.string.app_info_other)
    }
}
