/*
 * Sets a SmallFlag reward's background on a ConfiguredGroupBuilder, then adds a RewardInfoBuilder
 * group for its title; any other state makes the cast throw.
 */
package app.promo.dialog

import com.miroro.glass.ui.shared.promotional.PromotionalBlock.ConfiguredGroup.ConfiguredGroupBuilder

internal class SelectedRewardBuilder(private val state: RewardState) :
    (ConfiguredGroupBuilder) -> Unit {
    override fun invoke(b: ConfiguredGroupBuilder) = with(state) {
        val s = (this as RewardState.SmallFlag)
        b.setBackgroundResId(s.backgroundId)
        b.addGroup(RewardInfoBuilder(state))
    }
}
