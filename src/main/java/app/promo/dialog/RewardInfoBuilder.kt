/*
 * Adds a SmallFlag reward's title as body-style text to a SpacedGroupBuilder; any other
 * RewardState makes the cast throw.
 */
package app.promo.dialog

import com.miroro.glass.ui.shared.promotional.PromotionalBlock.SpacedGroup.SpacedGroupBuilder

internal class RewardInfoBuilder(private val state: RewardState) : (SpacedGroupBuilder) -> Unit {
    override fun invoke(b: SpacedGroupBuilder) = with(state as RewardState.SmallFlag) {
        b.addText(title, R.style.GlassUiKit_TextAppearance_Body)
    }
}
