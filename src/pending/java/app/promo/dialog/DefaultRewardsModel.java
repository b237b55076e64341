package app.promo.dialog;

/**
 * Immutable model that returns the state it was built with.
 */
public final class DefaultRewardsModel implements RewardsModel {
    public final RewardState2 state;

    public DefaultRewardsModel(RewardState2 state) {
        this.state = state;
    }

    @Override // app.promo.dialog.RewardsModel
    public final RewardState2 getState() {
        return this.state;
    }
}
