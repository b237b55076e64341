package glass.platform.location.geofence

import android.location.Location

import com.google.android.gms.location.LocationRequest

import glass.platform.location.geofence.api.GeoPoi

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.max
import kotlin.math.sqrt
import kotlin.math.withSign

/**
 * A collection of utility functions for [GeoPoi]s and [Location]s that are used by the
 * Geofence module.
 */
object PoiUtil {
    /**
     * Interval constants for createLocationRequest. The displacement value is in meters.
     */
    private const val INTERVAL = 1 * 1000L // 1 seconds in millis
    private const val FASTEST_INTERVAL = 1 * 1000L // 1 second in millis
    private const val DISPLACEMENT = 1 * 1609f // 1 mile in meters

    /**
     * Returns the distance to the [poi] from the [location]
     */
    fun distanceToPoi(
        poi: GeoPoi,
        location: Location
    ): Double {
        val poiLatitude = poi.lat
        val poiLongitude = poi.lng
        val locationLatitude = location.latitude
        val locationLongitude = location.longitude
        // distanceBetween writes the distance in meters to index 0 and the bearings to indices 1
        // and 2.
        val outputs = FloatArray(3)
        Location.distanceBetween(poiLatitude, poiLongitude, locationLatitude, locationLongitude, outputs)
        return outputs[0].toDouble()
    }

    /**
     * Returns the ratio of the intersection area of 2 circles to the whole area of the
     * [Location]'s accuracy circle.
     */
    fun circleOverlapRatio(poi: GeoPoi, location: Location): Double {
        // Radius of the Geofence and location
        val poiRadius = poi.radius
        val accuracy = location.accuracy.toDouble()
        // Distance between centers
        val distance = distanceToPoi(poi, location)

        // Radii are kept at a magnitude of at least 1e-10 so the divisions below stay defined
        val selfRadius = max(abs(poiRadius), 1e-10).withSign(poiRadius)
        val otherRadius = max(abs(accuracy), 1e-10).withSign(accuracy)
        val largerRadius: Double
        val smallerRadius: Double
        // The formulas below need the larger and smaller radius, not which circle each belongs to.
        if (selfRadius > otherRadius) {
            largerRadius = selfRadius
            smallerRadius = otherRadius
        } else {
            largerRadius = otherRadius
            smallerRadius = selfRadius
        }
        // With radii 100 and 50 and a distance of 200, 200 >= 150, so the overlap is 0.
        val circleIntersection = if (distance >= largerRadius + smallerRadius) {
            // The circles don't intersect
            0.0
        } else if (distance <= largerRadius - smallerRadius) {
            // The intersection is the area of the smaller circle if one completely contains the other
            smallerRadius * PI * smallerRadius
        } else {
            // Otherwise, the following formula is used for the intersection area:
            // Overlap = r^2 * arccos((d^2 + r^2 - R^2)/(2*d*r)) +
            //           R^2 * arccos((d^2 + R^2 - r^2)/(2*d*R)) -
            //           0.5 * sqrt((-d+r+R)*(d+r-R)*(d-r+R)*(d+r+R))
            val rsq = smallerRadius * smallerRadius
            val dsq = distance * distance
            val Rsq = largerRadius * largerRadius
            val twoDistance = 2 * distance
            // In this branch the distance lies strictly between R - r and R + r, which keeps both
            // acos arguments within [-1, 1].
            val aLog = acos((dsq + rsq - Rsq) / (twoDistance * smallerRadius)) * rsq
            val bLog = acos((dsq + Rsq - rsq) / (twoDistance * largerRadius)) * Rsq
            val periphery = (distance + smallerRadius + largerRadius) *
                    ((distance - smallerRadius + largerRadius) *
                    ((distance + smallerRadius - largerRadius) * (-distance + smallerRadius + largerRadius)))
            bLog + aLog - sqrt(periphery) * 0.5
        }
        // The denominator is always the accuracy circle. A 50 m accuracy circle lying fully inside
        // a 100 m geofence gives 1.0, and a 100 m accuracy circle containing a 50 m geofence gives
        // 0.25.
        return circleIntersection / (otherRadius * PI * otherRadius)
    }

    /**
     * p is passed through unchanged. Interval, fastest interval and displacement are fixed by the
     * constants above.
     */
    fun createLocationRequest(p: Int): LocationRequest {
        return LocationRequest().apply {
            priority = p
            interval = INTERVAL
            fastestInterval = FASTEST_INTERVAL
            smallestDisplacement = DISPLACEMENT
        }
    }
}
