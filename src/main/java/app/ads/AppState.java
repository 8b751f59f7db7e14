package app.ads;

public abstract class AppState {
    /**
     * Process-wide mutable flag; it returns to false only when the process restarts.
     */
    public static boolean loaded;
    public static final q4.k_2 stateLazy = new q4.k_2(ServiceProvider.database);
}
