/*
 * Adds the given title to a SpacedGroupBuilder as medium body text; ActionTextBinder creates it
 * for each value it binds.
 */
package app.promo.dialog

import com.miroro.glass.ui.shared.promotional.PromotionalBlock.SpacedGroup.SpacedGroupBuilder

internal class TitleTextBuilder(private val title: String) : (SpacedGroupBuilder) -> Unit {
    override fun invoke(b: SpacedGroupBuilder) {
        b.addText(title, R.style.GlassUiKit_TextAppearance_Body_Medium)
    }
}
