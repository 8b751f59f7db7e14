/*
 * Buffers the String elements of one array and, when the array ends, hands them to handleStrings
 * as a String[]; each subclass decides where the values go.
 */
package app.metadata;

import i5.y_2;
import i5.z_2;

import java.util.ArrayList;

public abstract class StringListCollector implements z_2 {
    public final ArrayList collected = new ArrayList();

    @Override // i5.z_2
    public final void a() {

        handleStrings((String[]) this.collected.toArray(new String[0]));
    }

    @Override // i5.z_2
    public final void b(p5.b_2 classRef, p5.f_2 name) {
    }

    @Override // i5.z_2
    public final y_2 c(p5.b_2 classRef) {
        return null;
    }

    @Override // i5.z_2
    public final void d(Object obj) {
        // Non-String elements are dropped, so the array passed on can be shorter than the input.
        if (obj instanceof String) {
            this.collected.add((String) obj);
        }
    }

    @Override // i5.z_2
    public final void e(u5.f_2 value) {
    }

    public abstract void handleStrings(String[] values);
}
