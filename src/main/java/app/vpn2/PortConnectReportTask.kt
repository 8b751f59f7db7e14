package app.vpn2

import app.ads.ServiceProvider
import app.ads.sendState
import com.lordalio.man.bean.CurrentSerInfo
import com.lordalio.man.bean.NodeItem
import com.lordalio.man.bean.PortConnectInfo
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Reports the port test of one connect to the backend: each attempt with its port, protocol,
 * result and duration, and the node it ran against.
 */
class PortConnectReportTask(
    private val data: Array<PortConnectInfo>,
    private val node: NodeItem,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        data.forEach { it.fadeTime = it.e_timestamp - it.s_timestamp }
        val last = data.last()
        val map = HashMap(ServiceProvider.commonParams.apply {
            put("dateTimes", System.currentTimeMillis())
        })
        map["currentSerInfo"] = CurrentSerInfo(last.protoConn, node.mIp, node.mNationCode, node.mAlias, last.conCode, data)
        map.sendState()
    }
}
