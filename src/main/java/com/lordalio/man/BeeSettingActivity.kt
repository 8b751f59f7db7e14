/*
 * Shows a settings menu of five clickable rows. Each row gets a SettingsActionListener with its
 * own index from 0 to 4. The screen callback is set before the binding is read.
 */
package com.lordalio.man

import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import binding.SettingBinding
import lambdas.ActivityCallback
import app.ads.BaseBindingActivity
import app.screens.SettingsActionListener

class BeeSettingActivity : BaseBindingActivity<ViewBinding>() {

    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(2131492896, null, false)
        val layout = view as LinearLayout
        // id follows each lookup, so the exception names the first of the five rows that is
        // missing.
        var id = 2131296815
        val layout1 = ViewBindings.findChildViewById<LinearLayout>(view, 2131296815)
        if (layout1 != null) {
            id = 2131296817
            val layout2 = ViewBindings.findChildViewById<LinearLayout>(view, 2131296817)
            if (layout2 != null) {
                id = 2131296819
                val layout3 = ViewBindings.findChildViewById<LinearLayout>(view, 2131296819)
                if (layout3 != null) {
                    id = 2131296822
                    val layout4 = ViewBindings.findChildViewById<LinearLayout>(view, 2131296822)
                    if (layout4 != null) {
                        id = 2131296829
                        val layout5 = ViewBindings.findChildViewById<LinearLayout>(view, 2131296829)
                        if (layout5 != null) {
                            return SettingBinding(layout, layout1, layout2, layout3, layout4, layout5)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupViews() {
        callback = ActivityCallback(5, this)
        val binding = binding as SettingBinding
        // The listener index does not follow the row number: rows 1, 5, 3, 2 and 4 receive 0, 1,
        // 2, 3 and 4 in that order. Reordering or renaming rows means checking this mapping
        // against what each index does in the listener.
        binding.layout1.setOnClickListener(SettingsActionListener(this, 0))
        binding.layout5.setOnClickListener(SettingsActionListener(this, 1))
        binding.layout3.setOnClickListener(SettingsActionListener(this, 2))
        binding.layout2.setOnClickListener(SettingsActionListener(this, 3))
        binding.layout4.setOnClickListener(SettingsActionListener(this, 4))
    }

    companion object {

        const val initMarker = 0

    }
}
