/*
 * Hosts the main screen. When consent is missing it loads a consent form; it also reports an
 * Adjust event, adapts the native layout to short screens, and decides from stored dates whether
 * to show the guide animation and whether a rating dialog is due. It adds itself to
 * VpnState.listeners in setupViews and removes itself in onDestroy; in between, o0 updates the
 * connect button and status text. Day-based state is kept in Prefs as "yyyy-MM-dd" strings, so
 * every comparison is per calendar day.
 */
package com.lordalio.man

import androidx.viewbinding.ViewBindings
import android.view.View
import android.content.Intent
import android.icu.text.SimpleDateFormat
import android.text.TextUtils
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isGone
import app.ads.NodeHelper
import app.ads.AppState
import app.ads.BaseBindingActivity
import base.ConsentDismissListener
import app.ads.Prefs
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.airbnb.lottie.LottieAnimationView
import com.lordalio.man.common.BeeImageView
import com.lordalio.man.common.BeeNativeLayout
import databinding.MainBinding
import de.blinkt.openvpn.core.VpnStatus
import de.blinkt.openvpn.core.ConnectionStatus as b_2
import de.blinkt.openvpn.core.H_2
import app.dialog.RatingDialog
import lambdas.ActivityFunction
import listeners.ListenerAdapter
import app.nativead.AppConstants
import support.ConsentComponents
import support.ConsentError
import support.ConsentForm
import support.ConsentStatus
import support.FormConfig
import support.FormLoader
import support.FormPresenter
import support.LazyProvider
import support.Threads
import app.screens.ObserverWrapper
import app.screens.MainMenuClickListener
import app.screens.NodeClickListener
import app.vpn2.VpnState
import java.util.Locale

class MainActivity: BaseBindingActivity<MainBinding>(), H_2 {
    /**
     * True when the stored CONNECT_DAY string differs from today's date; updateAnimation reads it
     * to show or hide the guide.
     */
    var firstConnectToday = false
    /**
     * Set in setupViews when the app is not rated and the dialog has not been shown today. Cleared
     * in onRestart once the dialog is shown.
     */
    var rateDialogPending = false

