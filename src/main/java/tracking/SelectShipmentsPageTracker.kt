/*
 * Reports a selectShipments page view in the contentPage context; ShipmentDetailNavigator then
 * installs ShipmentDetailPreviewTracker as the event listener.
 */
package tracking

import analytics.pageview.PageEventTracker
import analytics.pageview.trackPageView
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum

object SelectShipmentsPageTracker : Function1<PageEventTracker, Unit> {

    override fun invoke(it: PageEventTracker) {
        it.trackPageView(PageEnum.selectShipments, ContextEnum.contentPage, ShipmentDetailNavigator)
    }
}
