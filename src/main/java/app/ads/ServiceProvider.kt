/*
 * Holds lazily built process-wide singletons: the common request parameters, the Moshi, OkHttp and
 * Retrofit chain, preferences, and the consent status. Each is built on first access, so
 * BeeApp.instance must be ready by then. commonParams is one mutable map that callers stamp with
 * dateTimes, so its entries carry over between calls.
 */
package app.ads

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import com.blankj.utilcode.util.Utils
import com.lordalio.man.BeeApp
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import support.ConsentComponents
import support.ConsentStatus
import support.LazyProvider
import java.util.Locale

object ServiceProvider {
    /**
     * The values are captured once at first access and not recomputed here, so firstUnfold records
     * that moment.
     */
    val commonParams by lazy {
        val context = BeeApp.instance.appContext()
        mutableMapOf<String, Any>().apply {
            put("pkgName", context.packageName)
            put(
                "versionNum",
                5
            )
            // getString can return null, which the elvis below turns into an empty string.
            val androidId = Settings.Secure.getString(
                Utils.getApp().contentResolver,
                Settings.Secure.ANDROID_ID
            )
            // A known placeholder id shared by many devices counts as missing.
            put(
                "device_num",
                if ("9774d56d682e549c" == androidId) "" else androidId ?: "",
            )
            put(
                "adid_fa",
                ""
            )
            put(
                "adSdk",
                Build.VERSION.SDK_INT
            )
            put(
                "softLanguage",
                Locale.getDefault().language
            )
            put(
                "state_name",
                Locale.getDefault().country
            )
            put(
                "stateSim",
                ""
            )
            // The !! turns a null operator into an exception, so a null operator, a failed service
            // lookup or a failed cast all fall back to an empty string.
            put(
                "publicNet",
                try {
                    (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkOperator!!
                } catch (e: Exception) {
                    ""
                }
            )
            put(
                "firstUnfold",
                System.currentTimeMillis(),
            )
        }
    }
    val moshi by lazy {
        Moshi.Builder().apply {
            add(KotlinJsonAdapterFactory())
        }.build()
    }

    /**
     * With level NONE, the interceptor sits in the chain but writes nothing.
     */
    val httpClient by lazy {
        OkHttpClient.Builder().apply {
            addInterceptor(
                HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }
            )
        }.build()
    }

    val retrofit by lazy {
        Retrofit.Builder().run {
            client(
                httpClient
            )
            // The backend.url system property overrides this default. ApiService paths start with
            // a slash, so they keep only the scheme and host of this URL and replace any path on
            // it.
            baseUrl(
                System.getProperty("backend.url", "https://backend.example")
            )
            addConverterFactory(
                MoshiConverterFactory.create(moshi)
            )
            build()
        }
    }

    val preferences by lazy {
        BeeApp.instance.appContext().getSharedPreferences("honeybee", Context.MODE_PRIVATE)
    }

    /**
     * Holds the consent status, not the consent components themselves.
     */
    val database by lazy {
        (ConsentComponents.of(BeeApp.instance.appContext()).statusProvider as LazyProvider).get() as ConsentStatus
    }
}
