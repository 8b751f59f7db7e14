/*
 * Moshi model for one server node. Each JSON key maps onto a renamed Kotlin property, and every
 * property has a default, so keys missing from the payload parse as empty strings.
 */
package com.lordalio.man.bean

import com.squareup.moshi.Json as JsonField

data class NodeItem(
    @param:JsonField(name = "alissServer") val mAlias: String = "",
    @param:JsonField(name = "ip_web") val mIp: String = "",
    @param:JsonField(name = "countryAbbr") val mNationCode: String = "", //国家缩写
    @param:JsonField(name = "username") val mUserName: String = "", //认证用户名
    @param:JsonField(name = "password") val mPassWord: String = "", //认证用户密码
    @param:JsonField(name = "ownerPort") val mOwnerPort: String = "", //要连接的端口
    @param:JsonField(ignore = true) var mDelay: Int = 1000, //延迟时间
    @param:JsonField(ignore = true) val type: Int = 0
) {
    /**
     * Values for type; TYPE_SERVER equals the default of 0.
     */
    companion object {
        const val TYPE_BAR = 1
        const val TYPE_SERVER = 0
    }
}
