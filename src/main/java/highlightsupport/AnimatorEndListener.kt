package highlightsupport

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import kotlin.jvm.internal.Ref

/**
 * Replays [animation] when it ends until it has run [cycles] times, counting the runs in [cycle].
 */
class AnimatorEndListener(
    private val cycle: Ref.IntRef,
    private val cycles: Int,
    private val animation: AnimatorSet,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animator: Animator) {
        cycle.element++
        if (cycle.element < cycles) {
            animation.start()
        }
    }
}
