/*
 * ViewState handed to a RewardsView, carrying the RewardState taken from the controller's model.
 */
package app.promo.dialog;

import viewstate.ViewState;

public interface RewardsViewState extends ViewState {
    RewardState getState();
}
