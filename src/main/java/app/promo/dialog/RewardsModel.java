/*
 * Supplies the RewardState to render; DefaultRewardsModel returns null when built without one.
 */
package app.promo.dialog;

public interface RewardsModel {
    RewardState getState();
}
