package app.promo.dialog

internal class RewardMapper(private val mapper: DefaultRewardsViewController<RewardsModel>) : (Any?) -> DefaultRewardsModel {
    /**
     * Throws ClassCastException when the input is neither null nor a RewardState.
     */
    override fun invoke(state: Any?): DefaultRewardsModel = mapper.map(state as RewardState?)
}
