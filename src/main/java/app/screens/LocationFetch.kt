package app.screens

import app.ads.LocationFetcher
import com.lordalio.man.BeeLocationActivity
import kotlinx.coroutines.Dispatchers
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
