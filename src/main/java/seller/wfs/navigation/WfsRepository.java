package seller.wfs.navigation;

import com.miroro.glass.seller.wfs.model.MideLorInventoryItem;
import com.miroro.glass.seller.wfs.model.MideLorShipmentItem;

import app.startup4.NavigationEntryImpl;

import app.wfs2.OnboardingStatusSource;
import app.wfs2.ShipmentItemsSource;
import app.wfs2.QuateMexListQuery;
import app.wfs2.RenviLorListQuery;

import java.util.LinkedHashMap;
import query.InventoryQueryKey;
import query.ShipmentFilterKey;
import java.util.Map;

/**
 * Contract for the WFS data operations. It builds list queries from string filters, a search
 * query, a paging cursor and typed variables, fetches the items of a single shipment, and makes
 * inventory, status and shipment changes that each return a NavigationEntryImpl. It also exposes
 * an onboarding status source and a boxed Boolean flag that can be read, set or left null.
 */
public interface WfsRepository {
    RenviLorListQuery buildResult(LinkedHashMap<String, String> filters, String query, String cursor, LinkedHashMap<ShipmentFilterKey, Object> variables);

    OnboardingStatusSource getConfig();

    ShipmentItemsSource fetchItems(LinkedHashMap<String, String> filters, String shipmentId);

    /**
     * Unlike buildResult, this takes plain Maps with inventory keys and adds a refresh flag.
     */
    QuateMexListQuery submitRequest(String query, String cursor, Map<String, String> filters, Map<InventoryQueryKey, Object> variables, boolean refresh);

    NavigationEntryImpl getPendingRequest();

    NavigationEntryImpl getCompletedRequest();

    NavigationEntryImpl updateInventory(MideLorInventoryItem mideLorInventoryItem, String source, String target);

    NavigationEntryImpl updateStatus(String id, boolean flag);

    NavigationEntryImpl createShipment(MideLorShipmentItem mideLorShipmentItem);

    Boolean getFlagValue();

    void setFlagValue(Boolean flag);
}
