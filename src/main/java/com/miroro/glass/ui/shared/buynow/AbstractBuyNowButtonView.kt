/*
 * Base for buy-now button views. It is a FrameLayout and a ViewComponent, leaves storing state and
 * controller to subclasses, and turns each state change into a bindState call with the new state.
 * bindState does nothing unless a subclass overrides it.
 */
package com.miroro.glass.ui.shared.buynow

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.buynow.item.BuyNowState
import viewcomponent.ViewComponent
import viewcomponent.ViewController
import viewstate.ViewState

abstract class AbstractBuyNowButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    ViewComponent<AbstractBuyNowButtonView, ViewState, ViewController<*, *>> {

    /**
     * Retrieves current state
     */
    abstract override fun getViewState(): ViewState?

    /**
     * Retrieves current viewController
     */
    abstract override fun getViewController(): ViewController<*, *>?

    /**
     * Binds the [state] to the view.
     */
    open fun bindState(state: BuyNowState) {}

    /**
     * Sets your state controller
     */
    abstract override fun setViewController(view: AbstractBuyNowButtonView, viewController: ViewController<*, *>)

    abstract override fun setFollowWindowFocus(followFocus: Boolean)

    override fun onStateChanged(oldState: ViewState, newState: ViewState) {
        // Every new state must be a BuyNowState; any other ViewState throws ClassCastException
        // before bindState runs.
        bindState(newState as BuyNowState)
    }
}
