/*
 * Runs SpeedTestTask on the IO dispatcher while the animation plays and the start button is
 * disabled. It then shows the value with derived up and down figures, and pauses the animation and
 * re-enables the button.
 */
package app.screens

import com.lordalio.man.BeeSpeedActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

suspend fun BeeSpeedActivity.speedUpdater(scope: CoroutineScope) {
    val adHandler = binding.host
    adHandler.playAnimation()
    binding.startButton.isEnabled = false
    val randomSpeed = withContext(Dispatchers.IO) {
        (SpeedTestTask(2, null) as suspend CoroutineScope.() -> Long)(this)
    }

    // On cancellation the animation keeps running and the button stays disabled.
    if (!scope.isActive) return
    binding.valueSpeed.text = BeeSpeedActivity.formatByteCount(randomSpeed)
    // Up is 6% above the value and down is 4% below it, so 1000 gives 1060 and 960.
    binding.valueUp.text = BeeSpeedActivity.formatByteCount((randomSpeed * 1.06).toLong())
    binding.valueDown.text = BeeSpeedActivity.formatByteCount((randomSpeed * 0.96).toLong())
    adHandler.pauseAnimation()
    binding.startButton.isEnabled = true
}
