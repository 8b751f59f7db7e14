/*
 * Sealed error messages whose only subtype is Simple; ErrorHandler is an empty object.
 */
package app.errors

sealed class ErrorEvent(val message: String) {
    class Simple(message: String) : ErrorEvent(message)
}

object ErrorHandler
