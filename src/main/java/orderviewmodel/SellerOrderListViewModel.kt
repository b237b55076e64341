package orderviewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.context.ThemedIcons
import app.model.NavigationSection
import app.module3.ApiRegistry
import app.printing.SellerOrdersSearchRequest
import app.result2.OrderInformation
import app.result2.UiResult
import app.seller.orders2.SellerOrdersService
import app.styledtext.StringsHelper
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.OrderByDateRangeEnum
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.OrderGroupsEnum
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.PoLineStatusEnum
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.ShipByDateRangeEnum
import com.miroro.glass.seller.common.filter.DorleRelData
import com.miroro.glass.seller.common.filter.DorleRelData.SingleSelectGroup.SelectedChip
import com.miroro.glass.seller.common.filter.Item
import com.miroro.glass.seller.common.filter.SellerDeepLinkAttributes
import com.miroro.glass.seller.common.search.model.SearchGraphInfo
import com.miroro.glass.seller.common.search.model.SearchScopeItem
import com.miroro.glass.seller.common.shared.ui.listItem.model.CommonItemOfListInfo
import com.miroro.glass.seller.common.shared.ui.listItem.model.CommonListItemInfo
import com.miroro.glass.seller.orders.R
import Eg.SellerOrderFlagsLocator
import item.config.ItemConfig
import kotlinx.coroutines.Dispatchers
import lifecycle.EventLiveDataFactory
import seller.inventory.actions.EditAction
import seller.inventory.actions.SellerHomeAction
import seller.inventory.actions.ToggleAction
import seller.search.results.DraneToViewModel

/**
 * The orders list: one page of the seller's orders at a time, for the order group picked in the
 * top filters, narrowed by the filter screen's statuses and dates or by a search in one of the
 * search scopes, each order shown as a card that opens its details.
 */
class SellerOrderListViewModel : DraneToViewModel("SellerOrderListViewModel", Dispatchers.IO) {

    /** A card click puts the details screen here; the list screen navigates to what it holds, once. */
    val itemSelectedEvents = MutableLiveData<UiResult>()
    val searchResultEvents = EventLiveDataFactory.createEventLiveData(itemSelectedEvents)

    private var orderGroup: OrderGroupsEnum = OrderGroupsEnum.Unshipped
    private var nextCursor: String? = null

    /** The search scopes, each sending the query as one field of the search request. */
    private val scopeItems = listOf(
        R.string.seller_order_po_number, R.string.seller_order_id, R.string.seller_order_sku,
        R.string.seller_order_customer_first_name, R.string.seller_order_customer_last_name
    ).map { StringsHelper.getString(it).let { name -> SearchScopeItem(name, name) } }

    init {
        updateSearchScope(
            scopeItems = scopeItems,
            label = "orders",
            scopeItem = scopeItems[0],
            graphInfo = SearchGraphInfo(
                startIndex = R.navigation.nav_orders,
                pageSize = R.id.fragment_orders,
                graphName = StringsHelper.getString(R.string.seller_order_search_hint)
            ),
            scopeType = StringsHelper.getString(R.string.seller_order_search_hint)
        )
        addTopFilters(
            arrayListOf(
                OrderGroupsEnum.Unshipped.rawValue,
                OrderGroupsEnum.Shipped.rawValue,
                OrderGroupsEnum.Canceled.rawValue,
                OrderGroupsEnum.All.rawValue
            ),
            OrderGroupsEnum.Unshipped.rawValue
        )
        filterData = buildFilterData()
    }

    /** The line statuses, and the ship-by or order date ranges of which the selected chip shows one. */
    private fun buildFilterData(): ArrayList<DorleRelData> = arrayListOf(
        DorleRelData.MultiSelect(
            title = StringsHelper.getString(R.string.seller_order_filter_status),
            key = STATUS,
            items = listOf(PoLineStatusEnum.New, PoLineStatusEnum.Acknowledged, PoLineStatusEnum.Shipped,
                PoLineStatusEnum.Delivered, PoLineStatusEnum.Canceled).map { Item(it.rawValue) }
        ),
        DorleRelData.SingleSelectGroup(
            title = StringsHelper.getString(R.string.seller_order_filter_date),
            key = DATE,
            radios = listOf(
                DorleRelData.Radio(StringsHelper.getString(R.string.seller_order_ship_by), SHIP_BY,
                    items = ShipByDateRangeEnum.knownValues().map { Item(it.rawValue) }),
                DorleRelData.Radio(StringsHelper.getString(R.string.seller_order_date), ORDER_DATE,
                    items = OrderByDateRangeEnum.knownValues().map { Item(it.rawValue) })
            )
        )
    )

