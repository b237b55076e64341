package toolbar

import androidx.lifecycle.J_2
import lifecycle.EventLiveDataFactory
import logging.Logger3
import app.viewmodel.ScopedViewModel

/**
 * ViewModel holding the toolbar state.
 */
class ToolbarViewModel : ScopedViewModel("ToolbarViewModel") {

    /**
     * Default handler for the "UP" button when no callback is assigned; it only logs.
     */
    object DefaultUpAction : () -> Unit {
        override fun invoke() {
            Logger3.log("ToolbarViewModel", "Action not assigned for the UP arrow", null)
        }
    }

    /**
     * Default handler for the "X" button when no callback is assigned; it only logs.
     */
    object DefaultCloseAction : () -> Unit {
        override fun invoke() {
            Logger3.log("ToolbarViewModel", "Action not assigned for the X button", null)
        }
    }

    /**
     * Each toolbar aspect has its own event stream so observers can react to one change without
     * re-reading the others.
     */
    val titleState = EventLiveDataFactory.createEventLiveData(J_2<Any?>())
    val subtitleState = EventLiveDataFactory.createEventLiveData(J_2<Any?>())
    val logoState = EventLiveDataFactory.createEventLiveData(J_2<Any?>())
    val searchState = EventLiveDataFactory.createEventLiveData(J_2<Any?>())
    val menuState = EventLiveDataFactory.createEventLiveData(J_2<Any?>())
    val cartState = EventLiveDataFactory.createEventLiveData(J_2<Any?>())
    val visibilityState = EventLiveDataFactory.createEventLiveData(J_2<Any?>())
    val badgeState = EventLiveDataFactory.createEventLiveData(J_2<Any?>())
    val styleState = EventLiveDataFactory.createEventLiveData(J_2<Any?>())

    // Default actions that the UP/X buttons point to unless a new callback is assigned to them
    var onUpClick: () -> Unit = DefaultUpAction
    var onCloseClick: () -> Unit = DefaultCloseAction

    // Extra key/value parameters for the toolbar view
    val extraParams = listOf<Pair<String, Any>>()

    // Actions that the UP/X buttons point to
    var upClickAction: () -> Unit = onUpClick
    /**
     * Initialised from onCloseClick's value at construction; later assignments to onCloseClick are
     * not seen here.
     */
    var closeClickAction: () -> Unit = onCloseClick
}
