package glass.platform.location.api

import app.module3.PlatformApi

/**
 * Store selection and lookup for the default store. All calls except the interface itself suspend.
 */
interface DefaultStoreApi : PlatformApi {
    suspend fun fetchStoreId(): String?
    suspend fun clearStore()
    /**
     * Caches the default store's id, zip, pickup node, shipping address and type; a null pickup
     * store or shipping address keeps the cached one.
     */
    suspend fun updateStoreLocationCache(id: String, zip: String, pickupStore: PickupStore?, shippingAddress: ShippingAddress?, nonVirtualClusterId: String?)
    suspend fun getDefaultStoreId(): String?
    suspend fun getDefaultStoreZip(): String?
    suspend fun clearOptionalInfo()
    suspend fun fetchStoreState(): String?
}
