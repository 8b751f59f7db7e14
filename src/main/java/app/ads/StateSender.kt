package app.ads

import app.ads.ApiClient.getApiService
import com.lordalio.man.bean.BeeBaseResponse
import kotlin.coroutines.cancellation.CancellationException

/**
 * Any failure but cancellation returns null instead of throwing, and nothing is logged.
 */
suspend fun Map<String, Any>.sendState(): BeeBaseResponse<String>? {
    return runCatching {
        getApiService().postState(this)
    }.onFailure { if (it is CancellationException) throw it }.getOrNull()
}
