package app.nativead;

public final class ConfigFlags {
    /**
     * When set, ads load and show without a VPN connection too.
     */
    public static boolean enabled;
}
