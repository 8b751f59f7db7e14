package app.ads;

public abstract class LazyHolder {

    /**
     * Created once, when the class is initialized, and shared.
     */
    public static final q4.k_2 instance = new q4.k_2(ServiceProvider.INSTANCE);
}
