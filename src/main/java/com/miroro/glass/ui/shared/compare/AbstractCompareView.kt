package com.miroro.glass.ui.shared.compare

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import ui.comparestate.CompareViewController as CompareController
import ui.comparestate.CompareState
import viewcomponent.ViewComponent
import viewstate.ViewState

/**
 *  Abstract Class serving as a base for a compare view
 */
abstract class AbstractCompareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ViewComponent<AbstractCompareView, CompareState, CompareController> {

    /**
     * Sets your state controller
     */
    abstract override fun setViewController(view: AbstractCompareView, viewController: CompareController)

    /**
     * Left abstract so each subclass forwards focus tracking to whatever holds its state.
     */
    abstract override fun setFollowWindowFocus(followFocus: Boolean)

    /**
     * Binds the [state] to the view.
     */
    open fun bindState(state: CompareState) {
        // implement optionally in subclasses
    }

    override fun onStateChanged(oldState: CompareState, newState: CompareState) {
        // The unchecked cast throws ClassCastException for any state that is not a CompareState;
        // only the new state is bound.
        bindState(newState as CompareState)
    }

    /**
     * Updates the current state
     */
    abstract override fun getViewState(): CompareState

    /**
     * Retrieves current viewController
     */
    abstract override fun getViewController(): CompareController?
}
