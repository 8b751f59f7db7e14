/*
 * Shows an error event's message as a short toast on the application context.
 */
package app.bindings

import android.widget.Toast
import app.errors.ErrorEvent
import com.blankj.utilcode.util.Utils

object ViewBindings {
    @JvmStatic
    fun show(event: ErrorEvent) {
        Toast.makeText(Utils.getApp(), event.message, Toast.LENGTH_SHORT).show()
    }
}
