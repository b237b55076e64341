package app.ui.collapse

import glass.platform.ui.components.view.collapseexpand.CollapseExpandView
import kotlin.jvm.internal.Lambda

/**
 * Re-renders the expander, the collapsible state and the separator of a [CollapseExpandView].
 */
class CollapseExpandRefresh(
    @JvmField
    val view: CollapseExpandView,
) : Lambda<Unit>(0), () -> Unit {

    /**
     * The expander is rendered before the collapsible state, and the separator is updated last.
     */
    override fun invoke() {
        view.renderExpander()
        view.renderCollapsibleState()
        view.updateSeparator()
    }
}
