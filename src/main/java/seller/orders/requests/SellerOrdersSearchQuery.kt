package seller.orders.requests

import app.apollo.query.GraphQlRequest
import app.module3.ApiRegistry
import app.orders.service.SellerOrdersApi
import app.printing.SellerOrdersSearchRequest
import app.result2.ItemDetails
import app.result2.OrderInformation
import app.result2.SellerOrdersInformation
import app.result2.VariantInfo
import app.seller.orders2.SellerOrdersService
import app.sellerorders.groups.nullIfPlaceholder
import com.apollographql.apollo3.api.ApolloResponse
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders
import com.miroro.glass.seller.orders.service.SellerOrderListResponse

/**
 * One page of the seller's orders for a search request, with the total count and the cursor of
 * the next page.
 */
class SellerOrdersSearchQuery(
    params: Map<String, Any?>,
    private val request: SellerOrdersSearchRequest
) : GraphQlRequest<Get_orders_getAllOrders.Data, SellerOrderListResponse>(params) {

    private val repository: SellerOrdersApi =
        ApiRegistry.requireApi(SellerOrdersService::class.java).createFilterState()

    override fun buildServiceName(): String = "get_orders_getAllOrders"

    override suspend fun fetchResponse(): ApolloResponse<Get_orders_getAllOrders.Data> =
        repository.getAllOrders(request)

    override fun mapData(data: Get_orders_getAllOrders.Data): SellerOrderListResponse {
        val orderInfo = data.get_orders_getAllOrders?.orderInfo
        val orders = orderInfo?.purchaseOrders.orEmpty().filterNotNull().map { toOrder(it) }
        return SellerOrderListResponse(
            SellerOrdersInformation(orderInfo?.pageInfo?.totalCount ?: orders.size, orders),
            orderInfo?.pageInfo?.nextCursor
        )
    }

    private fun toOrder(order: Get_orders_getAllOrders.PurchaseOrder): OrderInformation {
        val lines = order.poLines.orEmpty().filterNotNull()
        return OrderInformation(
            purchaseOrderId = order.purchaseOrderId,
            customerName = order.buyerInfo?.name,
            orderedDate = order.orderDate,
            price = order.orderSummary?.totalAmount?.amount?.toString().nullIfPlaceholder(),
            orderId = order.customerOrderId,
            shipByDate = order.shippingInfo?.estimatedShipDate,
            fulfilledBy = order.shipNode?.type,
            itemDetails = lines.map { line ->
                ItemDetails(
                    itemName = line.productDetails?.productName,
                    itemImageUrl = line.productDetails?.imageURL,
                    itemQuantity = line.quantity,
                    itemStatus = line.poLineStatus,
                    shipByDate = order.shippingInfo?.estimatedShipDate,
                    intentToCancel = line.intentToCancel == 1,
                    condition = line.productDetails?.condition,
                    variantInfo = line.productDetails?.variantInfo?.map { it?.let { v -> VariantInfo(v.value) } }
                )
            },
            intentToCancel = lines.any { it.intentToCancel == 1 },
            isOverdue = order.isOverdue == true,
            // An order counts as canceled once every one of its lines is.
            isCancelled = lines.isNotEmpty() && lines.all { it.poLineStatus == "Canceled" }
        )
    }
}
