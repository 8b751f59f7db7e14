package com.lordalio.man.bean

/**
 * @Description 广告信息
 */
data class BeeAdsResponse(
    val beeAds: List<BeeAds>? = null,
    val bestNationCodes: String = "US",
)
