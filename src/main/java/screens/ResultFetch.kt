/*
 * Turns the result activity's resultTimer extension into a suspend block over a CoroutineScope, so
 * a coroutine builder can run it.
 */
package screens

import app.screens.resultTimer
import com.lordalio.man.BeeResultActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ResultFetch(private val activity: BeeResultActivity, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.resultTimer(scope)
}
