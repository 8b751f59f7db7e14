// Stand-in for Google Mobile Ads: InterstitialAd.
package e2;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.internal.ads.Oa;

public abstract class a_2 {
    public static void a(Context context, String adUnitId, U1.g_2 request, W1.a_2 callback) {
        request.a.a(() -> callback.j(new Oa(adUnitId)), callback::i);
    }

    /** Shows the ad. */
    public abstract void b(Activity activity);
}
