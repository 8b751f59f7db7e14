/*
 * Receives paid ad events through onPaidEvent and passes this repository, which carries its
 * NodeSession in dao, together with each AdValue to AdValuesReporterKt.launchReport.
 */
package app.ads;

import com.google.android.gms.ads.AdValue;

import kotlin.jvm.internal.Intrinsics;

public final class AdsRepository implements U1.o_2 {
    public final NodeSession dao;

    public AdsRepository(NodeSession beeAdsDao) {
        Intrinsics.checkNotNullParameter(beeAdsDao, "beeAdsDao");
        this.dao = beeAdsDao;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        AdValuesReporterKt.launchReport(this, adValue);
    }
}
