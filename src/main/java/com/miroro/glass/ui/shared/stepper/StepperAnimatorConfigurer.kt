/*
 * Sets a 400 ms linear timing on the animator it is handed, then gives it a target only when there
 * is no earlier state or the state subclass changed. Icon and disabled states animate to the
 * collapsed target and the visible state to the expanded one. Updates within the same subclass
 * keep the timing but get no target.
 */
package com.miroro.glass.ui.shared.stepper

import android.animation.ObjectAnimator
import android.view.animation.LinearInterpolator

/**
 * Configures the stepper's state animator and applies a transition when the state type changes.
 */
internal class StepperAnimatorConfigurer(
    private val stepper: Stepper.StepperAnimationHelper,
    private val oldState: StepperViewState?,
    private val newState: StepperViewState
) : (ObjectAnimator) -> Unit {
    override fun invoke(animator: ObjectAnimator) {
        animator.duration = 400L
        animator.interpolator = LinearInterpolator()
        
        // Initial state or state type changed completely
        if (oldState == null || newState::class != oldState::class) {
            // The when is exhaustive over the sealed subclasses, so a new subclass has to be
            // handled here.
            when (newState) {
                is StepperViewState.IconState -> {
                    val anim = stepper.stepperView
                    stepper.applyAnimation(animator, Stepper.collapsedTarget(anim))
                }

                is StepperViewState.VisibleState -> {
                    val anim = stepper.stepperView
                    stepper.applyAnimation(animator, Stepper.expandedTarget(anim))
                }

                is StepperViewState.DisabledState -> {
                    val anim = stepper.stepperView
                    stepper.applyAnimation(animator, Stepper.collapsedTarget(anim))
                }
            }
        }
    }
}
