package seller.orderdetails

import app.orders.util.ParseFilterDeepLink
import app.pages.ReturnsListViewModel
import app.startup4.NavigationEntryImpl
import com.miroro.glass.seller.common.filter.AppliedFilters
import com.miroro.glass.seller.orders.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import seller.orders.OrderDetailsEvent

/** A seller starts a refund from an order: the order's refund action opens the returns list searching that order. */
@RunWith(RobolectricTestRunner::class)
class StartRefundTest {
    @Test
    fun refundOpensTheReturnsOfThisOrder() {
        val order = SellerOrderDetailsViewModel()
        order.purchaseOrderId = "PO-1"

        order.onMenuAction(R.id.action_refund)

        val link = (order.actionEvents.value as OrderDetailsEvent.RefundActionEvent).uri
        // The returns module's menu entry turns the link into the returns screen with its search ...
        val entry = ParseFilterDeepLink(link) as NavigationEntryImpl
        val filters = entry.arguments.getParcelable<AppliedFilters>("AppliedFilters")!!
        assertEquals("PO-1", filters.attributes.queryAttributes["search"])
        // ... and the returns list starts a search for the order.
        val returns = ReturnsListViewModel()
        returns.onDeepLinkEnd(filters.attributes)
        assertEquals("PO-1", returns.navigationUiModel.value!!.searchScope.scopeLabel)
    }
}
