package com.lordalio.man.bean

/**
 * @Description 连接信息
 */
data class CurrentSerInfo(
    val protocol:Int=0,
    val serversIp:String,
    val webCountry:String,
    val alias_ser:String,
    val connValue:Int,
    val pointInfo:Array<PortConnectInfo>
)
