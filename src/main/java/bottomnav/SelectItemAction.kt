/*
 * Moves the view's selection to an index. It sets the shared flag first, so the listener ignores
 * the event this causes. An index that is already selected changes nothing.
 */
package bottomnav

import kotlin.jvm.internal.Ref

class SelectItemAction(
    private val binder: BottomNavigationBinder,
    private val programmaticChange: Ref.BooleanRef
) : (Int) -> Unit {
    override fun invoke(idx: Int) {
        val nav = binder.navigationView
        if (nav.getSelectedItemId() != idx) {
            programmaticChange.element = true
            nav.setSelectedItemId(idx)
        }
    }
}
