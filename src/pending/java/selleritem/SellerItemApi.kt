package selleritem

import Cs.F_2

import Xs.D_2

import Zs.a_2
import Zs.f_2
import Zs.j_2
import Zs.o_2
import Zs.p_2
import Zs.s_2
import Zs.u_2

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
     * Listing and draft queries are POSTs whose filters go in the body, with paging and sorting in
     * the query map.
     */
    @o_2("items/list/indicator")
    suspend fun getListByIndicator(@j_2 headers: Map<String, String>, @u_2 queryMap: Map<String, String>, @a_2 body: F_2): D_2<SellerItemListQueryResponse>

    @o_2("iis/web/partner/item/sc/drafts")
    suspend fun getDraftItems(@j_2 headers: Map<String, String>, @u_2 queryMap: Map<String, String>, @a_2 body: F_2): D_2<SellerItemListQueryResponse>

    /**
     * Every call takes the request headers as a map, so the caller supplies them on each call.
     */
    @f_2("items/band")
    suspend fun getBandItemCount(@j_2 headers: Map<String, String>): D_2<SellerItemAddItemCountStatusResponse>

    @f_2("items/isbm-search-by-id")
    suspend fun getItemsByIsbm(@j_2 headers: Map<String, String>, @u_2 queryMap: Map<String, String>): D_2<SellerAddItemQueryResponse>

    @o_2("iis/web/partner/itemsetup/save")
    suspend fun saveItemSetup(@j_2 headers: Map<String, String>, @u_2 queryMap: Map<String, String>, @a_2 body: F_2): D_2<SellerItemSubmitOfferQueryResponse>

    @o_2("iis/web/partner/item/price")
    suspend fun updateItemPrice(@j_2 headers: Map<String, String>, @a_2 body: F_2): D_2<SellerItemUpdatePriceResponse>

    @f_2("iis/web/partner/itemsetup/spec/type/mp_item_setup_by_match")
    suspend fun getAddOfferSpec(@j_2 headers: Map<String, String>, @u_2 queryMap: Map<String, String>): D_2<SellerItemFetchAddOfferSpecQueryResponse>

    @f_2("wfs/inventory/getInventoryData")
    suspend fun getQuateMexCount(@j_2 headers: Map<String, String>, @u_2 queryMap: Map<String, String>): D_2<SellerItemQuateMexCountQueryResponse>

    @f_2("feeds")
    suspend fun getFeeds(@j_2 headers: Map<String, String>, @u_2 queryMap: Map<String, String>): D_2<SellerFeedListQueryResponse>

    /**
     * Both feed error calls hit the same path and differ only in how the response is parsed;
     * feedId fills the path segment.
     */
    @f_2("feeds/error/{feedId}/items")
    suspend fun getFeedErrors(@s_2("feedId") feedId: String, @j_2 headers: Map<String, String>, @u_2 queryMap: Map<String, String>): D_2<SellerFeedErrorQueryResponse>

    @f_2("feeds/error/{feedId}/items")
    suspend fun getFeedIngestionErrors(@s_2("feedId") feedId: String, @j_2 headers: Map<String, String>, @u_2 queryMap: Map<String, String>): D_2<SellerFeedIngestionErrorQueryResponse>

    /**
     * The same path is read with one verb and written with another; the request body decides which
     * SKUs are touched.
     */
    @o_2("multiskuinventories")
    suspend fun getMultiSkuInventories(@j_2 headers: Map<String, String>, @a_2 body: F_2): D_2<SellerItemGetInventoryQueryResponse>

    @p_2("multiskuinventories")
    suspend fun updateMultiSkuInventories(@j_2 headers: Map<String, String>, @a_2 body: F_2): D_2<SellerItemUpdateInventoryQueryResponse>
}
