// Stand-in for Google Mobile Ads: the client singleton holding the flag reader.
package a2;

import com.google.android.gms.internal.ads.e8;

public final class q_2 {
    public static final q_2 d = new q_2();

    public final e8 c = new e8();
}
