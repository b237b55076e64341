/*
 * Configures an ObjectAnimator to wait 250 ms and then run for 500 ms with the interpolator given
 * at construction.
 */
package glass.platform.ui.components.view.highlight

import android.animation.ObjectAnimator
import android.view.animation.LinearInterpolator

class HighlightAnimatorSetup(private val interpolator: LinearInterpolator) : Function1<ObjectAnimator, Unit> {

    override fun invoke(animator: ObjectAnimator) {
        animator.startDelay = 250L
        animator.duration = 500L
        animator.interpolator = interpolator
    }
}
