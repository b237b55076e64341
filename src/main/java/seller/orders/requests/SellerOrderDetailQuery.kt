package seller.orders.requests

import accessibility.ApplianceType
import app.apollo.query.GraphQlRequest
import app.module3.ApiRegistry
import app.orders.service.SellerOrdersApi
import app.seller.orders2.SellerOrdersService
import app.sellerorders.groups.CancelRequestGroupMapper
import app.sellerorders.groups.CanceledGroupMapper
import app.sellerorders.groups.CanceledGroupOrStepUpHandler
import app.sellerorders.groups.PoGroupItemComparator
import app.sellerorders.groups.PoGroupItemMapperB
import app.sellerorders.groups.PoGroupItemMapperC
import app.sellerorders.groups.PoGroupItemMapperD
import app.sellerorders.groups.PoGroupItemMapperE
import app.sellerorders.groups.PoGroupItemMapperF
import app.sellerorders.groups.PoGroupItemMapperG
import app.sellerorders.groups.PoGroupItemMapperH
import app.sellerorders.groups.PoGroupItemMapperI
import app.sellerorders.groups.PoGroupItemMapperJ
import app.sellerorders.groups.ShippedApplianceGroupMapper
import app.sellerorders.groups.ShippedApplianceTitleGroupMapper
import app.sellerorders.groups.ShippedGroupMapper
import app.sellerorders.groups.UnshippedApplianceGroupMapper
import app.sellerorders.groups.UnshippedGroupMapper
import app.sellerorders.groups.UnshippedLabelGroupMapper
import app.sellerorders.groups.findChargeAmount
import app.sellerorders.groups.getOrderSubTotalAmount
import app.sellerorders.groups.nullIfPlaceholder
import com.apollographql.apollo3.api.ApolloResponse
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.GetSellerOderDetails
import com.miroro.glass.seller.orders.service.CustomerDetails
import com.miroro.glass.seller.orders.service.EstimatedShippingCost
import com.miroro.glass.seller.orders.service.OrderDetails
import com.miroro.glass.seller.orders.service.PoGroupItem
import com.miroro.glass.seller.orders.service.PoLineItem
import com.miroro.glass.seller.orders.service.PriceDetails
import com.miroro.glass.seller.orders.service.SellerOrderDetailsResponse
import com.miroro.glass.seller.orders.utils.OrderItemStatus
import java.util.function.Function

/**
 * Loads one purchase order and turns it into the details screen's model: the order header,
 * customer, prices, its lines, and the lines grouped by what the seller can still do with them
 * (cancel requests, unshipped, label created, each shipment, canceled).
 */
