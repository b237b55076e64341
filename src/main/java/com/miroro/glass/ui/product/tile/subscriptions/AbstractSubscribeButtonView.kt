/*
 * Base for subscribe-button views. It turns each state change into a renderState call, casting the
 * new state to SubscribeButtonViewState and ignoring the old one. Controller, state and
 * window-focus handling are left abstract for subclasses.
 */
package com.miroro.glass.ui.product.tile.subscriptions

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import subscribe.SubscribeButtonViewState
import viewcomponent.ViewComponent
import viewcomponent.ViewController
import viewstate.ViewState

/**
 * Basic view that can be used to render a Subscribe button
 */
abstract class AbstractSubscribeButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewComponent<View, ViewState, ViewController<*, *>> {

    override fun onStateChanged(
        oldState: ViewState,
        newState: ViewState
    ) {
        // A state of any other type throws ClassCastException here.
        renderState(newState as SubscribeButtonViewState)
    }

    /**
     * Does nothing unless a subclass overrides it.
     */
    open fun renderState(newState: SubscribeButtonViewState) {}

    abstract override fun setViewController(vh: View, vc: ViewController<*, *>)

    abstract override fun setFollowWindowFocus(followWindowFocus: Boolean)

    abstract override fun getViewState(): ViewState

    abstract override fun setViewState(state: ViewState)

    abstract override fun getViewController(): ViewController<*, *>?
}
