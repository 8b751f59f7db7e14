package com.lordalio.man.bean

/**
 * @Description 广告收入
 */
data class BeeAdValuesData(
    val serverIp: String = "",
    val adunit: String = "",
    val currencyUnit: String = "",
    val precisionType: Int = 0,
    val adValue: Long = 0L,
    val adcode: String = "admob",
    val adformat: String = "",
)
