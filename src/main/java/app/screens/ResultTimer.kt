/*
 * Once a second, updates the result screen's status text with the time elapsed since the VPN
 * connected, until the scope is cancelled.
 */
package app.screens

import android.text.format.DateUtils
import binding.ResultBinding
import com.lordalio.man.BeeResultActivity
import de.blinkt.openvpn.core.VpnStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun BeeResultActivity.resultTimer(scope: CoroutineScope) {
    while (scope.isActive) {
        delay(1000L)

        val now = System.currentTimeMillis()
        val timeConnected = VpnStatus.getConnectedTime()
        val duration = now - timeConnected
        // Non-positive spans are skipped; 3725000 ms becomes 3725 s and shows as 1:02:05.
        if (duration > 0) {
            (binding as ResultBinding).statusView.text = DateUtils.formatElapsedTime(duration / 1000)
        }
    }
}
