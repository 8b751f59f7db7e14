/*
 * Groups the weighted ad items served for one position, enabled unless set otherwise.
 */
package com.lordalio.man.bean

data class BeeAds(
    val position: String = "",
    val enabled: Boolean = true,
    val ads: List<AdsItem> = emptyList()
)
