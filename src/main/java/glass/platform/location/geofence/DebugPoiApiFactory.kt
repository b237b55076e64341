package glass.platform.location.geofence

/**
 * Factory of the debug POI API. The location module reaches it at start so that it is set up.
 */
object DebugPoiApiFactory {
    /** The one factory; the first call sets it up. */
    @JvmStatic
    fun getInstance(): DebugPoiApiFactory = this
}
