package toolbar

import androidx.lifecycle.MutableLiveData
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
     * re-reading the others. Types follow DorreRiaActivity's observers: colours as Int, the logo as
     * a ToolbarLogo, the title as String, shown/hidden flags as Boolean. The bottom sheet observes
     * the same states for its back button (menuState), title (logoState) and close button
     * (styleState).
     */
    val titleState = EventLiveDataFactory.createEventLiveData(MutableLiveData<ToolbarLogo>())
    val subtitleState = EventLiveDataFactory.createEventLiveData(MutableLiveData<Int>())
    val logoState = EventLiveDataFactory.createEventLiveData(MutableLiveData<String>())
    val searchState = EventLiveDataFactory.createEventLiveData(MutableLiveData<Int>())
    val menuState = EventLiveDataFactory.createEventLiveData(MutableLiveData<Boolean>())
    val cartState = EventLiveDataFactory.createEventLiveData(MutableLiveData<Boolean>())
    val visibilityState = EventLiveDataFactory.createEventLiveData(MutableLiveData<Boolean>())
    val badgeState = EventLiveDataFactory.createEventLiveData(MutableLiveData<Int>())
    val styleState = EventLiveDataFactory.createEventLiveData(MutableLiveData<Boolean>())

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
