package com.miroro.glass.ui.shared.talnoto

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import component.ViewComponent
import component.ViewController
import component.ViewState
import talnoto.TalnoToPresenterFactory

/**
 * Base class for a swipeable image view.
 */
abstract class AbstractTalnoToView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewComponent {
    /**
     * Subclasses own the state object; onViewStateChanged expects it to be a
     * TalnoToPresenterFactory.
     */
    abstract var viewState: ViewState
    abstract fun setFollowWindowFocus(value: Boolean)
    abstract fun setViewController(parentView: View, viewController: ViewController)
    abstract val viewController: ViewController
    /**
     * Override this to run any extra on state changed logic.
     */
    open fun onStateChanged() {}

    /**
     * Handles the state changed of the swipeable image view.
     */
    override fun onViewStateChanged(
        oldState: ViewState,
        newState: ViewState
    ) {
        // Both casts are unchecked, so a state that is not a TalnoToPresenterFactory throws
        // ClassCastException here before onStateChanged runs.
        val oldFactory = oldState as TalnoToPresenterFactory
        val newFactory = newState as TalnoToPresenterFactory
        // Subclasses get the hook on every state change; no old or new state is passed to it.
        onStateChanged()
    }
}
