/*
 * Declares Retrofit GET calls for inventory, inbound shipments and their items, and onboarding
 * status. Each suspend call takes header and query maps built by the caller and returns the raw
 * Response, so a non-2xx status arrives as a value to check rather than as an exception.
 */
package seller.wfs.api2

import retrofit2.Response as ApiResponse
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap
import com.miroro.glass.seller.wfs.service.MideLorCbtOnboardingStatusQueryResponse
import com.miroro.glass.seller.wfs.service.MideLorInventoryListQueryResponse
import com.miroro.glass.seller.wfs.service.MideLorShipmentListQueryResponse
import com.miroro.glass.seller.wfs.service.MideLorShipmentShippedItemsQueryResponse

interface MideLorApi {

    /**
     * These paths have no leading slash, so Retrofit resolves them against the base URL's path.
     */
    @GET("wfs/inventory/getInventoryData")
    suspend fun fetchInventory(
        @HeaderMap headers: Map<String, String>,
        @QueryMap queryParams: Map<String, String>,
    ): ApiResponse<MideLorInventoryListQueryResponse>

    @GET("wfs/inbound-service/inbound-shipments")
    suspend fun fetchInboundShipments(
        @HeaderMap headers: Map<String, String>,
        @QueryMap params: Map<String, String>,
    ): ApiResponse<MideLorShipmentListQueryResponse>

    @GET("wfs/inbound-service/inbound-shipment-items")
    suspend fun fetchInboundShipmentItems(
        @HeaderMap headers: Map<String, String>,
        @QueryMap params: Map<String, String>,
    ): ApiResponse<MideLorShipmentShippedItemsQueryResponse>

    @GET("wfs/partner-service/wfs-cbt")
    suspend fun fetchCbtOnboardingStatus(
        @HeaderMap headers: Map<String, String>,
        @QueryMap params: Map<String, String>,
    ): ApiResponse<MideLorCbtOnboardingStatusQueryResponse>
}
