package ui.comparestate

import viewstate.ViewState

/**
 * View state of a UI component: its content description, selection and visibility.
 */
data class CompareState(
    val contentDescription: CharSequence?,

    val isSelected: Boolean,

    val isVisible: Boolean,
) : ViewState
