package sensor.history

/**
 * One device orientation reading of [OrientationTracker]: milliseconds since the touch session
 * started, and pitch, roll and azimuth in whole degrees.
 */
data class OrientationSample(
    val time: Int,
    val pitch: Int,
    val roll: Int,
    val azimuth: Int,
)
