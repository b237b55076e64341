package messagecenter

import app.apollo.query.GraphQlRequest
import app.messages.SellerMessageRepository
import app.module3.ApiRegistry
import app.result.ApiError
import com.apollographql.apollo3.api.ApolloResponse
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_getAllOrderDetails
import com.miroro.glass.seller.messagecenter.ui.model.ProductDetails
import com.miroro.glass.seller.messagecenter.ui.model.SellerMessageOrderDetailResponse
import com.miroro.glass.seller.messagecenter.usecase.SellerMessageOrderNotFound
import seller.messagecenter.network.MessageCenterApi
import seller.messagecenter.request.SearchParamsRequest

/**
 * Finds the order that a new message is about, with its customer, seller and items; an order that
 * isn't found fails with [SellerMessageOrderNotFound].
 */
class SellerMessageSearchUseCase(
    params: Map<String, Any?>,
    private val request: SearchParamsRequest
) : GraphQlRequest<Get_messages_getAllOrderDetails.Data, SellerMessageOrderDetailResponse>(params) {

    private val repository: MessageCenterApi =
        ApiRegistry.requireApi(SellerMessageRepository::class.java).messageConfig

    override fun buildServiceName(): String = "get_messages_getAllOrderDetails"

    override suspend fun fetchResponse(): ApolloResponse<Get_messages_getAllOrderDetails.Data> =
        repository.getOrderDetails(request)

    override fun mapData(data: Get_messages_getAllOrderDetails.Data): SellerMessageOrderDetailResponse {
        val order = data.get_messages_getAllOrderDetails?.purchaseOrders?.firstOrNull { it != null }
            ?: return SellerMessageOrderDetailResponse()
        return SellerMessageOrderDetailResponse(
            customerOrderId = order.customerOrderId.orEmpty(),
            purchaseOrderId = order.purchaseOrderId.orEmpty(),
            estimatedShipDate = order.shippingInfo?.estimatedShipDate.orEmpty(),
            customerName = order.shippingInfo?.postalAddress?.name.orEmpty(),
            productDetails = order.poLines.orEmpty().filterNotNull().map { line ->
                ProductDetails(
                    productName = line.productDetails?.productName.orEmpty(),
                    itemId = line.productDetails?.itemId.orEmpty(),
                    trackingUrl = line.shipmentInfo?.trackingURL.orEmpty(),
                    trackingNo = line.shipmentInfo?.trackingNo.orEmpty(),
                    sku = line.productDetails?.sku.orEmpty(),
                    imageURL = line.productDetails?.imageURL.orEmpty(),
                )
            },
            sellerName = order.sellerInfo?.partnerName.orEmpty(),
        )
    }

    override fun toFailure(response: SellerMessageOrderDetailResponse): ApiError? =
        if (response.purchaseOrderId.isEmpty()) SellerMessageOrderNotFound else null
}
