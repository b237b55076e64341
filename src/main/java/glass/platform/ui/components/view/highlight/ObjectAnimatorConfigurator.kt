/*
 * Sets up an animator to run for 500 ms with the given linear interpolator after a 250 ms start
 * delay; it does not start the animation.
 */
package glass.platform.ui.components.view.highlight

import android.animation.ObjectAnimator
import android.view.animation.LinearInterpolator

public class ObjectAnimatorConfigurator(private val interpolator: LinearInterpolator) : Function1<ObjectAnimator, Unit> {
    override fun invoke(it: ObjectAnimator) {
        it.duration = 500L
        it.interpolator = interpolator
        it.startDelay = 250L
    }
}
