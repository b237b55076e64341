/*
 * Declares a chip-group view that shows variant choices and binds it to a VariantViewState and a
 * VariantButtonPresenter through ViewComponent. Subclasses must supply how state and controller
 * are stored, while handling state changes defaults to doing nothing.
 */
package com.miroro.glass.ui.shared.variant

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.chip.ChipGroup
import app.ui.variant.VariantButtonPresenter
import app.ui.variant.VariantViewState
import viewcomponent.ViewComponent

abstract class AbstractVariantButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0): ChipGroup(context, attrs, defStyle), ViewComponent<AbstractVariantButtonView, VariantViewState, VariantButtonPresenter> {

    abstract override fun getViewState(): VariantViewState?

    abstract override fun setViewController(view: AbstractVariantButtonView, controller: VariantButtonPresenter?)

    abstract override fun setViewState(viewState: VariantViewState?)

    /**
     * Empty by default, so a subclass that ignores state changes need not override it.
     */
    override fun onStateChanged(oldState: VariantViewState, newState: VariantViewState) {
    }

    abstract override fun getViewController(): VariantButtonPresenter?

    abstract override fun setFollowWindowFocus(followWindowFocus: Boolean)

}
