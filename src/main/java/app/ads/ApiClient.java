/*
 * Supplies the ApiService: ServiceProvider builds the Retrofit instance on first use, and later
 * calls reuse it.
 */
package app.ads;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;

public abstract class ApiClient {
    public static final Lazy gsonLazy = LazyKt.lazy(ServiceProvider.INSTANCE::getHttpClient);
    public static final Lazy retrofitLazy = LazyKt.lazy(ServiceProvider.INSTANCE::getRetrofit);

    public static final ApiService getApiService() {
        // Kotlin's default lazy is synchronized, so concurrent first calls still build one
        // Retrofit, while create runs again on every call.
        Object createService = ((Retrofit) retrofitLazy.getValue()).create(ApiService.class);
        Intrinsics.checkNotNullExpressionValue(createService, "create(...)");
        return (ApiService) createService;
    }
}
