/*
 * Coroutine body that measures download speed. It streams from a speed-test endpoint for about
 * three seconds, counts the bytes read and returns that count divided by 3 as a Long. invoke
 * builds a fresh instance through create, which stores the coroutine scope, and then runs
 * invokeSuspend at once. Network and stream errors are caught and dropped, so the result reflects
 * whatever was counted before the error, 0 if nothing was read.
 */
package app.screens;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public final class SpeedTestTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create before invokeSuspend runs; it is read there but not otherwise used.
     */
    public Object scope;

    @Override
    public final Continuation create(Object coroutineScope, Continuation continuation) {
        SpeedTestTask speedTestTask = new SpeedTestTask(2, continuation);
        speedTestTask.scope = coroutineScope;
        return speedTestTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any network work starts.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Adds up across reads; for example, 30,000,000 bytes counted gives a returned value of
        // 10,000,000.
        long totalBytes = 0;
        try {
            // The base URL comes from the speed.url system property and falls back to the fixed
            // default; the request asks for 242,000,000 bytes.
            URLConnection connection = new URL(System.getProperty("speed.url", "https://speed.cloudflare.com") + "/__down?during=download&bytes=242000000").openConnection();
            int connectionTimeoutMs = 3000;
            connection.setConnectTimeout(connectionTimeoutMs);
            connection.setReadTimeout(3000);
            // The deadline is set before getInputStream, so the time spent setting up the
            // connection counts against the three-second window.
            long deadline = System.currentTimeMillis() + 3000;
            InputStream inputStream = connection.getInputStream();
            try {
                byte[] buffer = new byte[4096];
                int read = inputStream.read(buffer);
                // The deadline is checked only between reads, and each read can block for up to
                // the 3000 ms read timeout, so a run can last longer than three seconds.
                while (read != -1 && System.currentTimeMillis() < deadline) {
                    totalBytes += read;
                    read = inputStream.read(buffer);
                }
            } catch (Throwable th) {
                // Closes the stream while keeping the original error attached, then rethrows it to
                // the outer catch.
                CloseableKt.closeFinally(inputStream, th);
                throw th;
            }
            CloseableKt.closeFinally(inputStream, null);
        } catch (Throwable th) {
            // The failure value is created but thrown away, so the bytes already counted are still
            // returned instead of an error.
            ResultKt.createFailure(th);
        }
        // bytes per second over the 3 second window
        return new Long(totalBytes / 3);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object completion) {
        // A new instance is made on every call, so a run never shares its scope or state with an
        // earlier one.
        return ((SpeedTestTask) create((CoroutineScope) coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Arity 2 matches Function2: a scope and a continuation.
     */
    public SpeedTestTask(int i, Continuation continuation) {
        super(i, continuation);
    }
}
