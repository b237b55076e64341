/*
 * Zero-argument callback whose behaviour depends on kind: with kind 0 it casts target to
 * CollapseExpandView and re-renders the expander, the collapsible state and the separator, in that
 * order; any other kind casts target to ComponentAdapter, reads the class of tertiaryAction and
 * returns.
 */
package app.ui.collapse

import app.ui.productgrid.ComponentAdapter
import glass.platform.ui.components.view.collapseexpand.CollapseExpandView
import kotlin.jvm.internal.Lambda

class CollapseExpandDispatch(
    target: Any?,
    kind: Int,
) : Lambda<Unit>(0), () -> Unit {
    @JvmField
    val target: Any? = target

    @JvmField
    val kind: Int = kind

    override fun invoke() {
        if (kind != 0) {
            var target = target as ComponentAdapter
            target.tertiaryAction.javaClass
            return
        }
        val view = target as CollapseExpandView
        view.renderExpander()
        view.renderCollapsibleState()
        view.updateSeparator()
    }
}
