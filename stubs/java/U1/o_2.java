// Stand-in for Google Mobile Ads: OnPaidEventListener.
package U1;

import com.google.android.gms.ads.AdValue;

public interface o_2 {
    void onPaidEvent(AdValue value);
}