    override fun createBinding(): MainBinding {
        // id is moved to each view before its lookup, so the exception names the first one
        // missing. The root must be a LinearLayout.
        val view = layoutInflater.inflate(2131492899, null, false)
        var id = 2131296350
        val nativeLayout = ViewBindings.findChildViewById<View>(view, 2131296350) as BeeNativeLayout?
        if (nativeLayout != null) {
            id = 2131296503
            val beeImage = ViewBindings.findChildViewById<View>(view, 2131296503) as BeeImageView?
            if (beeImage != null) {
                id = 2131296505
                val menuIcon = ViewBindings.findChildViewById<View>(view, 2131296505) as ImageView?
                if (menuIcon != null) {
                    id = 2131296507
                    val moreIcon = ViewBindings.findChildViewById<View>(view, 2131296507) as ImageView?
                    if (moreIcon != null) {
                        id = 2131296515
                        val connectButton = ViewBindings.findChildViewById<View>(view, 2131296515) as ImageView?
                        if (connectButton != null) {
                            id = 2131296516
                            val speedIcon = ViewBindings.findChildViewById<View>(view, 2131296516) as ImageView?
                            if (speedIcon != null) {
                                id = 2131296530
                                // This view is only checked for presence and is not passed to
                                // MainBinding.
                                if ((ViewBindings.findChildViewById<View>(view, 2131296530) as LinearLayout?) != null) {
                                    id = 2131296531
                                    val serverLayout = ViewBindings.findChildViewById<View>(view, 2131296531) as LinearLayout?
                                    if (serverLayout != null) {
                                        id = 2131296534
                                        val guideAnimation = ViewBindings.findChildViewById<View>(view, 2131296534) as LottieAnimationView?
                                        if (guideAnimation != null) {
                                            val root = view as LinearLayout
                                            id = 2131296799
                                            val infoText = ViewBindings.findChildViewById<View>(view, 2131296799) as TextView?
                                            if (infoText != null) {
                                                id = 2131296801
                                                val statusText = ViewBindings.findChildViewById<View>(view, 2131296801) as TextView?
                                                if (statusText != null) {
                                                    return MainBinding(root, nativeLayout, beeImage, menuIcon, moreIcon,
                                                        connectButton, speedIcon, serverLayout, guideAnimation, infoText, statusText)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews() {
        // Two checks guard the form: the AppState flag, then the status from ConsentComponents.
        // The form is loaded only when both report that consent is not granted.
        if (!AppState.consentStatus.value.isGranted()) {
            // Load the consent form and show it when consent is still missing
            val dismissListener = ConsentDismissListener()
            if (!((ConsentComponents.of(this).statusProvider as LazyProvider).get() as ConsentStatus).isGranted()) {
                val loader = (ConsentComponents.of(this).loaderProvider as LazyProvider).get() as FormLoader
                Threads.checkMainThread()
                val successListener = ConsentForm(this, dismissListener)
                val failureListener = ListenerAdapter(11, dismissListener)
                Threads.checkMainThread()
                val config = loader.configRef.get() as FormConfig?
                if (config == null) {
                    failureListener.onFailure(ConsentError(3, "No available form can be built.").toFormError())
                } else {
                    val form = loader.formProvider.get() as ConsentForm
                    form.config = config
                    ((form.services().presenterProvider as LazyProvider).get() as FormPresenter).load(successListener, failureListener)
                }
            }
        }

        val event = AdjustEvent("EVENT_TOKEN_MAIN")
        Adjust.trackEvent(event)
        Log.i("AdjustEvent", "eventName:EVENT_TOKEN_MAIN")

        val dp = resources.displayMetrics
        if (dp != null) {
            // Converts the pixel height to dp. For example, 1920 px at density 3.0 is 640 dp,
            // which is under 765, so setSize(false) is called on the native layout. 2400 px at
            // density 2.625 is about 914 dp and leaves it unchanged.
            val yDp = dp.heightPixels / dp.density
            if (yDp < 765) {
                Log.i("MainAct", "yDp $yDp")
                binding.nativeLayout.setSize(false)
            }
        }
        // Locale.ENGLISH keeps digits and format stable, so this string matches values stored
        // under the same pattern.
        val dateStr = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(System.currentTimeMillis())
        firstConnectToday = !TextUtils.equals(Prefs.getString("CONNECT_DAY"), dateStr)
        updateAnimation()
        if (!Prefs.getPreferences().getBoolean("RATED", false)) {
            val last = Prefs.getString("RATE_SHOW_DAY")
            // The dialog is marked as due only when today differs from the stored RATE_SHOW_DAY;
            // the dialog itself waits for onRestart.
            if (!TextUtils.equals(dateStr, last)) {
                rateDialogPending = true
            }
        }
        run {
            binding.serverLayout.setOnClickListener(MainMenuClickListener(this, 0))
            binding.speedIcon.setOnClickListener(MainMenuClickListener(this, 1))
            binding.menuIcon.setOnClickListener(MainMenuClickListener(this, 2))
            binding.moreIcon.setOnClickListener(MainMenuClickListener(this, 3))
        }
        // The listener gets the date string computed above, fixed at the moment setupViews ran.
        binding.connectButton.setOnClickListener(NodeClickListener(this, 0, dateStr))
        NodeHelper.nodeChannel.observe(this, ObserverWrapper(1, ActivityFunction(3, this)))
        // Paired with the removal in onDestroy, so the listener collection does not keep a
        // destroyed activity.
        VpnState.listeners.add(this)

        if (TextUtils.equals(AppConstants.COUNTRY_CODE, "CN")) {
            RatingDialog(context, 0).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request and result codes are forwarded; the returned Intent is not passed to
        // VpnState.
        VpnState.onActivityResult(requestCode, resultCode)
    }

    fun updateAnimation() {
        if (firstConnectToday) {
            binding.guideAnimation.apply {
                playAnimation()
            }
            // isGone sets GONE, so the view takes no layout space. The animation is paused rather
            // than left running while hidden.
            binding.guideAnimation.isGone = false
        } else {
            binding.guideAnimation.apply {
                pauseAnimation()
            }
            binding.guideAnimation.isGone = true
        }
    }

    override fun onRestart() {
        super.onRestart()
        // The rating dialog shows only when one is pending and the VPN reports connected. The flag
        // is cleared and today's date is stored first, so the date check in setupViews stops later
        // instances from marking it due again the same day.
        if (rateDialogPending && VpnStatus.isVPNConnected()) {
            rateDialogPending = false
            val dateStr = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(System.currentTimeMillis())
            Prefs.putString("RATE_SHOW_DAY", dateStr)
            RatingDialog(context, 1).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        VpnState.listeners.remove(this)
    }

    override fun o0(state: String?, msg: String?, localizedResId: Int, level: b_2, intent: Intent?) {
        // Only LEVEL_CONNECTED and LEVEL_NOTCONNECTED change the button image, text and color; any
        // other level leaves the display as it is.
        if (level == b_2.LEVEL_CONNECTED) {
            binding.connectButton.setImageResource(R.mipmap.big_orange)
            binding.statusText.text = "connected"
            binding.statusText.setTextColor(-13519590)
        } else if (level == b_2.LEVEL_NOTCONNECTED) {
            binding.connectButton.setImageResource(R.mipmap.big_orange_not)
            binding.statusText.text = "Tap to connect"
            binding.statusText.setTextColor(-1)
        }
    }

    companion object {
        const val UNSET = 0
    }
}
