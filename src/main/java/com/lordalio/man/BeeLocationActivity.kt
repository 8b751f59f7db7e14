/*
 * Shows the device's location as city, country code, latitude and longitude. setupViews reports an
 * analytics event, starts LocationFetch in the activity's lifecycle scope, wires the button and
 * sets the screen callback. bindLocation puts a LocationResponse, or null, onto the five bound
 * views.
 */
package com.lordalio.man

import android.util.Log
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import binding.LocationBinding
import lambdas.ActivityCallback
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import app.screens.ToolScreenClickListener
import com.lordalio.man.bean.LocationResponse
import app.ads.BaseBindingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.screens.LocationFetch

class BeeLocationActivity : BaseBindingActivity<ViewBinding>() {

    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(2131492893, null, false)
        val layout = view as LinearLayout
        // id follows each lookup, so the thrown message names the first of the five views that is
        // missing.
        var id = 2131296780
        val cityView = ViewBindings.findChildViewById<TextView>(view, 2131296780)
        if (cityView != null) {
            id = 2131296781
            val buttonView = ViewBindings.findChildViewById<TextView>(view, 2131296781)
            if (buttonView != null) {
                id = 2131296784
                val countryCodeView = ViewBindings.findChildViewById<TextView>(view, 2131296784)
                if (countryCodeView != null) {
                    id = 2131296791
                    val latitudeView = ViewBindings.findChildViewById<TextView>(view, 2131296791)
                    if (latitudeView != null) {
                        id = 2131296792
                        val longitudeView = ViewBindings.findChildViewById<TextView>(view, 2131296792)
                        if (longitudeView != null) {
                            return LocationBinding(layout, cityView, buttonView, countryCodeView, latitudeView, longitudeView)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupViews() {
        AdjustEvent("un6rkz").apply {
            Adjust.trackEvent(this)
            Log.i("AdjustEvent", "eventName:" + "un6rkz")
        }
        // The fetch runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.Main, block = LocationFetch(this, null))
        val binding = binding as LocationBinding
        binding.buttonView.setOnClickListener(ToolScreenClickListener(4, this))
        callback = ActivityCallback(3, this)
    }

    /**
     * A null response, or any null field, shows "--". The button is enabled whenever a response
     * object is present, even if all of its fields are null; for example, a response with only
     * city set shows the city and three dashes and enables the button.
     */
    fun bindLocation(location: LocationResponse?) {
        val binding = binding as LocationBinding
        binding.cityView.text = location?.city ?: "--"
        binding.countryCodeView.text = location?.country_code ?: "--"
        binding.latitudeView.text = location?.latitude ?: "--"
        binding.longitudeView.text = location?.longitude ?: "--"

        binding.buttonView.isEnabled = location != null
    }

    companion object {

        private const val defaultCode = 0

    }
}
