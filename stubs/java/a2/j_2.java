// Stand-in for Google Mobile Ads: the creator of the native AdLoader builder.
package a2;

import android.content.Context;
import com.google.android.gms.internal.ads.wb;

public final class j_2 {
    public final String a;

    public j_2(m_2 clientApi, Context context, String adUnitId, wb adapterCreator) {
        this.a = adUnitId;
    }

    /** Returns an a2.E_2. */
    public Object d(Context context, boolean remote) {
        return new E_2(a);
    }
}
