/*
 * Generic envelope pairing any payload with a status code and message; payload may be null.
 */
package com.lordalio.man.bean

data class BeeBaseResponse<T>(
    val statusCode: Int = 0,
    val responseMsg: String = "",
    val returnData: T? = null,
)
