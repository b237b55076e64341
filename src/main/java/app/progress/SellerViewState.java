package app.progress;

import viewstate.ViewState;

/**
 * Common base for the seller view states.
 */
public abstract class SellerViewState implements ViewState {
}
