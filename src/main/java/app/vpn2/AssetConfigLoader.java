/*
 * Runs as a coroutine body that opens a named asset, feeds it through an m_2 parser and stores the
 * parser's f() result in VpnState.config. The stream is closed on both success and failure, and
 * any exception, checked or not, propagates to the coroutine.
 */
package app.vpn2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;


import a2.m_2;

import android.content.Context;

import kotlin.io.CloseableKt;

import java.io.InputStream;
import java.io.InputStreamReader;


/**
 * Parses a config file from the assets into {@link VpnState#config}.
 */
public final class AssetConfigLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final String $filename;

    public AssetConfigLoader(Context context, String str, Continuation continuation) {
        // The arity of 2 matches the scope and continuation that invoke passes in.
        super(2, continuation);
        this.$context = context;
        this.$filename = str;
    }

    @Override // SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new AssetConfigLoader(this.$context, this.$filename, continuation);
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object obj) {
        try {
            // Rethrows if the coroutine was resumed with a failure, before any asset is opened.
            ResultKt.throwOnFailure(obj);
            InputStream open = this.$context.getAssets().open(this.$filename);
            try {
                InputStreamReader inputStreamReader = new InputStreamReader(open);
                m_2 parser = new m_2();
                parser.l(inputStreamReader);
                VpnState.config = parser.f();
            } catch (Throwable th) {
                // Rethrowing inside an inner try lets closeFinally close the stream with the
                // original error, after which that error continues outward.
                try {
                    throw th;
                } catch (Throwable th2) {
                    CloseableKt.closeFinally(open, th);
                    throw th2;
                }
            }
            // On success the stream is closed with no pending exception.
            CloseableKt.closeFinally(open, null);
            return Unit.INSTANCE;
        } catch (Throwable th) {
            // A checked IOException from opening or reading the asset leaves unchanged.
            throw sneakyThrow(th);
        }
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create, so one loader object can be launched
        // more than once.
        return ((AssetConfigLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
