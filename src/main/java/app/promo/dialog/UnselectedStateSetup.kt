/*
 * Configures a group builder for the unselected reward state. It clears the background and footer,
 * disables the builder, and passes the nested group's content to UnselectedRewardBuilder, which is
 * built from the owner.
 */
package app.promo.dialog

import com.miroro.android.seller.R
import com.miroro.glass.ui.shared.promotional.PromotionalBlock.ConfiguredGroup.ConfiguredGroupBuilder
import com.miroro.glass.ui.shared.promotional.PromotionalBlock.SpacedGroup.SpacedGroupBuilder

internal class UnselectedStateSetup(
    private val owner: RewardState.Unselected
) : (ConfiguredGroupBuilder) -> Unit {
    override fun invoke(action: ConfiguredGroupBuilder) {
        action.setBackgroundResId(null)
        action.isEnabled = false
        // This copies isEnabled, which the line above has just set to false, so this line must
        // come after it to leave the builder non-selectable.
        action.isSelectable = action.isEnabled
        action.footer = null
        action.addGroup(UnselectedRewardBuilder(owner))
        ActionTextBinder(action)
        // Message adder is built but not applied in this state
        val addMessage: (String) -> Unit = { message ->
            action.addGroup {
                addText(message, R.style.locked_state_setup_add_text)
            }
        }
    }
}
