/*
 * Declares the seller item service, which extends SellerItemFeature. Most methods take header
 * maps, payloads or parameter maps and return a typed query object. Others return a
 * NavigationEntryImpl for an item, product, feed item, saved state or applied filters. It also
 * exposes a filter config, a token and a setter for the selected feed.
 */
package navigation2;

import android.os.Parcelable;

import app.startup4.NavigationEntryImpl;

import com.miroro.glass.seller.common.filter.AppliedFilters;
import com.miroro.glass.seller.item.model.SellerAddItemProduct;
import com.miroro.glass.seller.item.model.SellerFeedItem;
import com.miroro.glass.seller.item.model.SellerItem;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import selleritem.SellerItemSubmitOfferRequestPayload;
import sellerquery.AddItemQueryParam;
import sellerquery.FeedErrorQueryParam;
import sellerquery.FeedFilterKey;
import sellerquery.FulfilmentType;
import selleritem.SellerItemUpdateInventoryRequestPayload;
import seller.item.query.AddItemCountStatusQuery;
import seller.item.query.AddItemQuery;
import seller.item.query.AddOfferSpecQuery;
import seller.item.query.FeedErrorsQuery;
import seller.item.query.FeedListQuery;
import seller.item.query.FulfilmentCenterQuery;
import seller.item.query.IngestionErrorsQuery;
import seller.item.query.InventoryQuery;
import seller.item.query.ItemListQuery;
import seller.item.query.ItemSearchQuery;
import seller.item.query.SubmitOfferQuery;
import seller.item.query.UpdateInventoryQuery;
import seller.item.query.UpdatePriceQuery;
import seller.item.query.QuateMexCountQuery;


public interface SellerItemApi extends itemfeature.SellerItemFeature {

    /**
     * Returns the separate sellerapi.SellerItemApi type, not this interface.
     */
    sellerapi.SellerItemApi getFilterConfig();

    /**
     * Builds an UpdateInventoryQuery from headers and an update-inventory payload.
     */
    UpdateInventoryQuery fetchItemList(LinkedHashMap<String, String> headers,
                                              SellerItemUpdateInventoryRequestPayload payload);

    /**
     * Returns a QuateMexCountQuery for the given endpoint.
     */
    QuateMexCountQuery fetchItemDetails(LinkedHashMap<String, String> headers, String endpoint);

    NavigationEntryImpl addItemRequest(SellerAddItemProduct item);

    /**
     * sellerItem may be null: SellerItemApiProviderImpl passes null here.
     */
    NavigationEntryImpl updateItem(SellerItem sellerItem, String message,
                                    String shortHeading);

    /**
     * Returns an InventoryQuery built from headers and a string payload.
     */
    InventoryQuery fetchFeedHistory(LinkedHashMap<String, String> headers, String payload);

    ItemListQuery buildItemUpdate(LinkedHashMap<String, String> headers, String shortHeading, String description,
                                 LinkedHashMap<String, String> filters, String endpoint, String message);

    /**
     * Parameters are keyed by FeedFilterKey; isRefresh is passed through to the query.
     */
    FeedListQuery fetchItemPage(String status, String shortHeading, String endpoint,
                                LinkedHashMap<FeedFilterKey, String> params, boolean isRefresh);

    /**
     * costPerMonth is a double, so the price is not held as a whole number.
     */
    UpdatePriceQuery updatePrice(LinkedHashMap<String, String> headers, String payload, String status, double costPerMonth);

    NavigationEntryImpl saveItemState(Parcelable addItemListState);

    /**
     * Takes no arguments and returns an AddItemCountStatusQuery.
     */
    AddItemCountStatusQuery getFeedFilters();

    NavigationEntryImpl applyFilters(AppliedFilters filters);

    /**
     * Builds a SubmitOfferQuery from headers and a submit-offer payload.
     */
    SubmitOfferQuery fetchInventory(LinkedHashMap<String, String> headers, SellerItemSubmitOfferRequestPayload payload);

    void setSelectedFeed(String heading);

    AddOfferSpecQuery fetchSellerSettings(Map<String, String> errorContext);

    FeedErrorsQuery fetchItemSummary(String heading, Map<FeedErrorQueryParam, String> errorContext);

    /**
     * Returns a FulfilmentCenterQuery built from headers alone.
     */
    FulfilmentCenterQuery fetchFeedStatus(LinkedHashMap<String, String> headers);

    NavigationEntryImpl updateFeedItem(SellerFeedItem item, String shortHeading);

    IngestionErrorsQuery fetchFeedItems(String heading, Map<FeedErrorQueryParam, String> errorContext);

    /**
     * Header values are untyped Objects keyed by AddItemQueryParam; files is a list of strings.
     */
    AddItemQuery createFeedSubmission(Map<String, String> errorContext, Map<AddItemQueryParam, Object> headers, List<String> files);

    /**
     * The isRefresh flag, endpoint, status and version all shape the returned ItemSearchQuery.
     */
    ItemSearchQuery searchItems(LinkedHashMap<String, String> headers, String payload, String query,
                              Map<FulfilmentType, String> errorContext, boolean isRefresh, String endpoint, String status, String version);

    NavigationEntryImpl addItemBatch(SellerAddItemProduct item);

    String getToken();
}
