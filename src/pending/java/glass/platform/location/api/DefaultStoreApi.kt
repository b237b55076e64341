package glass.platform.location.api

import app.module3.PlatformApi

/**
 * Store selection and lookup for the default store. All calls except the interface itself suspend.
 */
interface DefaultStoreApi : PlatformApi {
    suspend fun fetchStoreId(): String?
    suspend fun clearStore()
    /**
     * All five arguments are required and none is nullable. The call returns nothing, so failures
     * are not reported through a return value.
     */
    suspend fun selectPickupStore(customerId: String, phoneNumber: String, pickupStore: PickupStore, shippingAddress: ShippingAddress, sessionId: String)
    suspend fun fetchStoreState(): String?
}
