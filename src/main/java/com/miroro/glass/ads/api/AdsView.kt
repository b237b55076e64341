/*
 * Abstract ConstraintLayout base for ad views that meets the ViewComponent contract by forwarding
 * state, controller and window-focus calls to a ViewStateHolder it owns. Subclasses get state
 * storage and controller wiring from the holder, and the state-change callback does nothing unless
 * they override it.
 */
package com.miroro.glass.ads.api

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import viewcomponent.ViewComponent
import viewstate.ViewStateHolder

import app.ads.AdsState
import app.ads.AdsViewController
import app.ads.ViewState

abstract class AdsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    ViewComponent<AdsView, AdsState, AdsViewController<ViewState>> {
    /**
     * One holder per view instance, and each accessor below reads or writes it, so this is the
     * state subclasses see.
     */
    val stateHolder: ViewStateHolder<AdsView, AdsState, AdsViewController<ViewState>> =
        ViewStateHolder()

    override fun getViewController(): AdsViewController<ViewState> = this.stateHolder.controller

    override fun getViewState(): AdsState = this.stateHolder.getViewState()
    override fun setViewState(value: AdsState) {
        this.stateHolder.setViewState(value)
    }

    override fun setViewController(view: AdsView, viewController: AdsViewController<ViewState>) {
        this.stateHolder.setViewController(view, viewController)
    }

    override fun onStateChanged(oldState: AdsState, viewState: AdsState) {
        // Nothing to do on a state change.
    }

    override fun setFollowWindowFocus(followWindowFocus: Boolean) {
        this.stateHolder.setFollowWindowFocus(followWindowFocus)
    }
}
