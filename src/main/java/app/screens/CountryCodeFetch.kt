/*
 * Looks up the device location off the main thread and stores the upper-cased country code in
 * AppConstants, along with a HAS_GMS flag derived from that code. CountryCodeFetch wraps the
 * lookup as a suspend function that takes a CoroutineScope.
 */
package app.screens

import app.ads.LocationFetcher
import app.nativead.AppConstants
import com.lordalio.man.bean.LocationResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext

private suspend fun countryCodeFetch() {
    val result: LocationResponse? = withContext(Dispatchers.IO) {
        LocationFetcher.location()
    }
    // A null result leaves both constants unchanged; a code of "us" becomes "US" and sets HAS_GMS
    // to true.
    result?.let {
        it.country_code.uppercase().let { code ->
            AppConstants.COUNTRY_CODE = code
            AppConstants.HAS_GMS = when (code) {
                "AE",
                "KW",
                "QA",
                "SA",
                "SH",
                "US" -> {
                    true
                }
                else -> {
                    false
                }
            }
        }
    }
}

class CountryCodeFetch(kind: Int, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = countryCodeFetch()
}
