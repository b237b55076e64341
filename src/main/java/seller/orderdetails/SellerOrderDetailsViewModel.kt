/*
 * Holds one purchase order's details and publishes loading flags, success states, menus, alerts
 * and navigation events through LiveData for observers. loadOrderDetails is the hub: it first
 * hands out the item click, menu and quantity callbacks, then either serves the cached response or
 * fetches it through SellerOrdersService. From a fetched response it derives the item statuses,
 * the seller type and an order status label, then calls postFeedback. Those derived fields,
 * together with buildFeatureFlags and the ApiRegistry access checks, decide which per-group menu
 * actions itemMenuBuilder offers and which toolbar tabs getFeedbackItems returns. Cancelling lines
 * and shipping a group send update requests and, on success, reload with forceReload so the cache
 * is replaced; reset cancels viewModelScope and clears the cached order state.
 */
package seller.orderdetails

import seller.access.SellerAccessMessageHandler
import app.state5.Severity
import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.seller.state2.SellerBaseViewModel
import com.miroro.glass.seller.common.menu.action.model.MenuActionItem
import com.miroro.glass.seller.common.menu.action.model.MenuActionItemInfo
import com.miroro.glass.seller.orders.R
import com.miroro.glass.seller.orders.service.PoGroupItem
import com.miroro.glass.seller.orders.service.PoLineItem
import com.miroro.glass.seller.orders.service.PoLineRequestDTOList
import com.miroro.glass.seller.orders.service.SellerOrderDetailsResponse
import com.miroro.glass.seller.orders.service.SellerUpdateOrderStatusRequest
import com.miroro.glass.seller.orders.service.ShipmentInfo
import com.miroro.glass.seller.orders.ui.orderdetails.model.ButtonConfig
import com.miroro.glass.seller.orders.ui.dravatix.model.SellerCarrier
import com.miroro.glass.seller.orders.utils.OrderItemStatus
import item.config.ItemConfig
import seller.orders.OrderDetailsEvent
import seller.orders.OrderDetailsState
import seller.orders.SelectedCarrier
import seller.orders.SellerOrdersViewConfig
import filters.resolveSellerType
import Eg.SellerOrderFlagsLocator.getSellerOrderFlags as sellerOrderFlags
import app.context.ThemedIcons
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lifecycle.createEventLiveData
import seller.menu.SellerMoreMenuEvent
import app.model.NavigationSection
import app.module3.ApiRegistry as SellerApiRegistry
import app.seller.orders2.SellerOrdersNavigator
import app.seller.orders2.SellerOrdersService
import seller.feedback4.LoadTrigger
import seller.tabs.ItemTab
import seller.tabs.PrimaryTab
import seller.tabs.SecondaryTab
import seller.tabs.TertiaryTab
import app.styledtext.StringsHelper
import java.util.ArrayList
import java.util.LinkedHashMap

