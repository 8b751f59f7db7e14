/*
 * Wraps the node list under "vsArrays"; null when the key is absent.
 */
package com.lordalio.man.bean

import com.squareup.moshi.Json as JsonField

data class NodesData(
    @param:JsonField(name = "vsArrays") val nodes: List<NodeItem>? = null
)
