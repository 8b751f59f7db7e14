/*
 * Builds an ad-revenue report from an AdValue and fields of dao, then sends it with sendReport,
 * either inside the caller's coroutine or fire-and-forget through launchReport on a fresh IO
 * scope.
 */
package app.ads

import com.google.android.gms.ads.AdValue
import com.lordalio.man.bean.BeeAdValuesData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun AdsRepository.reportAdValue(
    adValue: AdValue
) {
    // apply writes dateTimes into the shared commonParams itself before copying, so only the copy
    // gets adValuesDataList.
    val map = HashMap(ServiceProvider.commonParams.apply {
        put("dateTimes", System.currentTimeMillis())
    })
    val adValues = BeeAdValuesData(
        dao.extra,
        dao.done,
        adValue.currencyCode,
        adValue.precisionType,
        adValue.valueMicros,
        adformat = dao.status.code
    )
    map["adValuesDataList"] = arrayOf(adValues)
    withContext(Dispatchers.IO) {
        map.sendReport()
    }
}

fun AdsRepository.launchReport(adValue: AdValue) = CoroutineScope(Dispatchers.IO).launch { reportAdValue(adValue) }
