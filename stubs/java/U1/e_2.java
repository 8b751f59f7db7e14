// Stand-in for Google Mobile Ads: AdLoader.
package U1;

import a2.B_2;
import android.content.Context;

public final class e_2 {
    public final Context b;
    public final B_2 c;

    public e_2(Context context, B_2 loader) {
        this.b = context;
        this.c = loader;
    }

    public void a(g_2 request) {
        c.a(request.a);
    }
}
