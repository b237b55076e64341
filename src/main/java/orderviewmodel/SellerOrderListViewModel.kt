package orderviewmodel

import androidx.lifecycle.MutableLiveData
import app.model.NavigationSection
import app.module3.ApiRegistry
import app.printing.SellerOrdersSearchRequest
import app.result2.OrderInformation
import app.result2.UiResult
import app.seller.orders2.SellerOrdersService
import app.styledtext.StringsHelper
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.OrderGroupsEnum
import com.miroro.glass.seller.common.shared.ui.listItem.model.CommonItemOfListInfo
import com.miroro.glass.seller.common.shared.ui.listItem.model.CommonListItemInfo
import com.miroro.glass.seller.orders.R
import Eg.SellerOrderFlagsLocator
import kotlinx.coroutines.Dispatchers
import seller.search.results.DraneToViewModel

/**
 * The orders list: one page of the seller's orders at a time, for the order group picked in the
 * top filters, each order shown as a card that opens its details.
 */
class SellerOrderListViewModel : DraneToViewModel("SellerOrderListViewModel", Dispatchers.IO) {

    /** A card click puts the details screen here; the list screen navigates to what it holds. */
    val itemSelectedEvents = MutableLiveData<UiResult>()
    val searchResultEvents: MutableLiveData<UiResult> get() = itemSelectedEvents

    private var orderGroup: OrderGroupsEnum = OrderGroupsEnum.Unshipped
    private var nextCursor: String? = null

    init {
        addTopFilters(
            arrayListOf(
                OrderGroupsEnum.Unshipped.rawValue,
                OrderGroupsEnum.Shipped.rawValue,
                OrderGroupsEnum.Canceled.rawValue,
                OrderGroupsEnum.All.rawValue
            ),
            OrderGroupsEnum.Unshipped.rawValue
        )
    }

    override fun getSearchContext(): NavigationSection = NavigationSection.ORDERS

    override fun getAnalyticsTag(): String = "orderList"

    override fun getPageSize(): String =
        SellerOrderFlagsLocator.getSellerOrderFlags().getSellerOrderItemsPerPage().toString()

    /** A top filter picks the order group; the list then starts again from its first page. */
    override fun setScope(scope: String) {
        orderGroup = OrderGroupsEnum.safeValueOf(scope)
        nextCursor = null
        super.setScope(scope)
    }

    override suspend fun fetchPage(
        startIndex: String,
        pageSize: String,
        pageCountCallback: PageCountCallback,
        failureCallback: FailureHandler
    ): Any? {
        // The first page asks without a cursor; later pages continue from the last one's.
        val cursor = if (startIndex.toIntOrNull() ?: 0 == 0) null else nextCursor
        val request = SellerOrdersSearchRequest(
            orderGroup = orderGroup.rawValue,
            startIndex = startIndex,
            nextMark = pageSize,
            cursor = cursor
        )
        val result = ApiRegistry.requireApi(SellerOrdersService::class.java)
            .createRefundRequest(LinkedHashMap(entries), request)
            .execute()
        if (result.isSuccess()) {
            val response = result.data
            nextCursor = response.nextCursor
            val orders = response.sellerOrdersInformation.orders.filterNotNull()
            loadedItems.addAll(orders.map { toCard(it) })
            val total = response.sellerOrdersInformation.totalOrdersCount
            pageCountCallback.invoke(loadedItems.size, loadedItems.size < total && response.nextCursor != null)
        }
        if (result.isFailure()) {
            failureCallback.invoke(result.error, startIndex, pageSize)
        }
        return result
    }

    private fun toCard(order: OrderInformation): CommonItemOfListInfo {
        val items = order.itemDetails.orEmpty().filterNotNull()
        val status = when {
            order.isCancelled -> StringsHelper.getString(R.string.seller_order_status_canceled)
            order.intentToCancel -> StringsHelper.getString(R.string.seller_order_status_cancel_requested)
            order.isOverdue -> StringsHelper.getString(R.string.seller_order_status_overdue)
            else -> items.firstOrNull()?.itemStatus
        }
        return CommonItemOfListInfo(
            header1 = StringsHelper.getString(R.string.seller_order_po_number),
            header1Value = order.purchaseOrderId,
            header2 = StringsHelper.getString(R.string.seller_order_customer),
            header2Value = order.customerName,
            header3 = StringsHelper.getString(R.string.seller_order_total),
            header3Value = order.price,
            timestamp = order.orderedDate,
            listItemInfo = listOf(
                CommonListItemInfo(
                    imageUrl = items.firstOrNull()?.itemImageUrl,
                    label1 = items.firstOrNull()?.itemName,
                    label2 = StringsHelper.getString(R.string.seller_order_items),
                    label2Value = items.sumOf { it.itemQuantity ?: 0 }.toString(),
                    label3 = StringsHelper.getString(R.string.seller_order_ship_by),
                    label3Value = order.shipByDate,
                    label4 = StringsHelper.getString(R.string.seller_order_fulfilled_by),
                    label4Value = order.fulfilledBy,
                    status = status
                )
            )
        )
    }
}
