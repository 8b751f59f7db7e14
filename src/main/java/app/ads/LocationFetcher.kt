/*
 * Fetches location metadata from /meta on the speed.url system-property host, or its default,
 * printing and returning null on any failure.
 */
package app.ads

import app.ads.ApiClient.getApiService
import com.lordalio.man.bean.LocationResponse

object LocationFetcher {
    suspend fun location(): LocationResponse? {
        return runCatching {
            getApiService().fetchLocation(System.getProperty("speed.url", "https://speed.cloudflare.com") + "/meta")
        }.getOrElse {
            it.printStackTrace()
            null
        }
    }
}
