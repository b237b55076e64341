/*
 * Records a motion event's position as a timestamped touch point under every registered key while
 * holding the tracker mutex. Each key keeps at most its latest ten points, and the store is
 * refreshed after every change. The resulting status is reported only after the lock is released.
 */
package app.touch

import android.view.MotionEvent
import app.challenge.TouchSession
import kotlinx.coroutines.sync.withLock
import java.util.Date

internal suspend fun collectTouchEvent(event: MotionEvent) {
    var status: TouchStatus? = null
    TouchTracker.mutex.withLock {
        TouchTracker
            .store.map
            .keys
            .forEach {
                try {
                    val touches = TouchTracker.store.map[it]!!
                    val lastTouch = if (touches.isNotEmpty()) touches.last() else null

                    // A key with no points has a null lastTouch, which never equals an Int, so its
                    // first point is always recorded; after that, only a change in integer
                    // position is recorded.
                    if (lastTouch?.x != event.x.toInt() || lastTouch.y != event.y.toInt()) {
                        val eventX             = event.x.toInt()
                        val eventY             = event.y.toInt()
                        // Milliseconds since TouchSession.startDate, truncated to Int.
                        val timestamp          = (Date().time - TouchSession.startDate.time).toInt()
                        event.eventTime
                        val concurrentTouchPoint = TouchPoint(eventX, eventY, timestamp)
                        touches.add(concurrentTouchPoint)

                        // With 11 points, 11 - 10 = 1 oldest point is dropped; with 10 or fewer,
                        // the range 1..0 is empty.
                        val concurrentOffsetX = Integer.max(touches.size - 10, 0)
                        (1 .. concurrentOffsetX).forEach { i -> touches.removeFirst() }
                        TouchTracker.store.map[it] = touches
                        TouchTracker.refresh()

                        // When several keys reach size 1 or 10, the last key visited sets the
                        // status.
                        when (touches.size) {
                            1                    -> status = TouchStatus.RECEIVED_FIRST_TOUCH
                            10                   -> status = TouchStatus.CAPACITY_IS_FULL
                        }
                    }
                } catch (e: Exception) {
                    // a key that fails is skipped
                }
            }
    }
    status?.let { TouchTracker.report(it) }
}
