/*
 * Posts commonParams, first stamped with dateTimes, to the server-list endpoint and returns
 * returnData; failures print and yield null.
 */
package app.ads

import app.ads.ApiClient.getApiService
import com.lordalio.man.bean.NodesData

suspend fun fetchServerList(): NodesData? {
    return runCatching {
        ServiceProvider.commonParams.apply {
            put("dateTimes", System.currentTimeMillis())
        }.let { getApiService().postServers(it).returnData }
    }.getOrElse {
        it.printStackTrace()
        null
    }
}
