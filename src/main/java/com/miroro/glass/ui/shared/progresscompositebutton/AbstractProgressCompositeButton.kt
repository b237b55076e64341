package com.miroro.glass.ui.shared.progresscompositebutton

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.progressbutton.ButtonStateBase
import viewcomponent.ViewComponent
import viewcomponent.ViewController
import viewstate.ViewState

/**
 * Base for a button that a progress controller drives (ProgressButtonCallback); subclasses keep the
 * state and controller, while this class routes state changes to bindState.
 */
abstract class AbstractProgressCompositeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    ViewComponent<AbstractProgressCompositeButton, ViewState, ViewController<*, *>> {

    abstract override fun getViewState(): ViewState?

    abstract override fun getViewController(): ViewController<*, *>?

    abstract override fun setViewController(view: AbstractProgressCompositeButton, viewController: ViewController<*, *>)

    abstract override fun setFollowWindowFocus(followFocus: Boolean)

    /** Binds [state] to the view. */
    abstract fun bindState(state: ButtonStateBase)

    override fun onStateChanged(oldState: ViewState, newState: ViewState) {
        // Controllers of this button push button states only; the view is rebound from the new one.
        bindState(newState as ButtonStateBase)
    }
}
