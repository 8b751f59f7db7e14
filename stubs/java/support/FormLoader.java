// Stand-in for Google UMP: the consent form loader; no form config is ever built.
package support;

import java.util.concurrent.atomic.AtomicReference;

public final class FormLoader {
    public final AtomicReference<FormConfig> configRef = new AtomicReference<>();
    public final LazyProvider formProvider;

    public FormLoader(ConsentComponents components) {
        formProvider = new LazyProvider(() -> new ConsentForm(components));
    }
}
