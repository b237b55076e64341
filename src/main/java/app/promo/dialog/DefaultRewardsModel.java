/*
 * RewardsModel that returns the RewardState passed to its constructor; that state may be null.
 */
package app.promo.dialog;

public final class DefaultRewardsModel implements RewardsModel {
    public final RewardState state;

    public DefaultRewardsModel(RewardState state) {
        this.state = state;
    }

    @Override // app.promo.dialog.RewardsModel
    public final RewardState getState() {
        return this.state;
    }
}
