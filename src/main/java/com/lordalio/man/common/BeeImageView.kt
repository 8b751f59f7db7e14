/*
 * Image view that looks up a resource by name and type at runtime, searching only the app's own
 * package.
 */
package com.lordalio.man.common

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class BeeImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs, DEFAULT_STYLE) {

    fun loadImageByName(resourcesName: String, defType: String) {
        // Any exception from the lookup or from setting the image is printed and swallowed, so the
        // previous image stays.
        runCatching {
            val name = context.resources.getIdentifier(
                /* name = */ resourcesName,
                /* defType = */ defType,
                /* defPackage = */ context.packageName
            )
            setImageResource(name)
        }.onFailure { it.printStackTrace() }
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
