package app.scanner

import android.graphics.PointF
import android.graphics.RectF

/**
 * Where a code being tracked sits in the camera preview, and how long its highlight stays up
 * after the code is lost.
 */
data class TrackingResult(
    val rect: RectF,
    val center: PointF,
    val hideDelayMs: Long,
)
