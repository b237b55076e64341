/*
 * Adds a department tab's analytics pairs: the department name, the tab's image URL (null unless
 * its custom view is a RoundedTabView), and the grid's athModule only when it is non-null.
 */
package app.click

import analytics.pageview.EventParamsBuilder
import com.google.android.material.tabs.TabLayout
import com.miroro.glass.ui.product.tile.grid.RoundedTabView
import com.miroro.glass.ui.product.tile.grid.SectionedProductGridView

class DepartmentTabTracker(
    private val departmentName: String,
    private val tab: TabLayout.Tab,
    private val gridView: SectionedProductGridView
) : (EventParamsBuilder) -> Unit {
    override fun invoke(builder: EventParamsBuilder) {
        builder.addPair(departmentName, "departmentName")
        builder.addPair((tab.customView as? RoundedTabView)?.imageUrl, "imageUrl")
        gridView.athModule?.let { builder.addPair(it, "athModule") }
    }
}
