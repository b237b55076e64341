/*
 * Builds an Unselected reward's row in a SpacedGroupBuilder by adding a checkbox item, a spacer
 * and then the title text, in that order. Any other state makes the cast throw.
 */
package app.promo.dialog

import com.miroro.android.seller.R
import com.miroro.glass.ui.shared.promotional.CheckBoxFactory
import com.miroro.glass.ui.shared.promotional.PromotionalBlock.CheckBoxItem
import com.miroro.glass.ui.shared.promotional.PromotionalBlock.SpacerItem
import com.miroro.glass.ui.shared.promotional.PromotionalBlock.SpacedGroup.SpacedGroupBuilder

internal class UnselectedRewardBuilder(private val state: RewardState) :
    (SpacedGroupBuilder) -> Unit {
    override fun invoke(b: SpacedGroupBuilder) = with(state as RewardState.Unselected) {
        b.add(CheckBoxItem(CheckBoxFactory(null, null), null, true))
        b.add(SpacerItem())
        b.addText(title, R.style.unselected_reward_add_text)
    }
}
