// Stand-in for Google Mobile Ads: NativeAd.
package i2;

import a2.R0_2;
import a2.u0_2;
import android.os.Handler;
import android.os.Looper;

public abstract class c_2 {
    public final String unitId;
    public U1.o_2 paid;

    protected c_2(String unitId) {
        this.unitId = unitId;
    }

    public U1.r_2 getResponseInfo() {
        return new U1.r_2(new u0_2());
    }

    public void setOnPaidEventListener(U1.o_2 listener) {
        this.paid = listener;
    }

    /** Called when the ad is put on screen: reports its paid value. */
    public void recordImpression() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (paid != null) new R0_2(paid).a(unitId);
        });
    }

    public void destroy() {
        paid = null;
    }
}
