/*
 * Coroutine body that loads the ad configuration and then sets up the firebaseRemoteConfig object.
 * It uses a JSON string cached in preferences under APP_CONFIG, falls back to the bundled
 * localConfig.json asset, parses the text with Moshi into a BeeAdsResponse and hands it to
 * ConfigUtils.applyAdsResponse. It then configures firebaseRemoteConfig, builds a fetch chain with
 * an interval and a header map, and registers a listener under a lock. create and invoke follow
 * the suspend-lambda pattern: each invocation builds a fresh copy bound to the same Context and
 * runs invokeSuspend once, with no suspension points.
 */
package app.ads;

import com.squareup.moshi.Moshi;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;

import com.google.android.gms.internal.ads.cF;
import com.google.android.gms.internal.ads.je;
import com.lordalio.man.bean.BeeAdsResponse;

import config.ConfigUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.HashMap;

public final class LoadConfigJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Used only to open the bundled asset; the copy made by create keeps the same Context.
     */
    public final Context context;

    public LoadConfigJob(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; each run gets a new instance bound to this Context and
        // the given continuation.
        return new LoadConfigJob(this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are cast, so anything but a CoroutineScope and a Continuation fails with
        // ClassCastException before the body runs.
        return ((LoadConfigJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the job was resumed with a failure; otherwise obj is not used.
        ResultKt.throwOnFailure(obj);
        // getString returns null when the key is absent; a cached empty string still skips the
        // asset, then fails the length check below, so no response is applied.
        String config = Prefs.getString("APP_CONFIG");
        // The asset is read only when no config is cached. If opening or reading it fails, config
        // stays null and the config step below is skipped.
        if (config == null) {
            String txt;
            try {
                InputStream stream = this.context.getAssets().open("localConfig.json");
                Intrinsics.checkNotNullExpressionValue(stream, "open(...)");
                try {
                    Charset charset = Charsets.UTF_8;
                    InputStreamReader inputStreamReader = new InputStreamReader(stream, charset);
                    BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
                    StringWriter stringWriter = new StringWriter();
                    char[] buffer = new char[8192];
                    // Copies the reader in chunks of up to 8192 chars until read returns -1; a
                    // 20000-char file arrives as 8192, 8192 and 3616.
                    for (int read = bufferedReader.read(buffer); read >= 0; read = bufferedReader.read(buffer)) {
                        stringWriter.write(buffer, 0, read);
                    }
                    txt = stringWriter.toString();
                    Intrinsics.checkNotNullExpressionValue(txt, "toString(...)");
                } catch (Throwable th) {
                    // closeFinally closes the stream and attaches any close failure to th, and th
                    // then propagates to the outer catch.
                    CloseableKt.closeFinally(stream, th);
                    throw th;
                }
                CloseableKt.closeFinally(stream, null);
            } catch (Throwable th) {
                // The failure object is discarded: any asset error, a missing file included,
                // leaves txt null and the job carries on.
                ResultKt.createFailure(th);
                txt = null;
            }
            config = txt;
        }
        Moshi moshi = ServiceProvider.INSTANCE.getMoshi();
        BeeAdsResponse response;
        try {
            // A null or empty config gives no response; fromJson can also return null for the JSON
            // text null, which likewise skips applyAdsResponse.
            response = config != null && config.length() != 0 ? moshi.adapter(BeeAdsResponse.class).fromJson(config) : null;
        } catch (IOException e) {
            // Malformed JSON surfaces from Moshi as an IOException; rethrowing it unchecked ends
            // the job before any of the steps below run.
            throw new UncheckedIOException(e);
        }
        if (response != null) {
            ConfigUtils.applyAdsResponse(response);
        }
        X3.c_2 firebaseRemoteConfig = ((X3.k_2) l3.g_2.c().b(X3.k_2.class)).a();
        Intrinsics.checkNotNullExpressionValue(firebaseRemoteConfig, "getInstance()");
        long defaultFetchInterval = Y3.g_2.i;
        Y.w_2 builder = new Y.w_2(0);
        builder.a = 60L;
        builder.b = 7200L;
        cF.e(new R0.d_2(firebaseRemoteConfig, 4, builder), firebaseRemoteConfig.b);
        Y3.g_2 fetchTask = firebaseRemoteConfig.e;
        Y3.j_2 metadata = fetchTask.g;
        metadata.getClass();
        // A value stored in metadata.a under this key wins; defaultFetchInterval applies only when
        // the key is absent.
        long minimumFetchInterval = metadata.a.getLong("minimum_fetch_interval_in_seconds", defaultFetchInterval);
        // A copy of fetchTask.h, so adding the fetch-type header here leaves the shared map
        // unchanged.
        HashMap hashMap = new HashMap(fetchTask.h);
        hashMap.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        I2.i_2 currentTask = fetchTask.e.b();
        O1.h_2 fetchContinuation = new O1.h_2(fetchTask, minimumFetchInterval, hashMap);
        I2.p_2 fetchResult = currentTask.e(fetchTask.c, fetchContinuation).j(u3.h_2.INSTANCE, new P1.i_2(23));
        X3.b_2 activate = new X3.b_2(firebaseRemoteConfig);
        I2.p_2 activateResult = fetchResult.j(firebaseRemoteConfig.b, activate);
        X3.b_2 completion = new X3.b_2(firebaseRemoteConfig);
        D2.s_2 executor = I2.k_2.a;
        I2.n_2 completionListener = new I2.n_2(executor, completion);
        activateResult.b.e(completionListener);
        activateResult.o();
        Y3.k_2 updateListener = new Y3.k_2(1, firebaseRemoteConfig);
        je listeners = firebaseRemoteConfig.h;
        // Adding to listeners.a and calling b happen under one lock, so another thread
        // synchronizing on listeners never sees one step without the other.
        synchronized (listeners) {
            listeners.a.add(updateListener);
            listeners.b();
        }
        // Unit is returned as soon as the listener is registered, because this body never
        // suspends.
        return Unit.INSTANCE;
    }
}
