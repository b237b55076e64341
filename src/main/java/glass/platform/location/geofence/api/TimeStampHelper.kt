package glass.platform.location.geofence.api

/**
 * The clock that geofence results are stamped and aged by.
 */
object TimeStampHelper {
    /** Wall-clock time in milliseconds, as [GeofenceResult] stamps its results. */
    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
