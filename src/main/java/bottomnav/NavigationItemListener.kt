package bottomnav

import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref
import app.navigation6.NavigationId

/**
 * Forwards user tab taps to the manager, ignoring the one selection echo caused by
 * SelectItemAction.
 */
class NavigationItemListener(
    private val binder: BottomNavigationBinder,
    private val programmaticChange: Ref.BooleanRef
) : BottomNavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val idx = item.itemId

        // Selections made by SelectItemAction only clear the flag.
        if (programmaticChange.element) {
            // The flag is one-shot: reset here so the next real user tap is forwarded.
            programmaticChange.element = false
            return true
        }

        // Re-tapping the already current tab neither switches the tab nor calls onTabSelected.
        if (binder.manager.currentIndex != idx) {
            binder.manager.selectTab(binder.manager.getTabByIndex(idx), null)
            binder.manager.onTabSelected?.invoke(NavigationId(idx))
        }
        return true
    }
}
