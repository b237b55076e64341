/*
 * Sends one order status update as a GraphQL mutation and reports failure unless the server's
 * reply says PASS. The request given at construction is the only input to fetchResponse. mapData
 * keeps the non-null per-order statuses, and toFailure reads a single status from them to decide
 * the outcome. Only a cache key is passed to the base request, with no cache policy.
 */
package seller.orders.requests

import app.apollo.query.GraphQlRequest
import logging.LogTagged
import logging.Logger2
import app.module3.ApiRegistry
import app.orders.service.SellerOrdersApi
import app.result.ApiError
import app.seller.orders2.SellerOrdersService
import com.apollographql.apollo3.api.ApolloResponse
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Update_orders_updateOrder
import com.miroro.glass.seller.orders.service.SellerOrderUpdateStatusResponse
import com.miroro.glass.seller.orders.service.SellerUpdateOrderStatusRequest
import com.miroro.glass.seller.orders.usecase.SellerOrderUpdateStatusFailure
import java.io.Serializable

class UpdateOrderStatusUseCase(
    cacheKey: LinkedHashMap<String, Serializable>,
    private val request: SellerUpdateOrderStatusRequest
) : GraphQlRequest<Update_orders_updateOrder.Data, SellerOrderUpdateStatusResponse>(cacheKey), LogTagged {
    private val logger = Logger2("SellerOrderUpdateStatusUseCase")

    private val repository: SellerOrdersApi = ApiRegistry.requireApi(SellerOrdersService::class.java).createFilterState()

    /**
     * Satisfies LogTagged by exposing the logger's tag, so this request logs under that tag.
     */
    override val TAG: String get() = logger.tag

    override fun buildServiceName(): String = "update_orders_updateOrder"

    override suspend fun fetchResponse(): ApolloResponse<Update_orders_updateOrder.Data> {
        return repository.updateOrderStatus(request)
    }

    override fun mapData(data: Update_orders_updateOrder.Data): SellerOrderUpdateStatusResponse {
        val updateOrderStatusResponse =
            data.update_orders_updateOrder
        // A null payload or null status list gives a response holding null, which toFailure turns
        // into a failure.
        return SellerOrderUpdateStatusResponse(updateOrderStatusResponse?.poUpdateResponseStatus?.filterNotNull())
    }

    override fun toFailure(response: SellerOrderUpdateStatusResponse): ApiError? {
        // Only the status of the first line of the first response is checked
        val status =
            response.poUpdateResponseStatus?.getOrNull(0)?.updateResponsePoLineList?.getOrNull(
                0
            )?.status
        // Anything but an exact "PASS" returns SellerOrderUpdateStatusFailure; this includes empty
        // lists, a null status or "FAIL".
        return if (status == "PASS") {
            null
        } else {
            SellerOrderUpdateStatusFailure
        }
    }
}
