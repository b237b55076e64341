package app.progress;

import viewstate.ViewState;

/**
 * Common base for the seller view states: the progress button's button, loading and result states
 * (sealed, so a when over them needs no other branch).
 */
public abstract sealed class SellerViewState implements ViewState permits TextDrawableState, TextIconsState, TextState {
}
