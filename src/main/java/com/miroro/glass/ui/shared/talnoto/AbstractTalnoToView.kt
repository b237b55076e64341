package com.miroro.glass.ui.shared.talnoto

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import viewcomponent.ViewComponent
import viewcomponent.ViewController
import viewstate.ViewState
import talnoto.TalnoToPresenter
import talnoto.TalnoToPresenterFactory

/**
 * Base class for a swipeable image view.
 */
abstract class AbstractTalnoToView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewComponent<AbstractTalnoToView, TalnoToPresenterFactory, TalnoToPresenter> {
    /**
     * Subclasses own the state object; onStateChanged expects it to be a
     * TalnoToPresenterFactory.
     */
    abstract override fun getViewState(): TalnoToPresenterFactory
    abstract override fun setFollowWindowFocus(value: Boolean)
    abstract override fun setViewController(parentView: AbstractTalnoToView, viewController: TalnoToPresenter)
    abstract override fun getViewController(): TalnoToPresenter
    /**
     * Override this to run any extra on state changed logic.
     */
    open fun onStateChanged() {}

    /**
     * Handles the state changed of the swipeable image view.
     */
    override fun onStateChanged(
        oldState: TalnoToPresenterFactory,
        newState: TalnoToPresenterFactory
    ) {
        // Both casts are unchecked, so a state that is not a TalnoToPresenterFactory throws
        // ClassCastException here before onStateChanged runs.
        val oldFactory = oldState as TalnoToPresenterFactory
        val newFactory = newState as TalnoToPresenterFactory
        // Subclasses get the hook on every state change; no old or new state is passed to it.
        onStateChanged()
    }
}
