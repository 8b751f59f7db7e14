/*
 * Records one port connection attempt. The start time is stamped when the object is built and the
 * end time stays 0 until assigned.
 */
package com.lordalio.man.bean

import com.squareup.moshi.Json as JsonField

data class PortConnectInfo(
    val port: Int,
    val protoConn: Int,
    var conCode: Int = 1,
    var fadeTime: Long = 0L,
    @param:JsonField(ignore = true)
    val s_timestamp: Long = System.currentTimeMillis(),
    @param:JsonField(ignore = true)
    var e_timestamp: Long = 0L,
)
