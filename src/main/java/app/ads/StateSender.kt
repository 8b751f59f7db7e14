package app.ads

import app.ads.ApiClient.getApiService
import com.lordalio.man.bean.BeeBaseResponse

/**
 * Any failure returns null instead of throwing, and nothing is logged.
 */
suspend fun Map<String, Any>.sendState(): BeeBaseResponse<String>? {
    return runCatching {
        getApiService().postState(this)
    }.getOrNull()
}
