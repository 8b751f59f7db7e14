// Stand-in for kotlin-reflect's PredefinedEnhancementInfoKt qualifiers (private there).
package h5;

public final class i_2 {
    public static final c_2 a = c_2.NULLABLE, b = c_2.NOT_PLATFORM, c = c_2.NOT_NULLABLE;
}
