package com.lordalio.man.bean

import com.squareup.moshi.Json as JsonName

/**
 * @Description 自身地址返回数据
 */
data class LocationResponse(
    val city: String = "",
    @JsonName(name = "country")val country_code: String = "",
    val latitude: String = "",
    val longitude: String = "",
)
