package app.ui.variant

import viewstate.ViewState

/**
 * The state that a VariantButtonPresenter pushes to its AbstractVariantButtonView; the view
 * re-renders its variant chips on each change.
 */
class VariantViewState : ViewState
