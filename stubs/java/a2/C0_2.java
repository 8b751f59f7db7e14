// Stand-in for Google Mobile Ads: the request data an AdRequest carries; it delivers load results.
package a2;

import android.os.Handler;
import android.os.Looper;
import java.util.function.Consumer;

public final class C0_2 {
    /** Set only by tests: every load then fails with no fill (code 3). */
    public static boolean noFill;

    /** Posts the load result to the main looper: filled runs, or failed gets a no-fill error. */
    public void a(Runnable filled, Consumer<U1.m_2> failed) {
        boolean fail = noFill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) failed.accept(new U1.m_2(3, "No fill."));
            else filled.run();
        });
    }
}
