package app.ads

import com.lordalio.man.bean.LocationResponse

suspend fun fetchLocation(): LocationResponse? {
    return runCatching {
        // The URL is absolute, so this request ignores the Retrofit base URL.
        getApiService().fetchLocation("https://speed.cloudflare.com/meta")
    }.getOrElse {
        it.printStackTrace()
        null
    }
}
