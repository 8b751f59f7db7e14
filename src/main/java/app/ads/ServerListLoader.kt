/*
 * Fetches the server list on IO and replaces NodeHelper.nodeList with the sorted, titled nodes. It
 * then posts false to loadingChannel whether or not any data arrived.
 */
package app.ads

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext

suspend fun loadServers() {
    withContext(Dispatchers.IO) {
        fetchServerList()
    }?.let { nodesData ->
        nodesData.nodes?.let { nodeItems ->
            val nodes = NodeHelper.nodeList
            // The list is cleared before sorting, so it stays empty while the pings run.
            nodes.clear()
            withContext(Dispatchers.IO) {
                sortNodes(nodeItems.toMutableList())
            }.let { finalNodeItems ->
                nodes.addAll(finalNodeItems)
            }
        }
    }
    NodeHelper.loadingChannel.postValue(
        false
    )
}

class ServerListLoader(kind: Int, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadServers()
}
