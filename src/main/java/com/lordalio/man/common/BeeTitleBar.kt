/*
 * Horizontal title bar built entirely in code. It places a back icon on the left and a bold white
 * title that fills the remaining width, then applies padding and vertical centring to the whole
 * row.
 */
package com.lordalio.man.common

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.screens.ToolScreenClickListener
import com.lordalio.man.R
import utils.DimenUtils

class BeeTitleBar(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {
    init {
        val imageView = ImageView(context)
        imageView.setImageResource(R.mipmap.bee_img_left_back)
        // Clicks on the back icon go to ToolScreenClickListener with code 6 and this context.
        imageView.setOnClickListener(ToolScreenClickListener(6, context))
        // The icon is fixed at a 32dp square with a 5dp start margin.
        val imgLayoutParams = LayoutParams(DimenUtils.dp(32f), DimenUtils.dp(32f))
        imgLayoutParams.marginStart = DimenUtils.dp(5f)
        addView(imageView, imgLayoutParams)
        val textView = TextView(context)
        // The title is the view's tag, which View's constructor reads from the layout's
        // android:tag before this init block runs.
        textView.text = tag.toString()
        textView.textSize = 18f
        textView.setTextColor(Color.WHITE)
        textView.typeface = Typeface.DEFAULT_BOLD
        val textLayoutParams = LayoutParams(-2, -2)
        // A weight of 1 gives the title all space left after the icon and margins.
        textLayoutParams.weight = 1f
        textLayoutParams.marginStart = DimenUtils.dp(8f)
        textLayoutParams.marginEnd = DimenUtils.dp(8f)
        addView(textView, textLayoutParams)


        setPadding(
            DimenUtils.dp(15f),
            DimenUtils.dp(6f),
            DimenUtils.dp(15f),
            DimenUtils.dp(6f)
        )
        gravity = Gravity.CENTER_VERTICAL
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
