package app.touch

/**
 * One recorded touch position of [TouchTracker]: x and y in whole pixels and the time in
 * milliseconds since the touch session started.
 */
data class TouchPoint(
    val x: Int,
    val y: Int,
    val time: Int,
)
