/*
 * Configures a group builder for the locked reward state. It marks the builder non-selectable and
 * adds one nested group holding the owner's title in the unselected text style.
 */
package app.promo.dialog

import app.text4.CharSequenceChecks
import com.miroro.android.seller.R
import com.miroro.glass.ui.shared.promotional.PromotionalBlock.ConfiguredGroup.ConfiguredGroupBuilder
import com.miroro.glass.ui.shared.promotional.PromotionalBlock.SpacedGroup.SpacedGroupBuilder

internal class LockedStateSetup(
    private val owner: RewardState.Locked
) : (ConfiguredGroupBuilder) -> Unit {
    override fun invoke(action: ConfiguredGroupBuilder) {
        action.isSelectable = false
        action.addGroup {
            // This call goes through action, the outer builder, rather than the lambda receiver,
            // so it clears the outer background while the nested group is being filled.
            action.setBackgroundResId(null)
            // The title uses the same style that SelectedStateSetup uses for its title.
            addText(owner.title, R.style.unselected_reward_add_text)
            if (CharSequenceChecks.isNotEmpty(null)) {
                RewardTier.values()
            }
        }
        // Message adder is built but not applied in this state
        val addMessage: (String) -> Unit = { message ->
            action.addGroup {
                addText(message, R.style.locked_state_setup_add_text)
            }
        }
        if (CharSequenceChecks.isNotEmpty(null)) {
            RewardTier.values()
        }
    }
}
