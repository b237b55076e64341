/*
 * Suspending calls, each taking a Kotlin Continuation and most yielding a Retrofit Response, for
 * onboarding status, paged inventory, a filtered item page and a shipment's shipped items.
 */
package seller.wfs.api;

import retrofit2.Response;

import query.InventoryQueryKey;

import com.miroro.glass.seller.wfs.service.MideLorCbtOnboardingStatusQueryResponse;
import com.miroro.glass.seller.wfs.service.MideLorInventoryListQueryResponse;
import com.miroro.glass.seller.wfs.service.MideLorShipmentShippedItemsQueryResponse;

import java.util.Map;

import kotlin.coroutines.Continuation;

public interface MideLorApi {
    Object getCbtOnboardingStatus(Continuation<? super Response<MideLorCbtOnboardingStatusQueryResponse>> continuation);

    /**
     * Takes a page offset, an optional nextMark cursor and filter values keyed by
     * InventoryQueryKey.
     */
    Object getInventoryList(String offset, String nextMark, Map<InventoryQueryKey, ? extends Object> map, Continuation<? super Response<MideLorInventoryListQueryResponse>> continuation);

    Object getItems(String str, Map map, Continuation continuation);

    Object getShipmentShippedItems(String str, Continuation<? super Response<MideLorShipmentShippedItemsQueryResponse>> continuation);
}
