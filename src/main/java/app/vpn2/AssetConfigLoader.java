package app.vpn2;

import B4.c_2;

import R5.y_2;

import a2.m_2;

import android.content.Context;

import d3.f_2;

import java.io.InputStream;
import java.io.InputStreamReader;

import q4.o_2;

/**
 * Parses a config file from the assets into {@link VpnState#config}.
 */
public final class AssetConfigLoader extends w4.g_2 implements c_2 {
    public final Context $context;
    public final String $filename;

    public AssetConfigLoader(Context context, String str, u4.g_2 continuation) {
        super(2, continuation);
        this.$context = context;
        this.$filename = str;
    }

    @Override // w4.g_2
    public final u4.g_2 create(Object obj, u4.g_2 continuation) {
        return new AssetConfigLoader(this.$context, this.$filename, continuation);
    }

    @Override // w4.g_2
    public final Object invokeSuspend(Object obj) {
        try {
            z3.g_2.O(obj);
            // A failure in open() happens before the inner try, so f_2.m is never reached for it
            // and the exception goes straight to the outer catch.
            InputStream open = this.$context.getAssets().open(this.$filename);
            try {
                InputStreamReader inputStreamReader = new InputStreamReader(open);
                m_2 parser = new m_2();
                parser.l(inputStreamReader);
                // Assigned only after a complete parse; a failed open or parse leaves the previous
                // VpnState.config in place.
                VpnState.config = parser.f();
            } catch (Throwable th) {
                try {
                    throw th;
                } catch (Throwable th2) {
                    f_2.m(open, th);
                    throw th2;
                }
            }
            f_2.m(open, null);
            return o_2.a;
        } catch (Throwable th) {
            // Checked exceptions such as IOException reach the caller as they are, without a
            // wrapping RuntimeException.
            throw sneakyThrow(th);
        }
    }

    @Override // B4.c_2
    public final Object k(Object obj, Object obj2) {
        return ((AssetConfigLoader) create((y_2) obj, (u4.g_2) obj2)).invokeSuspend(o_2.a);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
