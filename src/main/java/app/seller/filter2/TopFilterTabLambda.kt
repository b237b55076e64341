/*
 * A single-argument callback with two behaviours, fixed by the constructor used. The TopFilterView
 * form scrolls the tab list to the given position and announces the selected tab for
 * accessibility. The Mutex form unlocks the mutex and ignores the argument.
 */
package app.seller.filter2

import com.miroro.glass.seller.common.filter.TopFilterInfo
import com.miroro.glass.seller.common.filter.ui.TopFilterView
import app.styledtext.StringsHelper

internal class TopFilterTabLambda private constructor(
    private val kind: Int,
    private val target: Any,
    private val extra: Any?,
) : Function1<Any?, Unit> {
    constructor(view: TopFilterView, info: TopFilterInfo) : this(0, view, info)

    /**
     * extra is null here, so the unlock below passes a null owner.
     */
    constructor(syncObject: kotlinx.coroutines.sync.Mutex) : this(1, syncObject, null)

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The value must be a Number holding a zero-based tab index. If the index is at or
                // beyond the number of filters, the lookup below throws.
                val position = (value as Number).toInt()
                val view = target as TopFilterView
                view.binding.recyclerView.smoothScrollToPosition(position)
                val info = extra as TopFilterInfo
                val selectedTab = info.filters[position].name
                val size = info.filters.size
                view.binding.recyclerView.announceForAccessibility(
                    StringsHelper.getFormatted(
                        R.string.tab_announcement,
                        "selectedTab" to selectedTab,
                        "position" to position + 1,
                        "totalTabs" to size,
                    ),
                )
            }
            // The Throwable argument is not used here.
            else -> (target as kotlinx.coroutines.sync.Mutex).unlock(extra)
        }
    }
}
