/*
 * Configures a group builder for the selected reward state. It clears the background and footer,
 * then adds one nested group holding an icon, a spacer and the owner's title.
 */
package app.promo.dialog

import com.miroro.android.seller.R
import com.miroro.glass.ui.shared.promotional.IconViewFactory
import com.miroro.glass.ui.shared.promotional.LayoutParamsInitializer
import com.miroro.glass.ui.shared.promotional.PromotionalBlock.ConfiguredGroup.ConfiguredGroupBuilder
import com.miroro.glass.ui.shared.promotional.PromotionalBlock.SpacedGroup.SpacedGroupBuilder
import com.miroro.glass.ui.shared.promotional.PromotionalBlock.SpacerItem
import com.miroro.glass.ui.shared.promotional.PromotionalBlock.ViewItem

internal class SelectedStateSetup(
    private val owner: RewardState.Selected
) : (ConfiguredGroupBuilder) -> Unit {
    override fun invoke(action: ConfiguredGroupBuilder) {
        // Both are reset on the outer builder, so any background or footer set on it before this
        // call does not carry over.
        action.setBackgroundResId(null)
        action.footer = null
        action.addGroup {
            // The icon factory gets null for both arguments. The add calls that follow fix the
            // item order: icon, spacer, then title.
            val icon = IconViewFactory(null, null)
            add(ViewItem(icon, LayoutParamsInitializer, true))
            add(SpacerItem())
            // The selected reward's title, in the body text style.
            addText(owner.title, R.style.unselected_reward_add_text)
        }
        // Message adders are built but not applied in this state
        val addPlainMessage: (String) -> Unit = { message ->
            action.addGroup {
                // This uses the same style as MessageFactoryPlain.
                addText(message, R.style.selected_state_setup_add_text)
            }
        }
        val addMessage: (String) -> Unit = { message ->
            action.addGroup {
                // This uses the same style as SpecialFlagMessageFactory.
                addText(message, R.style.locked_state_setup_add_text)
            }
        }
    }
}
