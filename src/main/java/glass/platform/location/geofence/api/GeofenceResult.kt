/*
 * Records one geofence match: the point, a confidence score bucketed into a level, the distance,
 * the resolution source and a time.
 */
package glass.platform.location.geofence.api

data class GeofenceResult(

    val poi: GeoPoi,
    val confidenceScore: Double,
    val distanceFromPoi: Double,
    val resolutionType: GeofenceResolutionType,
    val resolutionTimeStamp: Long,

) {
    /** The same point of interest, under the name that the sensors read it by. */
    val geoPoi: GeoPoi
        get() = poi

    /**
     * When no time is given, the result is stamped with the current wall-clock milliseconds.
     */
    constructor(poi: GeoPoi, confidenceScore: Double, distanceFromPoi: Double, resolutionType: GeofenceResolutionType) :
            this(poi, confidenceScore, distanceFromPoi, resolutionType, System.currentTimeMillis())

    /**
     * Bucketed once at construction: 0.7 gives HIGH, 0.5 MEDIUM, 0.1 LOW; 0.0 or negatives are
     * below Double.MIN_VALUE, the smallest positive double, so they give NONE.
     */
    val confidenceLevel = when {
        confidenceScore >= 2.0/3 -> ConfidenceLevel.HIGH
        confidenceScore >= 1.0/3 -> ConfidenceLevel.MEDIUM
        confidenceScore >= Double.MIN_VALUE -> ConfidenceLevel.LOW
        else -> ConfidenceLevel.NONE
    }

}
