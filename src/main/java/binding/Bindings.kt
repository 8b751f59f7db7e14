/*
 * View bindings for the info, location, result, servers and setting screens. Each class takes its
 * root and child views through the constructor, exposes the children as read-only properties, and
 * returns the private root from getRoot, as ViewBinding requires.
 */
package binding

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lordalio.man.common.BeeImageView
import com.lordalio.man.common.BeeTitleBar

class AppInfoBinding(private val root: LinearLayout, val contactUs: TextView, val version: TextView, val other: TextView) : ViewBinding {
    override fun getRoot() = root
}

class LocationBinding(
    private val root: LinearLayout, val cityView: TextView, val buttonView: TextView, val countryCodeView: TextView,
    val latitudeView: TextView, val longitudeView: TextView
) : ViewBinding {
    override fun getRoot() = root
}

/**
 * ResultBinding holds both the fail layout and the success layout, so one binding serves either
 * outcome of a connect.
 */
class ResultBinding(
    private val root: LinearLayout, val ivCountry: BeeImageView, val statusView: TextView, val aliasView: TextView,
    val retryButton: TextView, val doneButton: TextView, val failLayout: LinearLayout, val successLayout: LinearLayout
) : ViewBinding {
    override fun getRoot() = root
}

class ServersBinding(private val root: LinearLayout, val titleBar: BeeTitleBar, val recyclerView: RecyclerView) : ViewBinding {
    override fun getRoot() = root
}

/**
 * The setting rows are only numbered 1 to 5, so callers must know which row each layout stands
 * for.
 */
class SettingBinding(
    private val root: LinearLayout, val layout1: LinearLayout, val layout2: LinearLayout, val layout3: LinearLayout,
    val layout4: LinearLayout, val layout5: LinearLayout
) : ViewBinding {
    override fun getRoot() = root
}
