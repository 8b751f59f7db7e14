// Stand-in for Google Play services: Preconditions.
package l3;

import android.os.Looper;
import android.util.Log;

public final class b_2 {
    public static Object j(Object value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }

    public static void d(String message) {
        // Only logs off the main thread; Play services throws.
        if (Looper.myLooper() != Looper.getMainLooper()) Log.w("Ads", message);
    }
}
