/*
 * Frame layout that hosts a native ad slot. It reads its slot code, size and resume behaviour from
 * styled attributes, then shows a placeholder image chosen by the big flag. It observes the
 * lifecycle only when its context is a BaseBindingActivity. On each resume it asks AdController to
 * show the ad for its slot inside itself, and on destroy it releases the held ad and its children.
 */
package com.lordalio.man.common

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ads.AdController
import app.ads.AdSlot
import app.ads.BaseBindingActivity
import callback.AdLoadCallback
import com.lordalio.man.R
import nativead.NativeAdHolder
import app.screens.ToolbarAttrs

class BeeNativeLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, -1), LifecycleEventObserver {
    var nativeAd: NativeAdHolder? = null
    var big = true
    private var loadOnResume = true

    @JvmField
    var position = 1001
    var resourceId: Int = -1
    /**
     * Any other code, such as 1003 from XML, throws here on the first resume that has loading
     * enabled, not at inflation.
     */
    private fun getPosition(): AdSlot {
        return when (position) {
            1001 -> AdSlot.HOME
            1002 -> AdSlot.REPORT
            else -> throw IllegalArgumentException("position must be 1001 or 1002")
        }
    }

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            ToolbarAttrs.attrs,
            -1, 0
        ).apply {
            // Indices refer to entries of ToolbarAttrs.attrs; each default keeps the field's
            // initial value when the attribute is absent.
            position = getInteger(3, 1001)
            big = getBoolean(1, big)
            loadOnResume = getBoolean(0, true)
            resourceId = getResourceId(2, -1)
            recycle()
        }

        // Runs after the attributes are read, so the placeholder matches the XML big flag.
        setSize(big)
        if (context is BaseBindingActivity<*>) {
            context.lifecycle.addObserver(this)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            if (loadOnResume) {
                val p = getPosition()
                AdController.showAd(
                    p,
                    null,
                    this,
                    AdLoadCallback(this, 4, p), null, 0
                )
            }
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            // Cleanup runs here, so the destroyed activity's ad holder is not kept.
            releaseView()
        }
    }

    fun releaseView() {
        runCatching {
            nativeAd?.destroy()
            nativeAd = null
            removeAllViews()
        }.onFailure { }
    }

    fun setSize(isBig: Boolean) {
        this.big = isBig
        // Clears any loaded ad view before the placeholder is added, so only one child remains.
        removeAllViews()
        val view = ImageView(context)
        val res = if (this.big) {
            R.mipmap.ad_home_place_holder
        } else {
            R.mipmap.ad_report_place_holder
        }
        view.setImageResource(res)
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, natural height, with FIT_XY
        // stretching the image.
        val lp = LayoutParams(-1, -2)
        view.layoutParams = lp
        view.scaleType = ImageView.ScaleType.FIT_XY
        addView(view)
    }
}
