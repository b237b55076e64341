/*
 * Implements MideLorApi by turning each call's arguments into a string query map and delegating to
 * a seller.wfs.api2.MideLorApi service obtained from getService, always passing the shared
 * CacheRegistry.entries map as the first argument. Construction resolves an OrderEmailSubscriber,
 * either the registered one or a newly created one, and hands it to BaseApiService. Filter keys
 * become their paramName and values their toString text before they are merged with the fixed
 * defaults.
 */
package seller.wfs.api;

import query.InventoryQueryKey;
import query.ShipmentFilterKey;

import retrofit2.Response;

import app.apirequest.BaseApiService;

import app.cache.CacheRegistry;
import app.module3.ApiRegistry;

import com.miroro.glass.seller.wfs.service.MideLorCbtOnboardingStatusQueryResponse;
import com.miroro.glass.seller.wfs.service.MideLorInventoryListQueryResponse;
import com.miroro.glass.seller.wfs.service.MideLorShipmentShippedItemsQueryResponse;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

import order.email.OrderEmailSubscriber;


public final class MideLorRepository extends BaseApiService<seller.wfs.api2.MideLorApi> implements MideLorApi {
    public final OrderEmailSubscriber api;

    /**
     * Throws the reflective exceptions only when nothing is registered and the fallback instance
     * cannot be created.
     */
    public MideLorRepository() throws IllegalAccessException, InstantiationException {
        this(resolveApi());
    }

    private MideLorRepository(OrderEmailSubscriber api) {
        super(api);
        this.api = api;
    }

    // Uses the registered implementation, or creates a new one when none is registered
    private static OrderEmailSubscriber resolveApi() throws IllegalAccessException, InstantiationException {
        Object instance;
        OrderEmailSubscriber basicRequest = ApiRegistry.getApi(OrderEmailSubscriber.class);
        if (basicRequest == null) {
            instance = OrderEmailSubscriber.class.newInstance();
        } else {
            instance = basicRequest;
        }
        return (OrderEmailSubscriber) instance;
    }

    @Override // seller.wfs.api.MideLorApi
    public final Object getInventoryList(String offset, String nextMark, Map<InventoryQueryKey, ? extends Object> map, Continuation<? super Response<MideLorInventoryListQueryResponse>> continuation) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // A null filter map adds no filter parameters; each value must be non-null because
        // toString is called on it.
        if (map != null) {
            for (Map.Entry<InventoryQueryKey, ? extends Object> entry : map.entrySet()) {
                linkedHashMap.put(entry.getKey().paramName, entry.getValue().toString());
            }
        }
        seller.wfs.api2.MideLorApi value = this.getService().getValue();
        LinkedHashMap linkedHashMap2 = CacheRegistry.entries;
        // Paging is fixed at 25 rows sorted by dailyAvgGMV descending.
        Map<String, String> mutableMapOf = MapsKt.mutableMapOf(TuplesKt.to("limit", "25"), TuplesKt.to("sort_by", "dailyAvgGMV"), TuplesKt.to("sort_order", "DESC"), TuplesKt.to("offset", offset));
        // nextMark is sent only when present, so a null cursor leaves the key out.
        if (nextMark != null) {
            mutableMapOf.put("nextMark", nextMark);
        }
        // MapsKt.plus gives the right-hand map priority, so a filter whose paramName is, say,
        // offset replaces the default offset.
        return value.fetchInventory(linkedHashMap2, MapsKt.plus(mutableMapOf, linkedHashMap), continuation);
    }

    @Override // seller.wfs.api.MideLorApi
    public final Object getItems(String str, Map map, Continuation continuation) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Unlike getInventoryList, the filter map must not be null here, and every key must be a
        // ShipmentFilterKey.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            linkedHashMap.put(((ShipmentFilterKey) entry.getKey()).paramName, entry.getValue().toString());
        }
        return this.getService().getValue().fetchInboundShipments(CacheRegistry.entries, MapsKt.plus(MapsKt.mutableMapOf(TuplesKt.to("limit", "25"), TuplesKt.to("offset", str)), linkedHashMap), continuation);
    }

    @Override // seller.wfs.api.MideLorApi
    public final Object getCbtOnboardingStatus(Continuation<? super Response<MideLorCbtOnboardingStatusQueryResponse>> continuation) {
        // Onboarding status sends only version v3.
        return this.getService().getValue().fetchCbtOnboardingStatus(CacheRegistry.entries, MapsKt.mapOf(TuplesKt.to("version", "v3")), continuation);
    }

    @Override // seller.wfs.api.MideLorApi
    public final Object getShipmentShippedItems(String str, Continuation<? super Response<MideLorShipmentShippedItemsQueryResponse>> continuation) {
        // Sends the shipment id and version v3, with no paging.
        return this.getService().getValue().fetchInboundShipmentItems(CacheRegistry.entries, MapsKt.mapOf(TuplesKt.to("shipmentId", str), TuplesKt.to("version", "v3")), continuation);
    }
}
