/*
 * Wraps a configured group builder as a message callback: each string passed in becomes its own
 * nested group, with that text in the selected style.
 */
package app.promo.dialog

import com.miroro.android.seller.R
import com.miroro.glass.ui.shared.promotional.PromotionalBlock.ConfiguredGroup.ConfiguredGroupBuilder
import com.miroro.glass.ui.shared.promotional.PromotionalBlock.SpacedGroup.SpacedGroupBuilder

internal class MessageFactoryPlain(
    private val action: ConfiguredGroupBuilder
) : (String) -> Unit {
    override fun invoke(message: String) {
        action.addGroup {
            addText(message, R.style.selected_state_setup_add_text)
        }
    }
}
