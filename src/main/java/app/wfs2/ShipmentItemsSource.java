/*
 * REST request that fetches the shipped items of one shipment through MideLorApi and converts them
 * into a MideLorShipmentShippedItemsResponse. fetchData makes the suspend call with the stored
 * shipmentId. transformResponse flattens the query response into RenviLorShippedItem rows plus a
 * total count, and toFailure turns an empty item list into a content-not-found failure. Null parts
 * of the response are skipped or given defaults instead of throwing.
 */
package app.wfs2;

import com.miroro.android.seller.R;
import app.apollo.query.BaseRestRequest;
import app.theme5.FeatureFlags;
import app.result.ApiError;
import app.seller.util.StringUtils;
import app.seller.wfs.RenviLorShippedItem;
import app.styledtext.StringsHelper;

import com.miroro.glass.seller.common.failure.ContentNotFoundFailure;
import com.miroro.glass.seller.wfs.service.Header;
import com.miroro.glass.seller.wfs.service.HeaderAttributes;
import com.miroro.glass.seller.wfs.service.Item;
import com.miroro.glass.seller.wfs.service.Payload;
import com.miroro.glass.seller.wfs.service.MideLorShipmentShippedItemsQueryResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;

import seller.wfs.api.MideLorApi;
import midelor.MideLorShipmentShippedItemsResponse;

public final class ShipmentItemsSource extends BaseRestRequest {
    public final MideLorApi api;
    public final String shipmentId;

    /**
     * The map goes straight to the parent; the shipment id is kept for fetchData.
     */
    public ShipmentItemsSource(MideLorApi mideLorApi, LinkedHashMap linkedHashMap, String str) {
        super(linkedHashMap, 14);
        this.api = mideLorApi;
        this.shipmentId = str;
    }

    @Override // app.apollo.query.BaseRestRequest
    public final Object fetchData(Continuation continuation) {
        return this.api.getShipmentShippedItems(this.shipmentId, continuation);
    }

    @Override // app.apollo.query.BaseRestRequest
    public final Object transformResponse(Object obj) {
        MideLorShipmentShippedItemsQueryResponse response = (MideLorShipmentShippedItemsQueryResponse) obj;
        Header header = response.getHeader();
        HeaderAttributes headerAttributes;
        Integer totalCount;
        int total;
        // The total comes from the header, not from the item count, so it can differ from the list
        // size; any missing header part gives 0.
        if (header != null && (headerAttributes = header.getHeaderAttributes()) != null && (totalCount = headerAttributes.getTotalCount()) != null) {
            total = totalCount;
        } else {
            total = 0;
        }
        ArrayList arrayList = new ArrayList();
        Payload payload = response.getPayload();
        if (payload != null) {
            List<Item> items = payload.getItems();
            StringUtils.Companion stringUtilsCompanion = StringUtils.Companion;
            // A null payload, null item list or null item adds nothing, so a bare response yields
            // an empty list and then an empty-state failure.
            if (items != null) {
                for (Item item : items) {
                    if (item != null) {
                        String itemDesc = stringUtilsCompanion.formatText(item.getItemDesc());
                        String sku = stringUtilsCompanion.formatText(item.getSku());
                        Integer itemQty = item.getItemQty();
                        // Quantities are turned into text before formatting, and null is passed
                        // through when a quantity is absent.
                        String itemQtyText = stringUtilsCompanion.formatText(itemQty == null ? null : itemQty.toString());
                        Integer receivedQty = item.getReceivedQty();
                        // The image URL is the only field passed without formatText; the argument
                        // order is image, description, SKU, quantity, received quantity, item id.
                        arrayList.add(new RenviLorShippedItem(item.getImageUrl(), itemDesc, sku, itemQtyText, stringUtilsCompanion.formatText(receivedQty == null ? null : receivedQty.toString()), stringUtilsCompanion.formatText(item.getItemId())));
                    }
                }
            }
        }
        return new MideLorShipmentShippedItemsResponse(arrayList, total);
    }

    @Override // app.apollo.query.BaseRestRequest
    public final ApiError toFailure(Object obj) {
        // Casts to the transformed response type, so it expects the output of transformResponse,
        // not the raw query response.
        boolean empty = ((MideLorShipmentShippedItemsResponse) obj).getLineItems().isEmpty();
        ContentNotFoundFailure failure;
        if (empty) {
            // An empty list maps to the empty-state image with two string resources; a non-empty
            // list gets null.
            failure = new ContentNotFoundFailure(FeatureFlags.instance.getEmptyStateImage(), StringsHelper.getString(R.string.emptystate_content_undefined_error_title), StringsHelper.getString(R.string.sc_sap_mrq_item_empty));
        } else {
            if (empty) {
                throw new NoWhenBranchMatchedException();
            }
            failure = null;
        }
        return failure;
    }
}
