package glass.platform.location.geofence.score

import android.location.Location
import glass.platform.location.geofence.api.GeoPoi

/**
 * Raises the confidence that the device is at a POI from a signal other than the location fix.
 * The location sensor chains every registered amplifier, each one getting the previous score.
 */
interface ConfidenceScoreAmplifier {
    fun amplifyScore(score: Double, poi: GeoPoi, location: Location): Double
}
