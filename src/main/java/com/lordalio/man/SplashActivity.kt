/*
 * Runs the launch screen. When the AGREE_TERM flag is not set, setupViews opens PrivacyActivity
 * for a result; otherwise it goes straight to startInitialization. startInitialization does
 * one-time platform and consent setup, reports an Adjust event and starts a timer that drives the
 * progress bar. startMainFlow stops that timer and asks AdController to show the START ad.
 */
package com.lordalio.man

import androidx.viewbinding.ViewBindings
import android.view.View
import android.content.Intent
import android.util.Log
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.AppState
import app.ads.BaseBindingActivity
import app.ads.AdController
import app.ads.AdSlot
import app.ads.Prefs
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import databinding.SplashBinding
import lambdas.ActivityCallback
import params.RequestParameters
import platform.PlatformInit
import results.ActivityResultHandler
import kotlin.jvm.internal.Ref
import tasks.ConsentTask
import app.screens.ProgressTimerTask
import app.screens.SupplierFactory
import updates.UpdateListener
import java.util.Timer
import java.util.concurrent.Executor

class SplashActivity : BaseBindingActivity<SplashBinding>() {

    /**
     * Used as the progress bar's maximum.
     */
    val timeoutMillis = 10_000
    @JvmField
    val loaderHolder = lazy(SupplierFactory.MAIN_HANDLER)
    /**
     * A cancelled Timer cannot be scheduled again. So startInitialization must not run after
     * startMainFlow or onDestroy has cancelled it.
     */
    val splashTimer = lazy { Timer() }
    var splashDone = false

    override fun createBinding(): SplashBinding {
        // id is advanced before each lookup, so the exception names the first view missing. The
        // first ImageView is only checked for presence.
        val view = layoutInflater.inflate(2131492902, null, false)
        var id = 2131296506
        if ((ViewBindings.findChildViewById<View>(view, 2131296506) as ImageView?) != null) {
            val root = view as ConstraintLayout
            id = 2131296653
            val progressBar = ViewBindings.findChildViewById<View>(view, 2131296653) as ProgressBar?
            if (progressBar != null) {
                id = 2131296797
                val progressText = ViewBindings.findChildViewById<View>(view, 2131296797) as TextView?
                if (progressText != null) {
                    return SplashBinding(root, progressBar, progressText)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    override fun setupViews() {
        callback = SupplierFactory.ALWAYS_TRUE

        if (!Prefs.getPreferences().getBoolean("AGREE_TERM", false)) {
            val intent = Intent(this, PrivacyActivity::class.java)
            val contract = ActivityResultContracts.StartActivityForResult()
            // AndroidX allows registerForActivityResult only before the activity reaches STARTED,
            // so setupViews must run during creation. The result goes to ActivityResultHandler.
            registerForActivityResult(contract, ActivityResultHandler(19, this)).launch(intent)
        } else {
            startInitialization()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading value creates the Timer if startInitialization never ran; cancel then stops it.
        splashTimer.value.cancel()
    }

    fun startInitialization() {

        // The AppState.initialized guard limits platform init and the consent request to the first
        // call. The event and the timer below run on every call.
        if (!AppState.initialized) {
            AppState.initialized = true
            PlatformInit.initialize()
            val config = RequestParameters()
            config.restricted = false
            config.settings = null
            config.options = null
            val value = AppState.consentStatus.value
            val successListener = UpdateListener(26)
            val failureListener = UpdateListener(27)
            // requested is set under the status object's lock before ConsentTask is queued on the
            // worker's executor.
            synchronized(value.lock) {
                value.requested = true
            }
            val worker = value.worker
            (worker.executor as Executor).execute(
                ConsentTask(worker, this, config, successListener, failureListener, 3)
            )
        }

        val event = AdjustEvent("EVENT_TOKEN_SPLASH")
        Adjust.trackEvent(event)
        Log.i("AdjustEvent", "eventName:EVENT_TOKEN_SPLASH")

        binding.progressBar.max = timeoutMillis
        // The first run comes after 50 ms, then one every 50 ms. The single IntRef is shared by
        // all runs, so it carries state from tick to tick.
        splashTimer.value.schedule(ProgressTimerTask(Ref.IntRef(), this), 50, 50)
    }

    fun startMainFlow() {
        splashDone = true
        splashTimer.value.cancel()
        AdController.showAd(
            AdSlot.START,
            this,
            null, null, ActivityCallback(9, this), 0
        )
    }


    companion object {
        const val UNSET = 0
    }
}
