package app.ads;

import retrofit2.Retrofit;

public abstract class ApiClient {
    public static final q4.k_2 gsonLazy = new q4.k_2(ServiceProvider.httpClient);
    public static final q4.k_2 retrofitLazy = new q4.k_2(ServiceProvider.retrofit);

    /**
     * Each call asks Retrofit.create for a new ApiService proxy built from the shared retrofitLazy
     * value.
     */
    public static final ApiService getApiService() {
        Object createService = ((Retrofit) retrofitLazy.getValue()).create(ApiService.class);
        d3.f_2.k(createService, "create(...)");
        return (ApiService) createService;
    }
}
