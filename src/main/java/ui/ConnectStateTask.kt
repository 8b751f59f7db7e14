/*
 * Suspend block that runs the connect activity's adConnectTask in the scope it is given, passing
 * the needAd flag fixed at construction.
 */
package ui

import app.screens.adConnectTask
import com.lordalio.man.NodeConnectActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ConnectStateTask(
    private val needAd: Boolean,
    private val activity: NodeConnectActivity,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.adConnectTask(scope, needAd)
}
