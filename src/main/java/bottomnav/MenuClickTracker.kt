/*
 * Applies an action chosen by variant to an untyped item. For any variant other than 0 it treats
 * the item as an EventParamsBuilder and adds four pairs; the last is keyed "name", and its value
 * is target, which must be a String, followed by "Click".
 */
package bottomnav

import analytics.pageview.EventParamsBuilder
import androidx.fragment.app.Fragment

class MenuClickTracker(
    private val target: Any,
    private val variant: Int
) : (Any) -> Unit {
    override fun invoke(item: Any) {
        when (variant) {
            0 -> {
                item as Fragment
                // Null-checks the view model, then fails unconditionally
                (target as NavigationWhenTopFragment<*>).javaClass
                throw NullPointerException()
            }
            else -> {
                val params = item as EventParamsBuilder
                params.addPair("menuOptionsClick", "moduleName")
                params.addPair("menuOptions", "moduleType")
                params.addPair("menu", "sellerPageName")
                params.addPair("${target as String}Click", "name")
            }
        }
    }
}
