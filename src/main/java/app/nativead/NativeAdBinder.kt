/*
 * Adapts a two-argument callback to one of several jobs, chosen by mCode. Codes 1 to 4 go through
 * bindAd, which either puts an ad view into a BeeNativeLayout or passes an Activity to the ad
 * object's b method. Code 0 posts a ListIndexAction through Tasks. Any other code acts as a fold
 * step over coroutine context elements: it counts the elements that match the context held by mAd
 * and rejects emissions from a foreign Job.
 */
package app.nativead

import kotlinx.coroutines.Job
import R5.g0_2
import kotlinx.coroutines.Job.Key

import nativead.NativeAdHolder

import W5.t_2

import a2.K0_2

import android.app.Activity
import android.os.RemoteException
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.Se
import com.google.android.gms.internal.ads.u6
import com.google.android.gms.internal.ads.wc
import com.lordalio.man.R
import com.lordalio.man.common.BeeNativeLayout
import kotlin.jvm.internal.Lambda

import app.support.ListIndexAction

import app.util.Tasks

/**
 * Two-argument callback whose work is chosen by [mCode]: binds a banner or native ad
 * into a [BeeNativeLayout], shows a full-screen ad, posts a list update, or checks
 * that a flow emission comes from the collecting coroutine.
 */
class NativeAdBinder(@JvmField val mCode: Int, @JvmField val mAd: Any?) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Returns a Boolean for invoke. The layout branches (1 and 3) return true even when holder is
     * null. The other branches return whether act was non-null.
     */
    fun bindAd(act: Activity?, holder: BeeNativeLayout?): Boolean {
        return when (mCode) {
            1 -> {
                if (holder != null) {
                    // mAd must be the view type for code 1, otherwise the cast throws
                    // ClassCastException.
                    var adView = mAd as U1.j_2

                    holder.releaseView()

                    holder.addView(adView)
                    // The stored NativeAdHolder is tagged 10 here and 11 in the code-3 branch, so
                    // the two kinds of stored ad stay apart.
                    holder.nativeAd = NativeAdHolder(10, adView)
                }
                true
            }
            2 -> {
                if (act != null) {
                    (mAd as e2.a_2).b(act)
                }
                act != null
            }
            3 -> {
                if (holder != null) {
                    var nativeAd = mAd as i2.c_2

                    holder.releaseView()

                    var layoutResId = holder.resourceId

                    // A resourceId of -1 falls back to a built-in layout, picking the big variant
                    // when holder.big is set.
                    if (layoutResId == -1) {
                        layoutResId = if (holder.big) R.layout.nativead_fb_media_view_big else R.layout.nativead_fb_media_view
                    }

                    var layoutInflater = LayoutInflater.from(holder.context)

                    // The view is inflated with no parent and only attached to holder at the end,
                    // once every asset has been bound.
                    var adView = layoutInflater.inflate(layoutResId, null) as NativeAdView

                    var imageView = adView.findViewById<ImageView>(R.id.image)

                    // Each asset view is optional, so a layout without R.id.image simply leaves
                    // the icon unbound.
                    if (imageView != null) {

                        adView.iconView = imageView

                        var icon = (nativeAd as wc).c

                        imageView.setImageDrawable(icon?.b)
                    }

                    var mediaView = adView.findViewById<MediaView>(R.id.media)

                    if (mediaView != null) {

                        adView.mediaView = mediaView

                        var ad = (nativeAd as wc).a

                        var mediaContent: K0_2? = null

                        // When j() returns null, or the call throws RemoteException (which is
                        // logged), the MediaView receives null media content.
                        try {
                            if (ad.j() != null) {
                                mediaContent = K0_2(ad.j())
                            }

                        } catch (e: RemoteException) {
                            Se.e("", e)
                            mediaContent = null
                        }
                        mediaView.setMediaContent(mediaContent)
                    }

                    var cta = adView.findViewById<TextView>(R.id.cta)

                    // The cta, headline and body blocks share one pattern: a RemoteException is
                    // logged and the text view is set to null.
                    if (cta != null) {
                        adView.callToActionView = cta

                        var contentInfo: String? = null

                        try {
                            contentInfo = (nativeAd as wc).a.q()
                        } catch (e: RemoteException) {
                            Se.e("", e)
                            contentInfo = null
                        }

                        cta.setText(contentInfo)
                    }

                    var headline = adView.findViewById<TextView>(R.id.headlineText)

                    if (headline != null) {
                        adView.headlineView = headline

                        var attribution: String? = null

                        try {
                            attribution = (nativeAd as wc).a.o()

                        } catch (e: RemoteException) {

                            Se.e("", e)
                            attribution = null
                        }

                        headline.setText(attribution)
                    }

                    var body = adView.findViewById<TextView>(R.id.bodyText)

                    if (body != null) {
                        adView.bodyView = body

                        var content: String? = null

                        try {
                            content = (nativeAd as wc).a.u()

                        } catch (e: RemoteException) {

                            Se.e("", e)
                        }

                        body.setText(content)
                    }

                    // setNativeAd is called only after all asset views are assigned, so the ad is
                    // registered against the views that were found.
                    adView.setNativeAd(nativeAd)

                    holder.addView(adView)
                    holder.nativeAd = NativeAdHolder(11, nativeAd)
                }
                true
            }
            else -> {
                // This covers code 4 and any other code passed to bindAd directly, which makes mAd
                // cast to u6.
                if (act != null) {
                    (mAd as u6).b(act)
                }
                act != null
            }
        }
    }

    override fun invoke(o1: Any?, o2: Any?): Any? {
        when (mCode) {
            0 -> {
                // o1 is ignored, and a null index is passed through unchanged.
                val integer = o2 as Int?
                val list = mAd as List<*>
                Tasks.execute(ListIndexAction(integer, 11, list))
                return Unit
            }
            1 -> return bindAd(o1 as Activity?, o2 as BeeNativeLayout?)
            2 -> return bindAd(o1 as Activity?, o2 as BeeNativeLayout?)
            3 -> return bindAd(o1 as Activity?, o2 as BeeNativeLayout?)
            4 -> return bindAd(o1 as Activity?, o2 as BeeNativeLayout?)
            else -> {
                // o1 is the running count and o2 the next context element, as in
                // CoroutineContext.fold.
                val count = (o1 as Number).toInt()
                val element = o2 as kotlin.coroutines.CoroutineContext.Element
                val key = element.key
                // The element with the same key is looked up in the context reachable through
                // mAd's b field.
                val collectElement = (mAd as V5.h_2).b.B(key)
                if (key === Key) {
                    val collectJob = collectElement as Job?
                    var emissionJob = element as Job?
                    // Walk up the parents of scope coroutines until the collecting job is reached
                    while (emissionJob != null) {
                        // The walk stops at the collecting job, or at the first job that is not a
                        // t_2, or when no parent is left.
                        if (emissionJob === collectJob || emissionJob !is t_2) {
                            break
                        }
                        val handle = g0_2.b.get(emissionJob as g0_2) as R5.k_2?
                        emissionJob = handle?.parent
                    }
                    // Any job other than the collecting job, including null where a job was
                    // expected, ends the walk with an exception.
                    if (emissionJob !== collectJob) {
                        throw IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + emissionJob + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                    }
                    // A Job key adds one only when the collector has a job, so with both jobs null
                    // the count stays unchanged.
                    return if (collectJob != null) count + 1 else count
                }
                // For example, with three matching elements the count goes 0, 1, 2, 3. A single
                // mismatch yields Int.MIN_VALUE, and later +1 steps keep the result far below any
                // real count.
                return if (element !== collectElement) Int.MIN_VALUE else count + 1
            }
        }
    }
}
