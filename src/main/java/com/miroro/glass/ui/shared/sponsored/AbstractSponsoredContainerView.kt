/*
 * Abstract horizontal-layout base for the sponsored container that exposes it as a ViewComponent
 * over plain View, ViewState and ViewController types, leaving state, controller and focus
 * handling to subclasses. State changes arrive through onStateChanged, which narrows the new state
 * and hands it to applyState.
 */
package com.miroro.glass.ui.shared.sponsored

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import sponsored.SponsoredContainerViewState
import viewcomponent.ViewComponent
import viewcomponent.ViewController
import viewstate.ViewState

abstract class AbstractSponsoredContainerView constructor(
    context: Context,
    attributeSet: AttributeSet?
) : ViewComponent<View, ViewState, ViewController<*, *>>, LinearLayoutCompat(context, attributeSet) {

    abstract override fun setFollowWindowFocus(followWindowFocus: Boolean)

    abstract override fun setViewController(view: View, controller: ViewController<*, *>)

    abstract override fun setViewState(state: ViewState)

    /**
     * Empty by default, so a subclass that does not override this ignores state changes.
     */
    open fun applyState(state: SponsoredContainerViewState) {}

    override fun onStateChanged(oldState: ViewState, newState: ViewState) {
        applyState(newState as SponsoredContainerViewState)
    }

    abstract override fun getViewController(): ViewController<*, *>

    abstract override fun getViewState(): ViewState
}
