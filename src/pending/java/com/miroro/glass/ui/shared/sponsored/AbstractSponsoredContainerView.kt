package com.miroro.glass.ui.shared.sponsored

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import sponsored.SponsoredContainerViewState
import viewcomponent.ViewComponent
import viewcomponent.ViewController
import viewcomponent.ViewState

/**
 * Base for sponsored containers; combines a horizontal/vertical LinearLayoutCompat with the
 * view-component contract so subclasses only supply state and controller storage.
 */
abstract class AbstractSponsoredContainerView constructor(
    context: Context,
    attributeSet: AttributeSet?
) : ViewComponent<View, ViewState, ViewController>, LinearLayoutCompat(context, attributeSet) {

    abstract fun setFollowWindowFocus(followWindowFocus: Boolean)

    abstract fun setViewController(view: View, controller: ViewController)

    abstract fun setViewState(state: ViewState)

    open fun applyState(state: SponsoredContainerViewState) {}

    override fun onStateChanged(oldState: ViewState, newState: ViewState) {
        // The cast throws ClassCastException if any other ViewState reaches this view.
        applyState(newState as SponsoredContainerViewState)
    }

    abstract fun getViewController(): ViewController

    abstract fun getViewState(): ViewState
}
