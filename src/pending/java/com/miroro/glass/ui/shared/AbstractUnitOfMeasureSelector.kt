package com.miroro.glass.ui.shared

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import unitofmeasure.UnitOfMeasureSelectorDefault
import viewcomponent.ViewComponent
import viewcomponent.ViewController
import viewcomponent.ViewState

abstract class AbstractUnitOfMeasureSelector @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewComponent {

    override fun onStateChanged(
        oldState: ViewState, newState: ViewState
    ) {
        // Throws ClassCastException for any state that isn't UnitOfMeasureSelectorDefault.
        this.renderState(newState as UnitOfMeasureSelectorDefault)
    }

    /**
     * Subclasses override this to draw. The base version ignores every state.
     */
    open fun renderState(
        newState: UnitOfMeasureSelectorDefault
    ) {
        // No op.
    }

    abstract fun setViewController(vh: View, vc: ViewController)

    abstract fun setFollowWindowFocus(followWindowFocus: Boolean)

    abstract fun getViewState(): ViewState

    abstract fun getViewController(): ViewController?

    abstract fun setViewState(state: ViewState)
}