    override fun getFeedbackItems(): List<ItemConfig> = buildList {
        // Search, filter and learn are offered outside a search, each behind its own flag.
        val flags = SellerOrderFlagsLocator.getSellerOrderFlags()
        if (isCancelable() && !scopeEnabled) {
            if (flags.isSellerOrdersSearchEnabled()) add(EditAction.INSTANCE)
            if (flags.isSellerOrdersFilterEnabled()) add(SellerHomeAction.INSTANCE)
            if (flags.getSellerOrdersLearnEnabled()) add(ToggleAction(true))
        }
    }

    override fun onMenuAction(actionId: Int): Boolean {
        if (actionId == ThemedIcons.mpLearnId) {
            handleDeepLink(true, Uri.parse(SellerOrderFlagsLocator.getSellerOrderFlags().getSellerLearnAboutOrdersShipmentURL()))
            return true
        }
        return super.onMenuAction(actionId)
    }

    /**
     * A link's quick filter (`quickfilter=shipped`) selects its order group; its statuses select
     * those lines' statuses and its ship-by or order date that range, matched without case.
     */
    override fun onDeepLinkStart(attrs: SellerDeepLinkAttributes) {
        OrderGroupsEnum.knownValues().find { it.rawValue.equals(attrs.topFilter.name, ignoreCase = true) }?.let {
            orderGroup = it
            filterInfo.defaultFilter = it.rawValue
        }
        val dates = filterData.filterIsInstance<DorleRelData.SingleSelectGroup>().single()
        val saved = mutableMapOf<String, List<String>>()
        attrs.attributes.forEach { (key, values) ->
            val filter = filterData.find { it.key == key } ?: dates.radios.find { it.key == key } ?: return@forEach
            if (filter is DorleRelData.Radio) {
                dates.selectedChip = if (key == SHIP_BY) SelectedChip.SHIP_BY else SelectedChip.ORDER_DATE
            }
            saved[if (filter is DorleRelData.Radio) DATE else key] =
                values.mapNotNull { value -> filter.items.find { it.value.equals(value, ignoreCase = true) }?.value }
        }
        applySavedFilters(saved)
    }

    /** A link's purchase order (`purchaseorderid=...`) opens that order's details. */
    override fun onDeepLinkEnd(attrs: SellerDeepLinkAttributes) {
        attrs.queryAttributes["purchaseorderid"]?.takeIf { it.isNotBlank() }?.let {
            itemSelectedEvents.value = UiResult.Loaded(ApiRegistry.requireApi(SellerOrdersService::class.java).newPoNumberScreen(it))
        }
    }

    /** A search, which the screen starts with its filters, looks through every order group. */
    override fun onFilterDataChanged(data: ArrayList<DorleRelData>) {
        if (scopeEnabled) {
            orderGroup = OrderGroupsEnum.All
            filterInfo.defaultFilter = OrderGroupsEnum.All.rawValue
        }
    }

    /** The values selected under [key]: a filter's, or the date radio that the selected chip shows. */
    private fun selected(key: String): List<String>? = filterData.flatMap { filter ->
        when {
            filter is DorleRelData.SingleSelectGroup ->
                filter.radios[if (filter.selectedChip == SelectedChip.SHIP_BY) 0 else 1].takeIf { it.key == key }?.items.orEmpty()
            filter.key == key -> filter.items
            else -> emptyList()
        }
    }.filter { it.selected }.map { it.value }.ifEmpty { null }

    override fun getSearchContext(): NavigationSection = NavigationSection.ORDERS

    override fun getAnalyticsTag(): String = StringsHelper.getString(R.string.app_common_orders)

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
            status = selected(STATUS),
            shipByDateRangeEnum = selected(SHIP_BY)?.first(),
            orderByDateRangeEnum = selected(ORDER_DATE)?.first(),
            cursor = cursor
        )
        // The query goes as the field of the selected search scope.
        if (scopeEnabled) {
            val query = searchScope.scopeLabel
            when (scopeItems.indexOf(searchScope.currentScope)) {
                1 -> request.orderNumber = query
                2 -> request.sku = query
                3 -> request.customerFirstName = query
                4 -> request.customerLastName = query
                else -> request.poNumber = query
            }
        }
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

    private companion object {
        const val STATUS = "status"
        const val DATE = "date"
        const val SHIP_BY = "shipby"
        const val ORDER_DATE = "orderdate"
    }
}
