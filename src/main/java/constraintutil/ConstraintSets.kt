package constraintutil

import androidx.constraintlayout.widget.ConstraintSet

/**
 * Connects [startSide] of view [startId] to [endSide] of view [endId]; a null [endId] connects it
 * to the parent instead.
 */
fun ConstraintSet.connect(startId: Int, startSide: Int, endId: Int?, endSide: Int) {
    connect(startId, startSide, endId ?: ConstraintSet.PARENT_ID, endSide)
}
