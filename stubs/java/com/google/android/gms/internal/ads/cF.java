// Stand-in for GMS Tasks.call and shaded Guava Preconditions/Objects (one obfuscated name for both).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class cF {
    public static I2.i_2 e(Callable callable, Executor executor) {
        I2.p_2 task = new I2.p_2();
        executor.execute(() -> {
            try {
                task.a(callable.call(), null);
            } catch (Exception e) {
                task.a(null, e);
            }
        });
        return task;
    }

    /**
     * Here, as in g, a negative size throws IndexOutOfBoundsException, whereas Guava's own check
     * throws IllegalArgumentException for it.
     */
    public static int f(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + " must be less than size " + size);
        }
        return index;
    }

    public static int g(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index " + index + " must not be greater than size " + size);
        }
        return index;
    }

    public static void h(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("range " + start + ".." + end + " out of size " + size);
        }
    }

    public static boolean j(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
