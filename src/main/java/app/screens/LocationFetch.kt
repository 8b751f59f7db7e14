/*
 * Refreshes the location shown by BeeLocationActivity. The view is cleared, the location is
 * fetched on the IO dispatcher, and the result, possibly null, is bound back. LocationFetch
 * exposes this as a suspend function.
 */
package app.screens

import app.ads.LocationFetcher
import com.lordalio.man.BeeLocationActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext

private suspend fun BeeLocationActivity.locationFetch() {
    // clear view
    bindLocation(null)
    // fetch data
    val result = withContext(Dispatchers.IO) {
        LocationFetcher.location()
    }
    // update views
    bindLocation(result)
}

class LocationFetch(private val activity: BeeLocationActivity, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.locationFetch()
}
