/*
 * Holds a nullable, untyped state flow that starts at null, plus a separate mutable state field.
 */
package app.vpn

import kotlinx.coroutines.flow.MutableStateFlow

open class ViewModel {
    val stream = MutableStateFlow<Any?>(null)
    var state: Any? = null
}
