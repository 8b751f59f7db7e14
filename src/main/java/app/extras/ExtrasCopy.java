package app.extras;

import d3.f_2;

public final class ExtrasCopy extends BaseExtras {
    /**
     * Copies every entry of the given extras into this instance's values.
     */
    public ExtrasCopy(BaseExtras baseExtras) {
        f_2.l(baseExtras, "initialExtras");
        this.values.putAll(baseExtras.values);
    }
}
