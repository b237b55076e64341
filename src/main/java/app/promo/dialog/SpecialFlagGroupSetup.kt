/*
 * Group setup for the special-flag state: invoking it always throws NullPointerException, so it
 * adds nothing to the group.
 */
package app.promo.dialog

import com.miroro.glass.ui.shared.promotional.PromotionalBlock.SpacedGroup.SpacedGroupBuilder

internal class SpecialFlagGroupSetup(
    private val owner: RewardState.SpecialFlag
) : (SpacedGroupBuilder) -> Unit {
    override fun invoke(group: SpacedGroupBuilder) {
        throw NullPointerException()
    }
}
