/*
 * Logs a "priceMax" view event to the platform PageTracker, with an ApplyFilterTracker built from
 * the range's title. A null view logs nothing.
 */
package app.seller.filter2

import android.view.View
import com.miroro.glass.seller.common.filter.DorleRelData
import com.miroro.glass.seller.common.filter.ui.DorleRelFragment
import analytics.pageview.PageTracker
import app.seller.util.ApplyFilterTracker
import app.module3.ApiRegistry

internal class PriceMaxLambda(
    private val fragment: DorleRelFragment,
    private val range: DorleRelData.Range,
) : Function1<View?, Unit> {
    override fun invoke(view: View?) {
        val viewModel = fragment.viewModel
        val filterName = range.title
        if (view != null) {
            // The event name is fixed, and only the filter name changes from range to range.
            ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(view, "priceMax", ApplyFilterTracker(filterName))
        }
        return
    }
}
