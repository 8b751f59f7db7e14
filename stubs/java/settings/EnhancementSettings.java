// Stand-in for a kotlin-reflect settings singleton.
package settings;

public final class EnhancementSettings {
    public static final EnhancementSettings INSTANCE = new EnhancementSettings();
}
