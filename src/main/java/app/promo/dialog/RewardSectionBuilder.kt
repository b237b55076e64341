/*
 * Fills a ConfiguredGroupBuilder for a SpecialFlag reward in order: its background, a
 * SpecialFlagGroupSetup group, then MessageFactoryPlain and SpecialFlagMessageFactory constructed
 * on the same builder. Any other state makes the cast throw.
 */
package app.promo.dialog

import com.miroro.glass.ui.shared.promotional.PromotionalBlock.ConfiguredGroup.ConfiguredGroupBuilder

internal class RewardSectionBuilder(private val state: RewardState) :
    (ConfiguredGroupBuilder) -> Unit {
    override fun invoke(b: ConfiguredGroupBuilder) {
        with(state as RewardState.SpecialFlag) {
            b.setBackgroundResId(backgroundId)
            b.addGroup(SpecialFlagGroupSetup(state))
            MessageFactoryPlain(b)
            SpecialFlagMessageFactory(b, state)
        }
    }
}
