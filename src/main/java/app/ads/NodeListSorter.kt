package app.ads

import com.lordalio.man.bean.NodeItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Moves the nodes of the user's country to the front group, pings every node,
// and returns both groups, each headed by a title item.
suspend fun CoroutineScope.sortNodes(
    nodes: MutableList<NodeItem>
): List<NodeItem> {
    // An empty input is returned as is, with no title items and no node picked.
    if (nodes.isEmpty()) return nodes

    val sameCountryNodes = ArrayList<NodeItem>()
    // Matching nodes are removed through the iterator, so afterwards nodes holds only the other
    // countries.
    nodes.iterator().let { iterator ->
        while (iterator.hasNext()) {
            val node = iterator.next()
            if (NodeHelper.countryCode.equals(node.mNationCode, ignoreCase = true)) {
                sameCountryNodes.add(node)
                iterator.remove()
            }
        }
    }

    val jobs = ArrayList<Job>()
    sameCountryNodes.forEach {
        jobs.add(launch { NodeHelper.pingNode(it) })
    }
    nodes.forEach { node ->
        jobs.add(launch { NodeHelper.pingNode(node) })
    }
    // Every ping must finish before a node is picked or the result is built.
    jobs.forEach { job ->
        job.join()
    }

    // Nothing selected yet: choose from the groups on the main thread.
    if (NodeHelper.nodeChannel.value == null) {
        withContext(Dispatchers.Main) {
            (PickNodeJob(sameCountryNodes, nodes, null) as suspend CoroutineScope.() -> Unit)(this)
        }
    }
    // Title items have type 1 and head only the groups that are non-empty.
    if (sameCountryNodes.isNotEmpty()) {
        sameCountryNodes.add(
            0,
            NodeItem("Best Location", type = 1)
        )
    }
    if (nodes.isNotEmpty()) {
        sameCountryNodes.add(
            NodeItem("Other Location", type = 1)
        )
        sameCountryNodes.addAll(nodes)
    }
    return sameCountryNodes
}
