/*
 * The application entry point: onCreate stores the singleton, starts node fetching, analytics,
 * activity tracking and the install referrer lookup, launches the config, country-code and
 * ad-config coroutines, and registers VPN state and byte-count listeners. It registers itself as
 * the process lifecycle observer last. The inForeground flag is shared between the two lifecycle
 * branches. ON_STOP clears the flag and tears down a half-established connection. ON_RESUME after
 * that restarts the splash screen.
 */
package com.lordalio.man

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.android.installreferrer.api.InstallReferrerClient
import com.google.android.gms.ads.AdActivity
import app.ads.LoadConfigJob
import app.ads.NodeHelper
import app.ads.Prefs
import app.ads.ReferrerListener
import de.blinkt.openvpn.core.ConnectionStatus
import de.blinkt.openvpn.core.VpnStatus
import com.blankj.utilcode.util.ActivityUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import monitor.ActivityLifecycleTracker
import app.screens.CountryCodeFetch
import app.vpn2.VpnByteCountCallback
import app.vpn2.AssetConfigLoader
import app.vpn2.VpnCoreCallbacks
import app.vpn2.VpnState

class BeeApp : Application(), LifecycleEventObserver {

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        if (event == Lifecycle.Event.ON_STOP) {
            inForeground = false
            // A connection that is neither up nor down is stopped when the app goes to background
            val lastLevel = VpnStatus.getLastLevel()
            if (
                lastLevel != ConnectionStatus.LEVEL_CONNECTED &&
                lastLevel != ConnectionStatus.LEVEL_NOTCONNECTED
            ) {
                VpnState.disconnect(this)
            }
        } else if (event == Lifecycle.Event.ON_RESUME) {
            // inForeground starts true, so the first ON_RESUME at launch opens no splash; only a
            // resume that follows an ON_STOP does.
            if (!inForeground) {
                inForeground = true
                // Back from background: show the splash screen unless an ad is on top
                val activity = ActivityUtils.getTopActivity()
                // If there is no top activity, null still differs from AdActivity, so the splash
                // is started.
                if (activity?.javaClass != AdActivity::class.java) {
                    Intent(this, SplashActivity::class.java).apply {
                        // An Application is not an activity, so starting an activity from it needs
                        // FLAG_ACTIVITY_NEW_TASK.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }.apply {
                        startActivity(this)
                    }
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // instance is lateinit, and reading it before this assignment throws.
        instance = this
        NodeHelper.fetchNodes()

        Adjust.onCreate(AdjustConfig(this, getString(R.string.adjust_token), AdjustConfig.ENVIRONMENT_PRODUCTION))
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker(3))

        // The referrer lookup runs only while nothing is stored under InstallReferrer; the
        // listener receives the client it reports for.
        if (Prefs.getString("InstallReferrer") == null) {
            with(InstallReferrerClient.newBuilder(this).build()) {
                this?.startConnection(ReferrerListener(this))
            }
        }

        CoroutineScope(Dispatchers.Main).launch(block = AssetConfigLoader(this@BeeApp, "bee_man.ovpn", null) as suspend CoroutineScope.() -> Unit)

        VpnStatus.addStateListener(VpnCoreCallbacks())
        VpnStatus.addByteCountListener(VpnByteCountCallback())
        CoroutineScope(Dispatchers.Main).launch(
            block = CountryCodeFetch(2, null)
        )

        CoroutineScope(Dispatchers.Main).launch(block = LoadConfigJob(this@BeeApp, null) as suspend CoroutineScope.() -> Unit)
        // ProcessLifecycleOwner sends ON_STOP only after every activity has stopped, and after a
        // short delay, so moving between screens does not count as going to background.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    fun appContext(): Context = applicationContext

    companion object {
         @JvmField
         var inForeground = true
         lateinit var instance: BeeApp
    }
}
