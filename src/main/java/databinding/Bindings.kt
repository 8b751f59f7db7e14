/*
 * View bindings for the splash, main, speed, link, node and privacy screens. Each class takes its
 * root and child views through the constructor, exposes them as read-only properties, and returns
 * the private root from getRoot, as ViewBinding requires.
 */
package databinding

import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.lordalio.man.common.BeeImageView
import com.lordalio.man.common.BeeNativeLayout

/**
 * SplashTick writes to both views: the bar takes the raw progress, and the text takes the computed
 * percent.
 */
class SplashBinding(private val root: ConstraintLayout, val progressBar: ProgressBar, val progressText: TextView) : ViewBinding {
    override fun getRoot() = root
}

/**
 * MainBinding groups the main screen's native ad layout, connect button, status texts and guide
 * animation in one object.
 */
class MainBinding(
    private val root: LinearLayout, val nativeLayout: BeeNativeLayout, val beeImage: BeeImageView, val menuIcon: ImageView,
    val moreIcon: ImageView, val connectButton: ImageView, val speedIcon: ImageView, val serverLayout: LinearLayout,
    val guideAnimation: LottieAnimationView, val infoText: TextView, val statusText: TextView
) : ViewBinding {
    override fun getRoot() = root
}

class SpeedBinding(
    private val root: LinearLayout, val host: LottieAnimationView, val valueSpeed: TextView, val valueUp: TextView,
    val valueDown: TextView, val startButton: TextView
) : ViewBinding {
    override fun getRoot() = root
}

class LinkBinding(private val root: ConstraintLayout, val animationView: LottieAnimationView, val statusText: TextView) : ViewBinding {
    override fun getRoot() = root
}

class NodeBinding(private val root: ConstraintLayout, val spaceView: View) : ViewBinding {
    override fun getRoot() = root
}

/**
 * PrivacyBinding holds the policy WebView alongside the agree check icon and its texts.
 */
class PrivacyBinding(
    private val root: LinearLayout, val checkIcon: ImageView, val agreeText: TextView, val policyText: TextView, val webView: WebView
) : ViewBinding {
    override fun getRoot() = root
}
