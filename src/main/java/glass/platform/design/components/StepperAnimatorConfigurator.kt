/*
 * Sets up the animator that moves a quantity stepper from one view state to another, always with a
 * fixed 400 ms duration and linear timing. Event holding is set up only on the first display or
 * when the state changes to a different class. In that case it picks the icon view for a
 * VisibleState or the text view otherwise, marks the stepper's buffer as deferring, and attaches a
 * StepperAnimationListener that ends the deferral and deals with the held events.
 */
package glass.platform.design.components

import com.miroro.glass.ui.shared.stepper.Stepper

import android.animation.ObjectAnimator
import android.view.animation.LinearInterpolator
import com.miroro.glass.ui.shared.stepper.StepperViewState

internal class StepperAnimatorConfigurator(
    private val stepper: Stepper.StepperAnimationHelper,
    private val oldMode: StepperViewState?,
    private val newMode: StepperViewState,
) : (ObjectAnimator) -> Unit {
    override fun invoke(animator: ObjectAnimator) {
        animator.apply {
            // Measured in milliseconds, as on any Android Animator.
            duration = 400
            interpolator = LinearInterpolator()
            // Compares runtime classes only, so two states of the same class with different
            // contents keep the plain animation and never defer events.
            if (oldMode == null || newMode::class != oldMode::class) {
                // With no previous mode or a changed mode, the stepper text/icon animates.
                // Hold back accessibility events until the animation is over.
                val viewToAnimate = if (newMode is StepperViewState.VisibleState) {
                    stepper.quantityStepper.findIconView()
                } else {
                    stepper.quantityStepper.findTextView()
                }
                val state = stepper.quantityStepper.stepperState
                // Set before the listener is attached and before the animator starts; only
                // StepperAnimationListener clears it again, on end or cancel.
                state.deferEvents = true
                addListener(
                    StepperAnimationListener(
                        stepperState = state, view = viewToAnimate
                    )
                )
            }
        }
    }
}
