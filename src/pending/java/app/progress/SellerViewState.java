package app.progress;

import presentation.ViewState;

/**
 * Common base for the seller view states.
 */
public abstract class SellerViewState implements ViewState {
}