class SellerOrderDetailsViewModel : SellerBaseViewModel(
    "SellerOrderDetailsViewModel"
) {
    /**
     * Set only after a successful fetch in loadOrderDetails, to the id that fetch used.
     * cancelOrderLines reloads with it, and it stays null until the first success or after reset.
     */
    var lastRequestedOrderId: String? = null

    val actionEvents = MediatorLiveData<OrderDetailsEvent>()
    val actionFlow = actionEvents.createEventLiveData()

    /**
     * orderDetailsState is this same object under a second name, as with each Events/State pair
     * below, so a value set through either name reaches observers of both.
     */
    val orderDetailsEvents = MediatorLiveData<OrderDetailsState>()
    val orderDetailsState: MediatorLiveData<OrderDetailsState> = orderDetailsEvents

    val progressEvents = MutableLiveData<Boolean>()
    val progressState: MutableLiveData<Boolean> = progressEvents

    val acknowledgeEvents = MutableLiveData<Unit>()
    val acknowledgeState: MutableLiveData<Unit> = acknowledgeEvents

    /**
     * Emits an edit-mode event with false and the shipped group after a successful shipItem;
     * loadOrderDetails also passes it out in the setup event.
     */
    val shipEvents = MediatorLiveData<OrderDetailsEvent.SellerOrderDetailsShippedGroupEditModeEvent>()
    val shipState: MediatorLiveData<OrderDetailsEvent.SellerOrderDetailsShippedGroupEditModeEvent> = shipEvents

    val snackbarEvents = MediatorLiveData<String>()
    val snackbarState: MediatorLiveData<String> = snackbarEvents

    val cancelEvents = MutableLiveData<Unit>()
    val cancelState: MutableLiveData<Unit> = cancelEvents

    val reenableEvents = MutableLiveData<Unit>()
    val reloadState: MutableLiveData<Unit> = reenableEvents

    /**
     * Receives the clicked group in itemClickHandler before its menu is posted, so observers of
     * shipItemState know which group the menu acts on.
     */
    val poGroupEvents = MutableLiveData<PoGroupItem>()
    val shipItemState: MutableLiveData<PoGroupItem> = poGroupEvents

    /**
     * Set only by emitCarrierSelection, either to a SelectedCarrier or to null; carrierState below
     * exposes the same object.
     */
    val norriMexEvents = MutableLiveData<SelectedCarrier?>()
    var orderStatusLabel: String? = null
    var trackingNumber: String? = null

    /**
     * Both retry counters gate the failure alerts: below 1, the alert carries a retry action that
     * repeats the request; otherwise the counter goes back to 0 and a plain failure alert shows.
     * lastShipFailed records the outcome of the latest shipItem response.
     */
    var shipRetryCount = 0
    var lastShipFailed = false
    var cancelRetryCount = 0

    val carrierState: MutableLiveData<SelectedCarrier?> = norriMexEvents

    var pendingSearch: String = ""

    /**
     * Cache of the last successful fetch; null makes loadOrderDetails fetch again. Both
     * forceReload and reset clear it.
     */
    var orderDetailsResponse: SellerOrderDetailsResponse? = null
    var orderItemStatuses: List<OrderItemStatus>? = null
    var sellerType: String? = null

    /**
     * Latest quantity per line from itemQuantityListener. A repeated line overwrites its value but
     * keeps its first insertion position, and reset empties the map.
     */
    val itemQuantitiesMap = LinkedHashMap<PoLineItem, Int>()

    var purchaseOrderId: String? = null

    /**
     * Builds a group's menu fresh on each call, so it reflects the current flags and access.
     * Nothing is added unless cancelable and the order actions flag are both true. Branches key on
     * the status enum's ordinal, so reordering that enum's constants changes which menu a status
     * gets.
     */
    val itemMenuBuilder: (PoGroupItem) -> ArrayList<MenuActionItem> = { item ->
        val items = ArrayList<MenuActionItem>()

        if (cancelable && sellerOrderFlags().isSellerOrderActionsEnabled()) {
            // Status ordinals 0, 6 and 7 offer no menu actions.
            when (item.status.ordinal) {
                // Packing slip only, behind canPrintItemSlip.
                1, 2 -> {
                    if (buildFeatureFlags().canPrintItemSlip) {
                        items.add(createDefaultMenuItem())
                    }
                }

                // Packing slip, then label reprint, each behind its own flag.
                3 -> {
                    if (buildFeatureFlags().canPrintItemSlip) {
                        items.add(createDefaultMenuItem())
                    }
                    if (buildFeatureFlags().canPrintLabel) {
                        ThemedIcons.printerIcon.let {
                            items.add(MenuActionItem(R.string.reprint_label, it))
                        }
                    }
                }

                4, 5 -> {
                    val hasShippingLabel = item.isPurchasedLabel
                    val allLinesEligible = item.poLines.all { it.isShippingUpdateEnabled }

                    // Example: ordinal 4, no purchased label, every line shipping-update enabled,
                    // seller type, and canEditShipment and canPrintItemSlip true give cancel_line
                    // and then the packing slip. Reprint is skipped because the label check fails.
                    // A single ineligible line removes cancel_line.
                    if (!hasShippingLabel && allLinesEligible && isSellerType() && buildFeatureFlags().canEditShipment) {
                        ThemedIcons.iconClock.let {
                            items.add(MenuActionItem(R.string.cancel_line, it))
                        }
                    }
                    if (buildFeatureFlags().canPrintItemSlip) {
                        items.add(createDefaultMenuItem())
                    }
                    // Reprint needs a purchased label, which is the opposite of the cancel_line
                    // condition above.
                    if (hasShippingLabel && buildFeatureFlags().canPrintLabel) {
                        ThemedIcons.printerIcon.let {
                            items.add(MenuActionItem(R.string.reprint_label, it))
                        }
                    }
                }
            }
        }

        items
    }

    /**
     * Only records the value; it triggers no request.
     */
    val itemQuantityListener: (PoLineItem, Int) -> Unit = { item, quantity ->
        itemQuantitiesMap[item] = quantity
    }

    /**
     * Posts the clicked group, then a SellerMoreMenuEvent on dismissEvents. The event carries the
     * anchor view, a freshly built menu titled with the more-actions string, and a
     * PoGroupMenuHandler bound to this view model and the group.
     */
    val itemClickHandler: (View, PoGroupItem) -> Unit = { view, item ->
        val handler = PoGroupMenuHandler(this, item)
        poGroupEvents.setValue(item)
        dismissEvents.setValue(
            SellerMoreMenuEvent(
                view,
                MenuActionItemInfo(
                    menu = itemMenuBuilder(item), title = StringsHelper.getString(R.string.lbl_more_actions)
                ),
                handler
            )
        )
    }

    /**
     * Cancels the given lines of the loaded order in one update request. Each line goes out with
     * status Canceled and its quantity, under the user-cancelled reason text.
     */
    fun cancelOrderLines(items: List<PoLineItem>) {
        // Does nothing, not even a loading indicator, when no order is loaded or the order has no
        // purchase order id.
        val poId = orderDetailsResponse?.orderDetails?.purchaseOrderId ?: return

        scope.launch {
            onLoading(true)

            // Null line or prime line numbers are sent as empty lists, so the mapping does not
            // fail on them.
            val response = SellerApiRegistry.requireApi(SellerOrdersService::class.java)
                .createUpdateOrderStatusRequest(
                    entries,
                    SellerUpdateOrderStatusRequest(
                        poId, StringsHelper.getString(R.string.lbl_user_cancelled),
                        items.map { item ->
                            PoLineRequestDTOList(
                                item.lineId ?: emptyList(),
                                item.primeLineNo ?: emptyList(),
                                "Canceled",
                                item.quantity
                            )
                        }
                    )
                )
                .execute()

            // On success the navigation flag is switched on and the order is fetched again with
            // forceReload, which drops the cache. If lastRequestedOrderId is null, nothing
            // reloads.
            if (response.isSuccess()) {
                response.data
                onLoading(false)
                SellerOrdersNavigator.NavigationFlags.enabled = true
                showToast(StringsHelper.getString(R.string.lbl_sucess_cancel))
                lastRequestedOrderId?.let { loadOrderDetails(it, true) }
            }

            // Success and failure are checked independently, and each branch ends the loading
            // state itself.
            if (response.isFailure()) {
                response.error()
                onLoading(false)
                // The retry action calls cancelOrderLines again with the same lines.
                if (cancelRetryCount < 1) {
                    val subtitle = StringsHelper.getString(R.string.lbl_check_connection)
                    val title = StringsHelper.getString(R.string.lbl_cancel_error)
                    showAlert(
                        alertTitle = title,
                        message = subtitle,
                        onAction = { cancelOrderLines(items) },
                        severity = Severity.Error
                    )
                } else {
                    cancelRetryCount = 0
                    showAlert(
                        message = StringsHelper.getString(R.string.lbl_update_failed),
                        severity = Severity.Error
                    )
                }
            }
        }
    }

    /**
     * Serves the order either from the cache or by fetching it. forceReload true skips the
     * pending-error replay and discards the cache.
     */
    fun loadOrderDetails(orderId: String, forceReload: Boolean) {
        // Posted first on every call, even when access is missing or the cache answers, so
        // observers always hold the current callbacks and the ship and snackbar streams.
        actionEvents.setValue(
            OrderDetailsEvent.OrderDetailsSetupEvent(
                itemClickHandler,
                itemMenuBuilder,
                itemQuantityListener,
                shipState,
                snackbarState
            )
        )

        // replayPendingError is consulted only for normal loads; a true result ends the call
        // before access is checked.
        if (!forceReload && replayPendingError()) return
        // isCancelable is false when the access handler is not registered, so a missing handler
        // also shows the no-access state.
        if (!isCancelable()) {
            showNoAccess(true)
            return
        }

        if (forceReload) {
            orderDetailsResponse = null
        }

        // On a cache hit this emits the same sequence as a successful fetch: progress off, success
        // state, empty snackbar text, carrier cleared, then postFeedback. The derived label,
        // seller type and statuses are left as they were.
        val cached = orderDetailsResponse
        if (cached != null) {
            progressEvents.setValue(false)
            orderDetailsEvents.setValue(
                OrderDetailsState.Success(
                    cached,
                    buildButtonConfig(buildFeatureFlags())
                )
            )
            snackbarEvents.setValue("")
            emitCarrierSelection(null)
            postFeedback()
            return
        }

        // LiveData.setValue must run on the main thread, so the setValue calls inside this
        // coroutine rely on scope dispatching there.
        scope.launch {
            progressEvents.setValue(true)

            val result = SellerApiRegistry.requireApi(SellerOrdersService::class.java)
                .createOrderDetailRequest(entries, orderId)
                .execute()

            if (result.isSuccess()) {
                val response = result.data

                // A failed fetch leaves lastRequestedOrderId unchanged; after a forceReload, the
                // cache then stays empty.
                lastRequestedOrderId = orderId
                orderDetailsResponse = response

                // If the response or its orderDetails is null, the statuses, seller type and label
                // keep their previous values. Label example: statuses Shipped and New give New,
                // because New comes first in the list. A null list, or statuses that match none of
                // the five, give the partial-status string.
                response?.orderDetails?.let { details ->
                    orderItemStatuses = details.orderItemsStatusList
                    // sellerType feeds isSellerType, which gates most menu and toolbar entries.
                    sellerType = resolveSellerType(details.fulfilledBy)

                    // The first status, in this order, found among the order's items.
                    orderStatusLabel = orderItemStatuses?.let { statuses ->
                        listOf(
                            "New", "Acknowledged", "Delivered",
                            "Shipped", "Canceled"
                        ).firstOrNull { label ->
                            statuses.any { it.status == label }
                        } ?: StringsHelper.getString(R.string.lbl_partial_status)
                    } ?: StringsHelper.getString(R.string.lbl_partial_status)
                }

                // The label is assigned before postFeedback runs, and getFeedbackItems switches on
                // it. The success state carries the result's data even when that data is null.
                progressEvents.setValue(false)
                orderDetailsEvents.setValue(
                    OrderDetailsState.Success(
                        response,
                        buildButtonConfig(buildFeatureFlags())
                    )
                )
                snackbarEvents.setValue("")
                emitCarrierSelection(null)
                postFeedback()
                // pendingState is cleared only on a successful fetch.
                pendingState = null
            }

            if (result.isFailure()) {
                val error = result.failureValue()
                progressEvents.setValue(false)

                // The retry callback reloads with forceReload true, so a retry bypasses both the
                // error replay and the cache.
                handleFailure(error, true, { loadOrderDetails(orderId, true) }, "SellerOrders")

                postFeedback()
            }
        }
    }

    /**
     * Marks every line of one group as shipped in a single update request, with the given ship
     * date, tracking and carrier on each line.
     */
    fun shipItem(item: PoGroupItem, shipDate: String?, carrier: String?, tracking: String?, isParcel: Boolean) {
        // Returns before any loading indicator when no order or purchase order id is loaded.
        val details = orderDetailsResponse?.orderDetails ?: return
        val poId = details.purchaseOrderId ?: return
        val isWCPOrder = details.isWCPOrder

        scope.launch {
            onLoading(true)

            // The second shipment info on each line comes from the group's own trackingNo and
            // carrierServiceCode. It is null for parcels and null when the group has neither
            // value; otherwise it carries both, even if only one is set.
            val lineItems = item.poLines.map { line ->
                PoLineRequestDTOList(
                    line.lineId ?: emptyList(),
                    line.primeLineNo ?: emptyList(),
                    "Shipped",
                    line.quantity,
                    ShipmentInfo(shipDate, tracking, carrier, true),
                    if (isParcel) {
                        null
                    } else if (item.trackingNo == null && item.carrierServiceCode == null) {
                        null
                    } else {
                        ShipmentInfo(item.trackingNo, null, item.carrierServiceCode, true)
                    },
                    line.overrideIntentToCancel
                )
            }

            val result = SellerApiRegistry.requireApi(SellerOrdersService::class.java)
                .createUpdateOrderStatusRequest(
                    entries,
                    SellerUpdateOrderStatusRequest(
                        poNumber = poId,
                        cancelReason = null,
                        poLineRequest = lineItems,
                        isWCPOrder = isWCPOrder
                    )
                )
                .execute()

            if (result.isSuccess()) {
                result.data
                onLoading(false)
                lastShipFailed = false
                SellerOrdersNavigator.NavigationFlags.enabled = true

                // urlExists is true only for a non-null, non-empty trackingNo. A null or empty one
                // triggers loadSession with ORDER_SHIPPED and the shipping-updated toast; a
                // non-empty one picks the toast by isParcel.
                val urlExists = item.trackingNo?.let { it.isNotEmpty() } ?: false
                if (urlExists) {
                    if (isParcel) {
                        showToast(StringsHelper.getString(R.string.shipping_updated))
                    } else {
                        showToast(StringsHelper.getString(R.string.lbl_non_delivery))
                    }
                } else {
                    loadSession(LoadTrigger.ORDER_SHIPPED)
                    showToast(StringsHelper.getString(R.string.shipping_updated))
                }

                // The one-second pause runs before the reload. The reload uses the purchase order
                // id, which also becomes lastRequestedOrderId if that fetch succeeds.
                delay(1000)
                loadOrderDetails(poId, true)
                // Signals that edit mode ends for the shipped group.
                shipEvents.setValue(OrderDetailsEvent.SellerOrderDetailsShippedGroupEditModeEvent(false, item))
            }

            if (result.isFailure()) {
                result.error()
                onLoading(false)
                // Set before the alert; the retry action repeats shipItem with the same arguments.
                lastShipFailed = true
                if (shipRetryCount < 1) {
                    val subtitle = StringsHelper.getString(R.string.lbl_check_connection)
                    val title = StringsHelper.getString(R.string.lbl_cancel_error)
                    showAlert(
                        alertTitle = title,
                        message = subtitle,
                        onAction = { shipItem(item, shipDate, carrier, tracking, isParcel) },
                        severity = Severity.Error
                    )
                } else {
                    shipRetryCount = 0
                    showAlert(
                        message = StringsHelper.getString(R.string.lbl_update_failed),
                        severity = Severity.Error
                    )
                }
            }
        }
    }

    /**
     * Posts a SelectedCarrier only when a tracking number is stored and a carrier is given;
     * otherwise it posts null. Example: a null trackingNumber with any carrier gives null, as do
     * both calls in loadOrderDetails, which pass null.
     */
    fun emitCarrierSelection(carrier: SellerCarrier?) {
        val search = trackingNumber
        if (!search.isNullOrEmpty() && carrier != null) {
            norriMexEvents.setValue(SelectedCarrier(search, carrier))
        } else {
            norriMexEvents.setValue(null)
        }
    }

    /**
     * Cancels viewModelScope, then clears the cached order data and counters. sellerType,
     * purchaseOrderId, pendingSearch and lastShipFailed keep their values, and no LiveData value
     * is changed.
     */
    fun reset() {
        viewModelScope.cancel(null)
        orderDetailsResponse = null
        orderItemStatuses = null
        itemQuantitiesMap.clear()
        lastRequestedOrderId = null
        orderStatusLabel = null
        trackingNumber = null
        shipRetryCount = 0
        cancelRetryCount = 0
    }

    /**
     * Builds toolbar items from orderStatusLabel, in the insertion order below. A null label falls
     * to the else branch and yields an empty list.
     */
    override fun getFeedbackItems(): List<ItemConfig> {
        val items = mutableListOf<ItemConfig>()

        when (orderStatusLabel) {
            "New" -> {
                // Only the New branch offers acknowledge, and only to seller types with the
                // acknowledge flag.
                if (isSellerType() && buildFeatureFlags().canAcknowledgeOrder) {
                    items.add(
                        ItemTab(
                            R.id.action_acknowledge,
                            R.string.auto_acknowledge,
                            ThemedIcons.checkCircleIcon,
                            false,
                            R.id.acknowledgement_info,
                            false,
                            0,
                            null,
                            640
                        )
                    )
                }

                // Then come the order slip, refund and label tabs, each behind its own flag; the
                // Acknowledged branch repeats this trio.
                if (buildFeatureFlags().canPrintOrderSlip) items.add(TertiaryTab())
                if (isSellerType() && buildFeatureFlags().canRefundOrder) items.add(SecondaryTab())
                if (isSellerType() && buildFeatureFlags().canPrintLabel) items.add(PrimaryTab())
            }

            "Acknowledged" -> {
                if (buildFeatureFlags().canPrintOrderSlip) items.add(TertiaryTab())
                if (isSellerType() && buildFeatureFlags().canRefundOrder) items.add(SecondaryTab())
                if (isSellerType() && buildFeatureFlags().canPrintLabel) items.add(PrimaryTab())
            }

            "Canceled" -> {
                // Canceled orders keep only the refund tab.
                if (isSellerType() && buildFeatureFlags().canRefundOrder) items.add(SecondaryTab())
            }

            "Shipped", "Delivered" -> {
                if (buildFeatureFlags().canPrintOrderSlip) items.add(TertiaryTab())
                if (isSellerType() && buildFeatureFlags().canRefundOrder) items.add(SecondaryTab())
            }

            else -> {
                // Other labels, including the partial-status text, add tabs only when the label
                // contains statuses; otherwise the list stays empty.
                if (orderStatusLabel?.contains("statuses") == true) {
                    if (buildFeatureFlags().canPrintOrderSlip) items.add(TertiaryTab())

                    // allComplete is true when at least one item status is Delivered, Canceled or
                    // Shipped, and false for a null list. The label tab is added only when it is
                    // false.
                    val allComplete = orderItemStatuses?.any { status ->
                        status.status in listOf(
                            "Delivered", "Canceled", "Shipped"
                        )
                    } ?: false

                    if (!allComplete && isSellerType() && buildFeatureFlags().canPrintLabel) {
                        items.add(PrimaryTab())
                    }

                    if (isSellerType() && buildFeatureFlags().canRefundOrder) {
                        items.add(SecondaryTab())
                    }
                }
            }
        }

        return items
    }

    /**
     * Each of these three access checks is false when SellerAccessMessageHandler is not
     * registered, because getApi may return null and the result is compared with true.
     */
    override fun isErrorShown(): Boolean {
        return SellerApiRegistry.getApi(SellerAccessMessageHandler::class.java)
            ?.isResourceRestricted(NavigationSection.ORDERS) == true
    }

    /**
     * Six of the ten flags in buildFeatureFlags require this ORDERS check.
     */
    override fun isLoading(): Boolean = SellerApiRegistry.getApi(
        SellerAccessMessageHandler::class.java
    )?.canAccessResource(NavigationSection.ORDERS) == true

    /**
     * loadOrderDetails shows the no-access state when this is false.
     */
    override fun isCancelable(): Boolean = SellerApiRegistry.getApi(
        SellerAccessMessageHandler::class.java
    )?.hasResourceAccess(NavigationSection.ORDERS) == true

    /**
     * Returns true for every handled id, even when a missing purchase order id stops the action
     * early. The toolbar offers print, cancel and refund as the seller/tabs items, under their ids.
     */
    override fun onMenuAction(itemId: Int): Boolean {
        return when {
            itemId == R.id.action_acknowledge -> {
                acknowledgeEvents.setValue(Unit)
                // The acknowledge event is posted before the id check, so it fires even when the
                // action stops. The id comes from the purchaseOrderId field, not from
                // orderDetailsResponse.
                val poId = purchaseOrderId ?: return true
                acknowledgeEvents.setValue(Unit)

                // Only New lines are acknowledged; the list is null when no response or poLines is
                // loaded.
                val lines = orderDetailsResponse?.poLines?.filter {
                    it.status == "New"
                }?.let { ArrayList(it) }

                scope.launch { acknowledgeOrdersAction(poId, lines) }
                true
            }

            // Print starts the loading state itself before launching, and it needs no purchase
            // order id.
            itemId == R.id.action_print || itemId == R.id.menu_tab_pricing -> {
                onLoading(true)
                acknowledgeEvents.setValue(Unit)
                scope.launch { printPackingSlipAction(null, false) }
                true
            }

            itemId == R.id.action_cancel || itemId == R.id.menu_tab_upload_item -> {
                val poId = purchaseOrderId ?: return true
                // New and Acknowledged lines go out in the event together with the id; no request
                // is sent here, because cancelOrderLines performs the request.
                val allLines = orderDetailsResponse?.poLines?.filter {
                    it.status == "New" || it.status == "Acknowledged"
                }?.let { ArrayList(it) }

                actionEvents.setValue(
                    OrderDetailsEvent.CancelOrderActionEvent(poLines = allLines, poNumber = poId)
                )
                true
            }

            // The address embeds purchaseOrderId through a string template, so a null id appears
            // as the text null.
            itemId == R.id.action_refund || itemId == R.id.menu_tab_promos -> {
                actionEvents.setValue(
                    OrderDetailsEvent.RefundActionEvent("sellercenter://seller/returns?search=$purchaseOrderId")
                )
                true
            }

            itemId == R.id.action_retry -> {
                actionEvents.setValue(OrderDetailsEvent.RetryEvent)
                true
            }

            else -> false
        }
    }

    /**
     * sellerType comes from resolveSellerType in loadOrderDetails. A null value, or any value
     * other than Seller or Partner, gives false, as does a disabled order actions flag.
     */
    fun isSellerType(): Boolean {
        return sellerType?.let { type ->
            (type == "Seller" || type == "Partner") && sellerOrderFlags().isSellerOrderActionsEnabled()
        } ?: false
    }

    /**
     * Recomputed on every call with nothing cached, so callers see the current access and locator
     * flags. Three flags need cancelable, one needs the INBOX restriction check plus the email
     * options flag, and the other six need isLoading.
     */
    fun buildFeatureFlags(): SellerOrdersViewConfig {
        // Each value comes from the access check and locator flag on its own line. The positional
        // order in the constructor call below, not the local name, decides which config field
        // receives it.
        val showPrint = isLoading() && sellerOrderFlags().isSellerAcknowledgeOrderEnabled()
        val allowPrint = isLoading() && sellerOrderFlags().isSellerCancelOrderEnabled()
        val showRefund = isLoading() && sellerOrderFlags().isSellerAcknowledgeItemEnabled()
        val canReturn = SellerApiRegistry.getApi(SellerAccessMessageHandler::class.java)
            ?.isResourceRestricted(NavigationSection.INBOX) == true &&
            sellerOrderFlags().isSellerEmailOptionsEnabled()
        val showAcknowledge = isLoading() && sellerOrderFlags().isSellerCancelItemEnabled()
        val canAcknowledge = cancelable && sellerOrderFlags().isSellerPrintPackingSlipEnabled()
        val canCancel = cancelable && sellerOrderFlags().isPrintLabelEnabled()
        val canEmail = cancelable && sellerOrderFlags().isSellerPrintOrderEnabled()
        val canHelp = isLoading() && sellerOrderFlags().isSellerEditShipmentEnabled()
        val canShip = isLoading() && sellerOrderFlags().isSellerOrderActionRefundEnabled()

        // The flags in the order of the config's constructor.
        return SellerOrdersViewConfig(
            showPrint,
            canReturn,
            allowPrint,
            showAcknowledge,
            canEmail,
            showRefund,
            canAcknowledge,
            canCancel,
            canHelp,
            canShip
        )
    }

    /**
     * Only emailCustomer is set, so the other ButtonConfig fields keep their defaults. It needs
     * both seller type and the config's canEmailCustomer.
     */
    fun buildButtonConfig(config: SellerOrdersViewConfig) = ButtonConfig().apply {
        emailCustomer = isSellerType() && config.canEmailCustomer
    }

    /** The member form of the companion's [showUpdateError], for the print actions. */
    fun showUpdateError(canCancel: Boolean, needsRetry: Boolean) =
        Companion.showUpdateError(this, canCancel, needsRetry)

    companion object {
        // Shared by every packing-slip entry in itemMenuBuilder, with the printer icon.
        @JvmStatic
        fun createDefaultMenuItem() = MenuActionItem(
            R.string.print_packing_slip,
            ThemedIcons.printerIcon
        )

        // Turns the progress flag off and shows an error alert with no retry action.
        @JvmStatic
        fun showUpdateError(viewModel: SellerOrderDetailsViewModel, canCancel: Boolean, needsRetry: Boolean) {
            viewModel.progressEvents.setValue(false)

            // Either flag true picks the update-items title, and both false pick the receiving
            // error title; the chosen text is passed as the alert's message.
            val title = if (canCancel || needsRetry) {
                StringsHelper.getString(R.string.lbl_update_items_error)
            } else {
                StringsHelper.getString(R.string.action_receiving_error_title)
            }

            viewModel.showAlert(message = title, severity = Severity.Error)
        }
    }
}
