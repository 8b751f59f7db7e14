package com.lordalio.man.bean

/**
 * @Description 广告项
 */
data class AdsItem(
    val type: String = "",
    val id: String = "",
    val weight: Int = 1,
)
