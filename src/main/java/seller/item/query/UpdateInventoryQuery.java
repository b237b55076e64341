/*
 * Submits an inventory update and reports, per SKU, the status returned for each ship node.
 * fetchData sends the payload given at construction. transformResponse maps each returned
 * inventory into the screen's Inventory model, with a Node list of ship node and status. toFailure
 * then returns the shared SellerItemUpdateInventoryFailure instance when the mapped list is empty.
 */
package seller.item.query;

import com.miroro.glass.seller.item.service.Inventory;
import com.miroro.glass.seller.item.service.Node;
import com.miroro.glass.seller.item.service.SellerItemUpdateInventoryFailure;
import com.miroro.glass.seller.item.service.SellerItemUpdateInventoryQueryResponse;
import com.miroro.glass.seller.item.ui.inventory.model.SellerItemUpdateInventoryResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import itemfeature.SellerItemFeature;
import selleritem.SellerItemUpdateInventoryRequestPayload;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import app.module3.ApiRegistry;
import app.apollo.query.BaseRestRequest;
import app.result.ApiError;
import sellerapi.SellerItemApi;

public final class UpdateInventoryQuery extends BaseRestRequest {
    public final SellerItemUpdateInventoryRequestPayload inventoryInput;
    public final SellerItemApi service;

    public UpdateInventoryQuery(LinkedHashMap urlVariables, SellerItemUpdateInventoryRequestPayload inventoryInput) {
        super(urlVariables, 14);
        // As in SubmitOfferQuery, the API comes from the registry at construction instead of being
        // passed in.
        this.service = ApiRegistry.requireApi(SellerItemFeature.class).getSellerItemApi();
        this.inventoryInput = inventoryInput;
    }

    @Override
    public final ApiError toFailure(Object obj) {
        SellerItemUpdateInventoryFailure sellerItemUpdateInventoryFailure;
        SellerItemUpdateInventoryResponse response = (SellerItemUpdateInventoryResponse) obj;
        // An empty result is reported as a failure even though the call returned. Any non-empty
        // list gives null, meaning no failure.
        if (response.getInventories().isEmpty()) {
            sellerItemUpdateInventoryFailure = SellerItemUpdateInventoryFailure.INSTANCE;
        } else {
            sellerItemUpdateInventoryFailure = null;
        }
        return sellerItemUpdateInventoryFailure;
    }

    @Override
    public final Object fetchData(Continuation continuation) {
        return this.service.updateInventory(this.inventoryInput, continuation);
    }

    @Override
    public final Object transformResponse(Object obj) {
        SellerItemUpdateInventoryQueryResponse response = (SellerItemUpdateInventoryQueryResponse) obj;
        // Neither the inventories list nor any node list is null-checked, so a null list at either
        // level throws.
        Iterable iterable = response.getInventories();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Inventory inventory = (Inventory) it.next();
            String sku = inventory.getSku();
            Iterable nodes = inventory.getNodes();
            ArrayList nodeList = new ArrayList(CollectionsKt.collectionSizeOrDefault(nodes, 10));
            Iterator nodeIterator = nodes.iterator();
            while (nodeIterator.hasNext()) {
                Node node = (Node) nodeIterator.next();
                // Only the ship node and the status are kept for each node; other fields of the
                // service node are dropped.
                nodeList.add(new com.miroro.glass.seller.item.ui.inventory.model.Node(node.getShipNode(), node.getStatus()));
            }
            // The screen model takes the node list before the SKU, the reverse of the order in
            // which they are read.
            arrayList.add(new com.miroro.glass.seller.item.ui.inventory.model.Inventory(nodeList, sku));
        }
        return new SellerItemUpdateInventoryResponse(arrayList);
    }
}
