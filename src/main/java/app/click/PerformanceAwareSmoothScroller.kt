/*
 * Smooth-scrolls a RecyclerView to a target position in half-screen steps and falls back to a jump
 * when the search runs slow. Each seek step feeds ScrollFrameTracker, which measures elapsed time
 * and a frame rate over the last three step intervals. After 2000 ms, or after 1000 ms below 5
 * fps, jumpCloseToTarget moves the list to 12 items short of the target, and the normal seek then
 * finishes the scroll. The jump happens at most once, because jumpingToTarget is never reset.
 */
package app.click

import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import logging.Logger3
import kotlin.math.min
import kotlin.math.sign
import kotlin.math.sqrt

class PerformanceAwareSmoothScroller(
    view: RecyclerView
) : LinearSmoothScroller(view.context) {

    private val itemCountProvider = AdapterItemCountProvider(view)
    private val frameTracker = ScrollFrameTracker(CurrentTimeProvider.instance)
    /**
     * Pixel length of each interim seek step; half the display height, not the RecyclerView
     * height.
     */
    private val halfScreenHeight = view.context.resources.displayMetrics.heightPixels / 2

    private var jumpingToTarget = false

    /**
     * With no direction toward the target, it jumps straight there and stops. Otherwise the vector
     * is normalized and scaled: (0, 3) has length 3 and becomes (0, 1), and on a 2000 px display
     * that gives dy 1000 over the deceleration time for 1000 px.
     */
    override fun updateActionForInterimTarget(action: RecyclerView.SmoothScroller.Action) {
        val vector = computeScrollVectorForPosition(targetPosition)
        if (vector == null || (vector.x == 0f && vector.y == 0f)) {
            action.jumpTo(targetPosition)
            stop()
            return
        }

        // scale the direction to a unit vector
        val length = sqrt(vector.x * vector.x + vector.y * vector.y)
        vector.x /= length
        vector.y /= length
        mTargetVector = vector

        val scrollDistance = halfScreenHeight
        mInterimTargetDx = (vector.x * scrollDistance).toInt()
        mInterimTargetDy = (vector.y * scrollDistance).toInt()
        val time = calculateTimeForDeceleration(scrollDistance)

        action.update(mInterimTargetDx, mInterimTargetDy, time, mDecelerateInterpolator)
    }

    override fun onSeekTargetStep(dx: Int, dy: Int, state: RecyclerView.State, action: RecyclerView.SmoothScroller.Action) {
        // Tracking comes before the checks so the frame rate includes this step. The fps check
        // cannot fire before three intervals exist, because fps starts as NaN and NaN < 5 is
        // false.
        frameTracker.track(dx, dy, jumpingToTarget)

        if (!jumpingToTarget) {
            if (frameTracker.elapsedTimeMs() >= 2000) {
                Logger3.d(TAG, "jump because it's taking too long to scroll to find target (fps = ${frameTracker.fps})")
                jumpCloseToTarget(action)
                return
            }
            if (frameTracker.elapsedTimeMs() >= 1000 && frameTracker.fps < 5) {
                Logger3.d(TAG, "jump closer to target due to poor scroll performance (fps = ${frameTracker.fps})")
                jumpCloseToTarget(action)
                return
            }
        }

        // Not reached on the step that jumps, so that step's dx/dy never go to the base seek
        // logic.
        super.onSeekTargetStep(dx, dy, state, action)
    }

    override fun onStart() {
        Logger3.d(TAG, "+++ starting smooth scroll to position $targetPosition")
    }

    override fun onTargetFound(targetView: View, state: RecyclerView.State, action: RecyclerView.SmoothScroller.Action) {
        super.onTargetFound(targetView, state, action)
        Logger3.d(TAG, "!!! onTargetFound: fps = ${frameTracker.fps}, totalElapsedMs = ${frameTracker.elapsedTimeMs()}, final action = (${action.dx}, ${action.dy}) in ${action.duration}ms")
    }

    override fun getVerticalSnapPreference() = SNAP_TO_START

    /**
     * Lands 12 items before the target, on the side the scroll comes from. For example, target 50
     * with a y sign of +1 gives 38, and target 5 gives -7, which becomes 0. A null vector changes
     * nothing. Zeroing the interim target makes the base scroller ask for a new interim step on
     * its next seek.
     */
    fun jumpCloseToTarget(action: RecyclerView.SmoothScroller.Action) {
        val vector = computeScrollVectorForPosition(targetPosition)
        vector?.let {
            val direction = it.y.sign.toInt()
            val jumpByCount = 12
            val maxCount = itemCountProvider()
            // The result is clamped to 0..itemCount - 1. The upper bound is the last valid
            // position, not the count itself.
            val jumpToPos = (targetPosition - (jumpByCount * direction)).coerceAtMost(maxCount - 1).coerceAtLeast(0)
            Logger3.d(TAG, "jumpCloseToTarget: direction to target = $direction, jumpToPos = $jumpToPos (targetPos = $targetPosition)")
            action.jumpTo(jumpToPos)
            jumpingToTarget = true
            mInterimTargetDx = 0
            mInterimTargetDy = 0
        }
    }

    class AdapterItemCountProvider(private val view: RecyclerView) : () -> Int {
        /**
         * Reads the count on each call, so it reflects the adapter at jump time; returns 0 when
         * there is no adapter.
         */
        override fun invoke() = view.adapter?.itemCount ?: 0
    }

    class CurrentTimeProvider : () -> Long {
        override fun invoke() = System.currentTimeMillis()

        companion object {
            val instance = CurrentTimeProvider()
        }
    }

    class ScrollFrameTracker(val clock: () -> Long) {
        private val startTimeMs = clock()
        private var lastTimeMs = startTimeMs
        private var lastDelta = 0L
        private var previousDelta = 0L
        private var olderDelta = 0L
        private var sampleCount = 0

        /**
         * Frames per second over the last three step intervals; NaN until three intervals have
         * been recorded.
         */
        var fps: Float = Float.NaN
            private set

        fun track(dx: Int, dy: Int, isJumpingToTarget: Boolean) {
            // While jumping, empty steps are not counted as frames.
            if (dx == 0 && dy == 0 && isJumpingToTarget) return

            val timeMs = clock()
            val delta = timeMs - lastTimeMs
            lastTimeMs = timeMs

            // A step in the same millisecond as the last one is dropped, so no zero interval
            // enters the sum.
            if (delta == 0L) return

            olderDelta = previousDelta
            previousDelta = lastDelta
            lastDelta = delta

            sampleCount += 1
            // The count caps at 3, so once warm fps = 3000 / sum of the last three intervals;
            // intervals of 16, 17 and 17 ms give 3000 / 50 = 60.
            sampleCount = min(sampleCount, 3)

            if (sampleCount >= 3) {
                val frameDuration = lastDelta + previousDelta + olderDelta
                fps = sampleCount * 1000f / frameDuration
            }
        }

        /**
         * Measured from when the tracker was created, together with the scroller, not from
         * onStart.
         */
        fun elapsedTimeMs() = clock() - startTimeMs
    }

    companion object {
        private const val TAG = "PerformanceAwareSmoothScroller"
    }
}
