package app.returns.refund2

import app.apollo.query.GraphQlRequest
import app.module3.ApiRegistry
import app.returns2.ReturnsNavigator
import com.apollographql.apollo3.api.ApolloResponse
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.Return_getOrderDetails
import com.miroro.glass.seller.returns.ui.returnsdetails.models.FenbeNexInfo
import com.miroro.glass.seller.returns.ui.returnsdetails.models.FenbeNexItemsInfo
import com.miroro.glass.seller.returns.ui.returnsdetails.models.SellerReturnsTrackingInfo
import seller.returns.graphql.ReturnsGraphQlApi
import seller.returns.response.SellerReturnsListResponse
import seller.returns.response.SellerReturnsRequest

/**
 * One page of the seller's returns for a request (a return group, a search, or filters), one entry
 * per returned item with the other items of its return.
 */
class FilterModel(
    params: Map<String, Any?>,
    private val request: SellerReturnsRequest,
    private val isDetail: Boolean
) : GraphQlRequest<Return_getOrderDetails.Data, SellerReturnsListResponse>(params) {

    private val api: ReturnsGraphQlApi = ApiRegistry.requireApi(ReturnsNavigator::class.java).createPresenter()

    override fun buildServiceName(): String =
        if (isDetail) "return_getOrderDetails_details" else "return_getOrderDetails"

    override suspend fun fetchResponse(): ApolloResponse<Return_getOrderDetails.Data> =
        api.fetchOrderDetails(request)

    override fun mapData(data: Return_getOrderDetails.Data): SellerReturnsListResponse {
        val orderInfo = data.return_getOrderDetails?.orderInfo
        val returns = orderInfo?.returnOrders.orEmpty().filterNotNull().flatMap { order ->
            val lines = order.returnOrderLines.orEmpty().filterNotNull()
            val items = lines.map { toItem(order, it) }
            lines.map { toReturn(order, it, items) }
        }
        return SellerReturnsListResponse(returns, orderInfo?.pageInfo?.totalCount ?: returns.size)
    }

    private fun toItem(order: Return_getOrderDetails.ReturnOrder, line: Return_getOrderDetails.ReturnOrderLine) =
        FenbeNexItemsInfo(
            line.item?.imageURL,
            line.item?.productName,
            line.item?.id,
            line.itemDisplayStatuses?.firstOrNull()?.quantity?.measurementValue,
            order.orderAmount?.currencyAmount?.toString(),
            line.itemDisplayStatuses?.firstOrNull()?.itemDisplayStatus,
            line.returnReason,
            order.channelInfo?.channelName,
            line.itemCondition?.value
        )

    private fun toReturn(
        order: Return_getOrderDetails.ReturnOrder,
        line: Return_getOrderDetails.ReturnOrderLine,
        items: List<FenbeNexItemsInfo>
    ): FenbeNexInfo {
        val status = line.itemDisplayStatuses?.firstOrNull()
        return FenbeNexInfo(
            imageUrl = line.item?.imageURL,
            returnRequestDate = order.returnOrderDate,
            returnOrderId = order.returnOrderId,
            quantity = status?.quantity?.measurementValue,
            orderAmount = order.orderAmount?.currencyAmount?.toString(),
            returnStatus = status?.itemDisplayStatus,
            reason = line.returnReason,
            originOfReturn = order.channelInfo?.channelName,
            itemTitle = line.item?.productName,
            condition = line.itemCondition?.value,
            itemId = line.item?.id,
            refundStatus = line.refundStatuses?.firstOrNull()?.refundStatus,
            method = order.refundMode,
            refundDate = line.refundDate,
            totalItemPrice = chargeTotal(line, "item"),
            shipping = chargeTotal(line, "shipping"),
            taxes = chargeTotal(line, "tax"),
            amount = line.chargeTotals?.firstOrNull { it?.name.equals("total", ignoreCase = true) }
                ?.amount?.totalCurrencyAmount?.toString(),
            extraSavings = chargeTotal(line, "savings"),
            subscriptionSavings = chargeTotal(line, "subscription"),
            promoCodeSavings = chargeTotal(line, "promo"),
            walmartVoucher = chargeTotal(line, "voucher"),
            customerOrderId = order.customerOrderId,
            lineId = line.lineId,
            eligibleRefundQuantity = line.eligibleQuantityForRefund?.measurementValue,
            unitOfMeasure = line.eligibleQuantityForRefund?.unitOfMeasure,
            processAsKeepIt = line.isKeepIt,
            isRefundNowButtonEligible = line.isRefundNowButtonEligible,
            isInfoPresentAtLineLevel = order.isInfoPresentAtLineLevel,
            clientReasonCode = line.clientReasonCode,
            orderType = order.orderType,
            purchaseOrderId = line.purchaseOrderId,
            itemListInfo = items,
            // The details screen opens the first field as the tracking link and shows the second.
            trackingInfo = line.trackingInfo.orEmpty().filterNotNull().map {
                SellerReturnsTrackingInfo(it.trackingURL, it.trackingNo)
            },
            currentStatusTime = status?.currentTrackingStatusTime
        )
    }

    /** The line's charge total whose name mentions [kind], ignoring case. */
    private fun chargeTotal(line: Return_getOrderDetails.ReturnOrderLine, kind: String): String? =
        line.chargeTotals?.firstOrNull { it?.name?.contains(kind, ignoreCase = true) == true }
            ?.amount?.totalCurrencyAmount?.toString()
}