class SellerOrderDetailQuery(
    params: Map<String, Any?>,
    private val orderId: String
) : GraphQlRequest<GetSellerOderDetails.Data, SellerOrderDetailsResponse>(params) {

    private val repository: SellerOrdersApi =
        ApiRegistry.requireApi(SellerOrdersService::class.java).createFilterState()

    override fun buildServiceName(): String = "get_orders_getOrderDetails"

    override suspend fun fetchResponse(): ApolloResponse<GetSellerOderDetails.Data> =
        repository.getSellerOrderDetails(orderId)

    override fun mapData(data: GetSellerOderDetails.Data): SellerOrderDetailsResponse {
        val order = data.get_orders_getAllOrders?.orderInfo?.purchaseOrders?.firstOrNull { it != null }
            ?: return SellerOrderDetailsResponse(null, null, null, null, null)
        val lines = order.poLines.orEmpty().filterNotNull().map { toLineItem(it) }
        return SellerOrderDetailsResponse(
            orderDetails = toOrderDetails(order, lines),
            customerDetails = toCustomerDetails(order),
            priceDetails = toPriceDetails(order),
            poLines = lines,
            poGroups = toGroups(order.shipNode?.type.orEmpty(), order.isS2SOrder == true, lines)
        )
    }

    private fun toLineItem(line: GetSellerOderDetails.PoLine): PoLineItem {
        val product = line.productDetails
        val shipment = line.shipmentInfo
        return PoLineItem(
            lineId = line.lineId?.filterNotNull(),
            primeLineNo = line.primeLineNo,
            itemId = product?.itemId,
            itemImageUrl = product?.imageURL,
            itemName = product?.productName,
            price = findChargeAmount(ITEM_PRICE, line.chargesPerItem).nullIfPlaceholder(),
            quantity = line.quantity,
            skuNumber = product?.sku,
            condition = product?.condition,
            carrierServiceCode = shipment?.carrierServiceCode,
            carrierName = shipment?.carrierName,
            trackingNo = shipment?.trackingNo,
            trackingUrl = shipment?.trackingURL,
            estDeliveryDate = shipment?.estimatedDeliveryDate,
            estShippingCost = shipment?.estimatedShippingCost?.let {
                EstimatedShippingCost(it.amount?.toString(), it.currency?.rawValue)
            },
            deliveryDate = line.deliveryDate,
            status = line.poLineStatus,
            statusDescription = line.poLineStatusDescription,
            intentToCancel = line.intentToCancel == 1,
            isPurchasedLabel = shipment?.isPurchasedLabel == true,
            isShippingUpdateEnabled = line.isShippingUpdateEnabled == true,
            orderType = line.orderType,
            isMajorAppliance = line.fulfillmentType?.shipMethod.equals(FREIGHT, ignoreCase = true),
            variantInfo = product?.variantInfo?.mapNotNull { it?.value }
        )
    }

    private fun toOrderDetails(order: GetSellerOderDetails.PurchaseOrder, lines: List<PoLineItem>) = OrderDetails(
        purchaseOrderId = order.purchaseOrderId,
        orderId = order.customerOrderId,
        // How many lines are in each status, in the order the statuses first appear.
        orderItemsStatusList = lines.groupingBy { it.status }.eachCount()
            .map { (status, count) -> OrderItemStatus(status, count) },
        orderedDate = order.orderDate,
        shipByDate = order.shippingInfo?.estimatedShipDate,
        deliverByDate = order.shippingInfo?.estimatedDeliveryDate,
        fulfilledBy = order.shipNode?.type,
        shipMethod = order.carrierMethodName,
        isWCPOrder = order.isWCPOrder == true,
        isAdjustmentEnabled = order.isAdjustmentEnabled == true,
        isS2SOrder = order.isS2SOrder == true,
        isOverdue = order.isOverdue == true,
        referenceOrderNo = order.referenceOrderNo
    )

    private fun toCustomerDetails(order: GetSellerOderDetails.PurchaseOrder): CustomerDetails {
        val address = order.shippingInfo?.postalAddress
        return CustomerDetails(
            customerName = order.buyerInfo?.name,
            shippingAddress = address?.let {
                listOf(it.address1, it.address2, it.city, listOfNotNull(it.state, it.postalCode).joinToString(" "), it.country)
                    .filter { part -> !part.isNullOrBlank() }
                    .joinToString(", ")
            },
            shippingAddressName = address?.name,
            customerContactNo = address?.dayPhone
        )
    }

    private fun toPriceDetails(order: GetSellerOderDetails.PurchaseOrder) = PriceDetails(
        subTotal = order.getOrderSubTotalAmount("SubTotal").toString().nullIfPlaceholder(),
        extraSavings = order.getOrderSubTotalAmount("ExtraSavings").toString().nullIfPlaceholder(),
        promoCode = order.getOrderSubTotalAmount("PromoCode").toString().nullIfPlaceholder(),
        subscriptionDiscount = order.getOrderSubTotalAmount("SubscriptionDiscount").toString().nullIfPlaceholder(),
        shippingFee = order.getOrderSubTotalAmount("Shipping").toString().nullIfPlaceholder(),
        taxes = order.getOrderSubTotalAmount("Tax").toString().nullIfPlaceholder(),
        total = order.orderSummary?.totalAmount?.amount?.toString().nullIfPlaceholder(),
        amountAdjusted = order.getOrderSubTotalAmount("AmountAdjusted").toString().nullIfPlaceholder(),
        currency = order.orderSummary?.totalAmount?.currency?.rawValue
    )

    /**
     * Puts every line into its group; a shipment is its own group, keyed by its tracking number,
     * and the groups come back in their display order.
     */
    private fun toGroups(fulfillmentType: String, isRefundable: Boolean, lines: List<PoLineItem>): List<PoGroupItem> {
        val groups = LinkedHashMap<String, PoGroupItem>()
        for (line in lines) {
            val trackingInfo = Triple(line.trackingNo.orEmpty(), line.carrierName.orEmpty(), line.isPurchasedLabel)
            val description = line.statusDescription.orEmpty()
            val (key, mapper) = when {
                line.status == CANCELED && line.intentToCancel ->
                    ApplianceType.CanceledByCustomer.name to PoGroupItemMapperI(CanceledGroupOrStepUpHandler(fulfillmentType, 0))
                line.status == CANCELED ->
                    ApplianceType.Canceled.name to PoGroupItemMapperJ(CanceledGroupMapper(fulfillmentType))
                line.status == SHIPPED || line.status == DELIVERED -> when {
                    line.isMajorAppliance && line.status == DELIVERED ->
                        ApplianceType.ShippedMajorAppliance.name + trackingInfo.first to
                            PoGroupItemMapperG(ShippedApplianceTitleGroupMapper(trackingInfo, line, fulfillmentType, line.status, description))
                    line.isMajorAppliance ->
                        ApplianceType.ShippedMajorAppliance.name + trackingInfo.first to
                            PoGroupItemMapperF(ShippedApplianceGroupMapper(trackingInfo, line, fulfillmentType, description))
                    else ->
                        ApplianceType.Shipped.name + trackingInfo.first to
                            PoGroupItemMapperH(ShippedGroupMapper(trackingInfo, line, fulfillmentType, line.status, description))
                }
                line.intentToCancel && !line.overrideIntentToCancel ->
                    ApplianceType.CancelRequestedByCustomer.name to PoGroupItemMapperB(CancelRequestGroupMapper(fulfillmentType, isRefundable))
                line.isMajorAppliance ->
                    ApplianceType.UnshippedMajorAppliance.name to PoGroupItemMapperD(UnshippedApplianceGroupMapper(line, fulfillmentType))
                line.isPurchasedLabel ->
                    ApplianceType.UnshippedLabelCreated.name + trackingInfo.first to PoGroupItemMapperE(UnshippedLabelGroupMapper(line, fulfillmentType))
                else ->
                    ApplianceType.Unshipped.name to PoGroupItemMapperC(UnshippedGroupMapper(fulfillmentType, isRefundable))
            }
            val group = groups.computeIfAbsent(key, mapper as Function<in String, out PoGroupItem>)
            (group.poLines as MutableList<PoLineItem>).add(line)
        }
        return groups.values.sortedWith(PoGroupItemComparator<PoGroupItem>() as Comparator<PoGroupItem>)
    }

    private companion object {
        const val ITEM_PRICE = "ItemPrice"
        const val FREIGHT = "FREIGHT"
        const val CANCELED = "Canceled"
        const val SHIPPED = "Shipped"
        const val DELIVERED = "Delivered"
    }
}
