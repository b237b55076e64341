package seller.item.query;

import com.miroro.glass.seller.item.service.Inventories;
import com.miroro.glass.seller.item.service.QtyInfo;
import com.miroro.glass.seller.item.service.SellerItemGetInventoryQueryResponse;
import com.miroro.glass.seller.item.ui.inventory.model.NodesInfo;
import com.miroro.glass.seller.item.ui.inventory.model.SellerItemInventoryResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import app.apollo.query.BaseRestRequest;
import sellerapi.SellerItemApi;

/**
 * Loads the inventory of one item, grouped by SKU and then by ship node.
 */
public final class InventoryQuery extends BaseRestRequest {
    public final SellerItemApi service;
    public final String itemId;

    public InventoryQuery(LinkedHashMap urlVariables, SellerItemApi service, String itemId) {
        super(urlVariables, 14);
        this.service = service;
        this.itemId = itemId;
    }

    @Override
    public final Object fetchData(Continuation continuation) {
        return this.service.getInventory(this.itemId, continuation);
    }

    @Override
    public final Object convertResponse(Object obj) {
        SellerItemGetInventoryQueryResponse response = (SellerItemGetInventoryQueryResponse) obj;
        // The inventories list is not null-checked, so a response without it throws.
        List<Inventories> inventoriesList = response.inventories;
        ArrayList<com.miroro.glass.seller.item.ui.inventory.model.Inventories> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(inventoriesList, 10));
        for (Inventories inventories : inventoriesList) {
            String sku = inventories.sku;
            ArrayList<NodesInfo> nodes = null;
            List<com.miroro.glass.seller.item.service.NodesInfo> list = inventories.nodes;
            // A SKU without nodes keeps a null node list rather than an empty one.
            if (list != null) {
                nodes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (com.miroro.glass.seller.item.service.NodesInfo nodesInfo : list) {
                    QtyInfo inputQty = nodesInfo.inputQty;
                    QtyInfo availToSellQty = nodesInfo.availToSellQty;
                    QtyInfo reservedQty = nodesInfo.reservedQty;
                    // Each quantity is copied field by field; a missing quantity becomes an object
                    // whose unit and amount are both null, never a null object.
                    nodes.add(new NodesInfo(nodesInfo.shipNode,
                            new com.miroro.glass.seller.item.ui.inventory.model.QtyInfo(inputQty != null ? inputQty.unit
                            : null, inputQty != null ? inputQty.amount : null),
                            new com.miroro.glass.seller.item.ui.inventory.model.QtyInfo(availToSellQty != null ? availToSellQty.unit
                            : null, availToSellQty != null ? availToSellQty.amount : null),
                            new com.miroro.glass.seller.item.ui.inventory.model.QtyInfo(reservedQty != null ? reservedQty.unit
                            : null, reservedQty != null ? reservedQty.amount : null)));
                }
            }
            arrayList.add(new com.miroro.glass.seller.item.ui.inventory.model.Inventories(sku, nodes));
        }
        return new SellerItemInventoryResponse(arrayList);
    }
}
