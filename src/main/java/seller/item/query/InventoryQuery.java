/*
 * Fetches the inventory of one item and converts the service's records into the screen's
 * Inventories, NodesInfo and QtyInfo models. Because these share their names with the service
 * types, they are written fully qualified. Each inventory keeps its SKU and a per-ship-node list
 * of input, available-to-sell and reserved quantities.
 */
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
    public final Object transformResponse(Object obj) {
        SellerItemGetInventoryQueryResponse response = (SellerItemGetInventoryQueryResponse) obj;
        // The inventories list is iterated without a null check, so a response with a null list
        // throws.
        List<Inventories> inventoriesList = response.getInventories();
        ArrayList<com.miroro.glass.seller.item.ui.inventory.model.Inventories> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(inventoriesList, 10));
        for (Inventories inventories : inventoriesList) {
            String sku = inventories.getSku();
            // A null node list stays null in the output instead of becoming empty, so consumers
            // see both null and empty lists.
            ArrayList<NodesInfo> nodes = null;
            List<com.miroro.glass.seller.item.service.NodesInfo> list = inventories.getNodes();
            if (list != null) {
                nodes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (com.miroro.glass.seller.item.service.NodesInfo nodesInfo : list) {
                    // Any of the three quantities may be missing. A missing one becomes a QtyInfo
                    // with null unit and amount, not a null QtyInfo. For example, a node with only
                    // a reserved quantity still gets three QtyInfo objects.
                    QtyInfo inputQty = nodesInfo.getInputQty();
                    QtyInfo availToSellQty = nodesInfo.getAvailToSellQty();
                    QtyInfo reservedQty = nodesInfo.getReservedQty();
                    nodes.add(new NodesInfo(nodesInfo.getShipNode(),
                            new com.miroro.glass.seller.item.ui.inventory.model.QtyInfo(inputQty != null ? inputQty.getUnit()
                            : null, inputQty != null ? inputQty.getAmount() : null),
                            new com.miroro.glass.seller.item.ui.inventory.model.QtyInfo(availToSellQty != null ? availToSellQty.getUnit()
                            : null, availToSellQty != null ? availToSellQty.getAmount() : null),
                            new com.miroro.glass.seller.item.ui.inventory.model.QtyInfo(reservedQty != null ? reservedQty.getUnit()
                            : null, reservedQty != null ? reservedQty.getAmount() : null)));
                }
            }
            arrayList.add(new com.miroro.glass.seller.item.ui.inventory.model.Inventories(sku, nodes));
        }
        return new SellerItemInventoryResponse(arrayList);
    }
}
