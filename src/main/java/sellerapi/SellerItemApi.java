/*
 * Seller item and feed service calls, written as Kotlin suspend functions seen from Java: each
 * takes a Continuation last and returns either its result or a suspension marker. Every call
 * except getFulfilmentCenters yields a Retrofit Response, so an HTTP error status comes back
 * inside the Response rather than as an exception. getFulfilmentCenters yields an Apollo GraphQL
 * response instead.
 */
package sellerapi;

import retrofit2.Response;

import com.apollographql.apollo3.api.ApolloResponse;
import com.miroro.glass.featureselleritem.orchestration.graphql.generated.Read_fulfilmentCenter_getAllFC;
import com.miroro.glass.seller.item.service.SellerAddItemQueryResponse;
import com.miroro.glass.seller.item.service.SellerFeedErrorQueryResponse;
import com.miroro.glass.seller.item.service.SellerFeedIngestionErrorQueryResponse;
import com.miroro.glass.seller.item.service.SellerFeedListQueryResponse;
import com.miroro.glass.seller.item.service.SellerItemAddItemCountStatusResponse;
import com.miroro.glass.seller.item.service.SellerItemFetchAddOfferSpecQueryResponse;
import com.miroro.glass.seller.item.service.SellerItemGetInventoryQueryResponse;
import com.miroro.glass.seller.item.service.SellerItemListQueryResponse;
import com.miroro.glass.seller.item.service.SellerItemSubmitOfferQueryResponse;
import com.miroro.glass.seller.item.service.SellerItemUpdateInventoryQueryResponse;
import com.miroro.glass.seller.item.service.SellerItemUpdatePriceResponse;
import com.miroro.glass.seller.item.service.SellerItemQuateMexCountQueryResponse;

import java.util.Map;

import kotlin.coroutines.Continuation;

import sellerquery.AddItemQueryParam;
import sellerquery.FeedErrorQueryParam;
import sellerquery.FeedFilterKey;
import sellerquery.FulfilmentType;

import selleritem.SellerItemSubmitOfferRequestPayload;
import selleritem.SellerItemUpdateInventoryRequestPayload;

public interface SellerItemApi {
    Object updateInventory(SellerItemUpdateInventoryRequestPayload sellerItemUpdateInventoryRequestPayload, Continuation<? super Response<SellerItemUpdateInventoryQueryResponse>> continuation);

    Object getFulfilmentCenters(Continuation<? super ApolloResponse<Read_fulfilmentCenter_getAllFC.Data>> continuation);

    /**
     * Pages by cursor, with pageSize passed as a String; filters are keyed by FulfilmentType and
     * their values may be of any type.
     */
    Object listSellerItems(String cursor, String pageSize, Map<FulfilmentType, ? extends Object> filters, String sortBy, String sortOrder, Continuation<? super Response<SellerItemListQueryResponse>> continuation);

    /**
     * Price is a boxed Double, so the Java signature does not rule out null.
     */
    Object updatePrice(String itemId, Double price, String currency, Continuation<? super Response<SellerItemUpdatePriceResponse>> continuation);

    /**
     * Returns the same response type as listSellerItems but takes a search query where that method
     * takes a page size.
     */
    Object searchSellerItems(String query, String cursor, Map<FulfilmentType, ? extends Object> filters, String sortBy, String sortOrder, Continuation<? super Response<SellerItemListQueryResponse>> continuation);

    Object getAddItemCountStatus(Continuation<? super Response<SellerItemAddItemCountStatusResponse>> continuation);

    Object fetchAddOfferSpec(Continuation<? super Response<SellerItemFetchAddOfferSpecQueryResponse>> continuation);

    /**
     * getFeedErrors and getFeedIngestionErrors take the same arguments, a feed id and params keyed
     * by FeedErrorQueryParam, and differ only in response type.
     */
    Object getFeedErrors(String feedId, Map<FeedErrorQueryParam, String> params, Continuation<? super Response<SellerFeedErrorQueryResponse>> continuation);

    Object submitOffer(SellerItemSubmitOfferRequestPayload sellerItemSubmitOfferRequestPayload, Continuation<? super Response<SellerItemSubmitOfferQueryResponse>> continuation);

    /**
     * startDate and endDate are plain Strings, and this signature does not fix their format.
     */
    Object getFeedList(String cursor, String startDate, String endDate, Map<FeedFilterKey, ? extends Object> filters, Continuation<? super Response<SellerFeedListQueryResponse>> continuation);

    Object getFeedIngestionErrors(String feedId, Map<FeedErrorQueryParam, String> params, Continuation<? super Response<SellerFeedIngestionErrorQueryResponse>> continuation);

    /**
     * Item fields arrive as a map keyed by AddItemQueryParam rather than as a payload object,
     * unlike submitOffer and updateInventory.
     */
    Object addItem(Map<AddItemQueryParam, ? extends Object> params, Continuation<? super Response<SellerAddItemQueryResponse>> continuation);

    Object getInventory(String itemId, Continuation<? super Response<SellerItemGetInventoryQueryResponse>> continuation);

    Object getQuateMexCount(String itemId, Continuation<? super Response<SellerItemQuateMexCountQueryResponse>> continuation);
}
