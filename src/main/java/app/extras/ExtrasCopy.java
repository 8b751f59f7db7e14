/*
 * Builds a new extras object whose values map starts with every entry of another BaseExtras
 * instance, put in with putAll.
 */
package app.extras;

import kotlin.jvm.internal.Intrinsics;

public final class ExtrasCopy extends BaseExtras {
    public ExtrasCopy(BaseExtras baseExtras) {
        Intrinsics.checkNotNullParameter(baseExtras, "initialExtras");
        this.values.putAll(baseExtras.values);
    }
}
