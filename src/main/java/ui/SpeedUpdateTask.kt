/*
 * Suspend block that hands its coroutine scope to the speed activity's speedUpdater extension and
 * finishes when that does.
 */
package ui

import app.screens.speedUpdater
import com.lordalio.man.BeeSpeedActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class SpeedUpdateTask(private val activity: BeeSpeedActivity, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.speedUpdater(scope)
}
