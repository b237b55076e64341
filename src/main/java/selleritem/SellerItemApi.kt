/*
 * Retrofit endpoints for seller items, drafts, offers, prices, feeds and multi-SKU inventory. Each
 * call is a suspend function that takes its headers as a map on every call and returns a Response
 * wrapper, so HTTP error codes come back as unsuccessful responses for the caller to check, while
 * network failures throw. Paths have no leading slash, so they resolve relative to the base URL of
 * the Retrofit instance.
 */
package selleritem

import okhttp3.RequestBody

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

import com.miroro.glass.seller.item.service.SellerAddItemQueryResponse
import com.miroro.glass.seller.item.service.SellerFeedErrorQueryResponse
import com.miroro.glass.seller.item.service.SellerFeedIngestionErrorQueryResponse
import com.miroro.glass.seller.item.service.SellerFeedListQueryResponse
import com.miroro.glass.seller.item.service.SellerItemAddItemCountStatusResponse
import com.miroro.glass.seller.item.service.SellerItemFetchAddOfferSpecQueryResponse
import com.miroro.glass.seller.item.service.SellerItemGetInventoryQueryResponse
import com.miroro.glass.seller.item.service.SellerItemListQueryResponse
import com.miroro.glass.seller.item.service.SellerItemSubmitOfferQueryResponse
import com.miroro.glass.seller.item.service.SellerItemUpdateInventoryQueryResponse
import com.miroro.glass.seller.item.service.SellerItemUpdatePriceResponse
import com.miroro.glass.seller.item.service.SellerItemQuateMexCountQueryResponse

interface SellerItemApi {
    /**
     * POST endpoints that read data take filters both as query parameters and as a raw
     * RequestBody, which Retrofit sends unchanged, so the body must be serialized before the call.
     */
    @POST("items/list/indicator")
    suspend fun getListByIndicator(@HeaderMap headers: Map<String, String>, @QueryMap queryMap: Map<String, String>, @Body body: RequestBody): Response<SellerItemListQueryResponse>

    @POST("iis/web/partner/item/sc/drafts")
    suspend fun getDraftItems(@HeaderMap headers: Map<String, String>, @QueryMap queryMap: Map<String, String>, @Body body: RequestBody): Response<SellerItemListQueryResponse>

    @GET("items/band")
    suspend fun getBandItemCount(@HeaderMap headers: Map<String, String>): Response<SellerItemAddItemCountStatusResponse>

    /**
     * Search by id takes its parameters only through the query map.
     */
    @GET("items/isbm-search-by-id")
    suspend fun getItemsByIsbm(@HeaderMap headers: Map<String, String>, @QueryMap queryMap: Map<String, String>): Response<SellerAddItemQueryResponse>

    @POST("iis/web/partner/itemsetup/save")
    suspend fun saveItemSetup(@HeaderMap headers: Map<String, String>, @QueryMap queryMap: Map<String, String>, @Body body: RequestBody): Response<SellerItemSubmitOfferQueryResponse>

    /**
     * Price updates carry no query map; everything goes in the headers and the body.
     */
    @POST("iis/web/partner/item/price")
    suspend fun updateItemPrice(@HeaderMap headers: Map<String, String>, @Body body: RequestBody): Response<SellerItemUpdatePriceResponse>

    @GET("iis/web/partner/itemsetup/spec/type/mp_item_setup_by_match")
    suspend fun getAddOfferSpec(@HeaderMap headers: Map<String, String>, @QueryMap queryMap: Map<String, String>): Response<SellerItemFetchAddOfferSpecQueryResponse>

    @GET("wfs/inventory/getInventoryData")
    suspend fun getQuateMexCount(@HeaderMap headers: Map<String, String>, @QueryMap queryMap: Map<String, String>): Response<SellerItemQuateMexCountQueryResponse>

    @GET("feeds")
    suspend fun getFeeds(@HeaderMap headers: Map<String, String>, @QueryMap queryMap: Map<String, String>): Response<SellerFeedListQueryResponse>

    /**
     * Shares its path with getFeedIngestionErrors; the two differ only in the response type the
     * body is converted into.
     */
    @GET("feeds/error/{feedId}/items")
    suspend fun getFeedErrors(@Path("feedId") feedId: String, @HeaderMap headers: Map<String, String>, @QueryMap queryMap: Map<String, String>): Response<SellerFeedErrorQueryResponse>

    @GET("feeds/error/{feedId}/items")
    suspend fun getFeedIngestionErrors(@Path("feedId") feedId: String, @HeaderMap headers: Map<String, String>, @QueryMap queryMap: Map<String, String>): Response<SellerFeedIngestionErrorQueryResponse>

    /**
     * Reads inventory with POST and a body; updateMultiSkuInventories sends PUT to the same path.
     */
    @POST("multiskuinventories")
    suspend fun getMultiSkuInventories(@HeaderMap headers: Map<String, String>, @Body body: RequestBody): Response<SellerItemGetInventoryQueryResponse>

    @PUT("multiskuinventories")
    suspend fun updateMultiSkuInventories(@HeaderMap headers: Map<String, String>, @Body body: RequestBody): Response<SellerItemUpdateInventoryQueryResponse>
}
