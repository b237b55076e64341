/*
 * Message callback for the special-flag state: each string passed in becomes its own nested group
 * on the stored builder, using the locked text style.
 */
package app.promo.dialog

import com.miroro.android.seller.R
import com.miroro.glass.ui.shared.promotional.PromotionalBlock.ConfiguredGroup.ConfiguredGroupBuilder
import com.miroro.glass.ui.shared.promotional.PromotionalBlock.SpacedGroup.SpacedGroupBuilder

internal class SpecialFlagMessageFactory(
    private val action: ConfiguredGroupBuilder,
    private val owner: RewardState.SpecialFlag
) : (String) -> Unit {
    override fun invoke(message: String) {
        action.addGroup {
            addText(message, R.style.locked_state_setup_add_text)
        }
    }
}
