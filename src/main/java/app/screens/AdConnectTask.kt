/*
 * Waits for ads to be ready, then shows the connect ad unless one is already pending. When needAd
 * is set, it preloads every slot and checks each second until at least two interstitial or native
 * ads are available. pendingFlag stops showAd from being called again.
 */
package app.screens

import app.ads.AdController
import app.ads.AdSlot
import app.ads.AdType
import com.lordalio.man.NodeConnectActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun NodeConnectActivity.adConnectTask(scope: CoroutineScope, needAd: Boolean) {
    if (needAd) {
        // preloading
        for (unit in AdSlot.entries) {
            AdController.loadAd(unit)
        }
        delay(1000L)
        while (scope.isActive) {
            val count =
                AdController.countAvailable(AdType.INTERSTITIAL, AdType.NATIVE)
            if (count >= 2) {
                break
            } else {
                delay(1000L)
            }
        }
    }
    if (pendingFlag) {
        return
    }
    pendingFlag = true
    AdController.showAd(AdSlot.CONNECT, this,
        null, null, ConnectResultAction(0, this, needAd), 0)
}
