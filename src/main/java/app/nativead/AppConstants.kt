package app.nativead

/**
 * The user's country from the location service; HAS_GMS routes Google's apps around the tunnel.
 */
object AppConstants {
    @JvmField
    var COUNTRY_CODE = ""

    @JvmField
    var HAS_GMS = false
}
