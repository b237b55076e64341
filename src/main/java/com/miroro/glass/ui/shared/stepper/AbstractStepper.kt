/*
 * Abstract ConstraintLayout base for stepper views, typed as a ViewComponent of itself with
 * StepperViewState and a StepperView controller. Subclasses must store the state and controller
 * themselves. onStateChanged is empty here, so a state change has no effect on the view unless a
 * subclass overrides it or acts in setViewState.
 */
package com.miroro.glass.ui.shared.stepper

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import stepper.StepperView
import viewcomponent.ViewComponent
import viewcomponent.ViewController
import viewstate.ViewState

/**
 * Base class of the stepper views, driven by a [StepperView] controller.
 */
abstract class AbstractStepper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    ViewComponent<AbstractStepper, StepperViewState, StepperView> {

    abstract override fun setFollowWindowFocus(followWindowFocus: Boolean)
    abstract override fun setViewController(view: AbstractStepper, controller: StepperView)
    abstract override fun setViewState(state: StepperViewState)
    override fun onStateChanged(oldState: StepperViewState, newState: StepperViewState) {}
    abstract override fun getViewController(): StepperView
    abstract override fun getViewState(): StepperViewState
}
