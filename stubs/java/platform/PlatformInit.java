// Stand-in for Google UMP: platform initialization (nothing to set up).
package platform;

public final class PlatformInit {
    public static void initialize() {
    }
}
