// Stand-in for Google UMP: the component registry (one per process).
package support;

import android.content.Context;

public final class ConsentComponents {
    private static ConsentComponents instance;
    public final LazyProvider statusProvider = new LazyProvider(ConsentStatus::new);
    public final LazyProvider loaderProvider = new LazyProvider(() -> new FormLoader(this));
    public final LazyProvider presenterProvider = new LazyProvider(FormPresenter::new);

    /**
     * Ignores the context, unlike the UMP registry, which is built from it.
     */
    public static synchronized ConsentComponents of(Context context) {
        if (instance == null) {
            instance = new ConsentComponents();
        }
        return instance;
    }
}
