/*
 * Base for unit-of-measure selector views. It passes each new state to renderState as
 * UnitOfMeasureSelectorDefault and leaves the ViewComponent members abstract. Unlike the subscribe
 * base, its setViewController accepts a null controller.
 */
package com.miroro.glass.ui.shared

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import unitofmeasure.UnitOfMeasureSelectorDefault
import viewcomponent.ViewComponent
import viewcomponent.ViewController
import viewstate.ViewState

abstract class AbstractUnitOfMeasureSelector @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewComponent<View, ViewState, ViewController<*, *>> {

    override fun onStateChanged(
        oldState: ViewState, newState: ViewState
    ) {
        // The old state is ignored, and a new state of another type throws ClassCastException.
        this.renderState(newState as UnitOfMeasureSelectorDefault)
    }

    /**
     * The default draws nothing, so a subclass must override this to show any state.
     */
    open fun renderState(
        newState: UnitOfMeasureSelectorDefault
    ) {
        // No op.
    }

    abstract override fun setViewController(vh: View, vc: ViewController<*, *>?)

    abstract override fun setFollowWindowFocus(followWindowFocus: Boolean)

    abstract override fun getViewState(): ViewState

    abstract override fun getViewController(): ViewController<*, *>?

    abstract override fun setViewState(state: ViewState)
}
