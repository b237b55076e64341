/*
 * Keeps the default store's id, postal code, pickup node, shipping address and type in a
 * preferences store, and publishes the current store on a state flow. When a preference key has no
 * value, the id and zip reads fall back to the platform location API's default store.
 * updateStoreLocationCache writes the preferences and then publishes the new store.
 * clearOptionalInfo erases the optional pieces and republishes, and clearStore wipes the
 * preferences. The flow is seeded from the preferences when it is first built.
 */
package glass.platform.location.services

import glass.platform.location.api.DefaultStoreApi
import glass.platform.location.api.LocationServicesApi
import glass.platform.location.api.PickupStore
import glass.platform.location.api.ShippingAddress
import glass.platform.location.api.Store
import glass.platform.location.api.formatLogTag
import glass.platform.location.services.util.moshi
import glass.platform.location.services.util.pickupStoreToJson
import glass.platform.location.services.util.shippingAddressToJson
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import logging.Logger3
import datastore.CallService
import app.module3.ApiRegistry
import graph.GraphClient
import graph.await

class DefaultStoreApiImpl : DefaultStoreApi {

    /**
     * Preferences handle obtained from the platform CallService for DefaultStorePref; every read
     * and write here awaits it first.
     */
    internal val prefs = GraphClient {
        ApiRegistry.getPlatformApi(CallService::class.java).getSharedPrefs(DefaultStorePref)
    }

    /**
     * Epoch milliseconds of the latest updateStoreLocationCache call, reported by the
     * missing-store diagnostic; it stays 0 until the first update.
     */
    internal var lastUpdateTime: Long? = 0L

    /**
     * Initial flow value: null unless both id and zip are non-blank. Otherwise it is a Store
     * rebuilt from the preferences, with the pickup node and shipping address parsed from their
     * stored JSON.
     */
    internal val __store = GraphClient {
        val id = getDefaultStoreId()
        val zip = getDefaultStoreZip()
        if (id.isNullOrBlank() || zip.isNullOrBlank()) {
            MutableStateFlow<Store?>(null)
        } else {
            val currentZip = getDefaultStoreZip()
            // A key with no stored string gives null without invoking the JSON adapter.
            val pickupStore = prefs.await().getString("default-store.pickupNode", null)?.let {
                moshi.adapter(PickupStore::class.java).fromJson(it)
            }
            val shippingAddress = prefs.await().getString("default-store.pickupAddress", null)?.let {
                moshi.adapter(ShippingAddress::class.java).fromJson(it)
            }
            MutableStateFlow<Store?>(
                Store(id, currentZip, pickupStore, shippingAddress, prefs.await().getString("default-store.type", null))
            )
        }
    }

    /**
     * runBlocking blocks the constructing thread until the flow is built, and building it reads
     * the preferences; the result is a read-only view of the flow that __store yields.
     */
    val _store: StateFlow<Store?> = runBlocking(EmptyCoroutineContext) { __store.await() }

    // Reads the stored id and zip once during construction.
    private val _defaultStoreId: String? = runBlocking(EmptyCoroutineContext) {
        getDefaultStorePref("default-store.id") ?: readV1StoreId()
    }

    private val _defaultStoreZip: String? = runBlocking(EmptyCoroutineContext) {
        getDefaultStorePref("default-store.zip") ?: readV1StoreZip()
    }

    /**
     * Fallback when the preference holds no id: the id of the location services API's default
     * store, or null if there is none; each read is logged.
     */
    private fun readV1StoreId(): String? {
        val v1Id = ApiRegistry.getPlatformApi(LocationServicesApi::class.java).defaultStore()?.id
        Logger3.info(TAG, "Read v1StoreId: $v1Id")
        return v1Id
    }

    /**
     * Zip fallback, taken from city() of that same default store.
     */
    private fun readV1StoreZip(): String? {
        val v1Zip = ApiRegistry.getPlatformApi(LocationServicesApi::class.java).defaultStore()?.city()
        Logger3.info(TAG, "Read v1StoreZip: $v1Zip")
        return v1Zip
    }

    private suspend fun getDefaultStorePref(key: String) = prefs.await().getString(key, null)

    /**
     * The lookup runs on every call, so while the preference is empty the location services API is
     * queried each time.
     */
    override suspend fun getDefaultStoreId(): String? = getDefaultStorePref("default-store.id") ?: readV1StoreId()

    override suspend fun fetchStoreId(): String? = getDefaultStoreId()

    /** The default store's postal code, which its callers look stores up by. */
    override suspend fun fetchStoreState(): String? = getDefaultStoreZip()

    override suspend fun clearStore() = clear()

    override suspend fun getDefaultStoreZip(): String? = getDefaultStorePref("default-store.zip") ?: readV1StoreZip()

    /**
     * After nulling both optional keys, it republishes only if the current flow value has a
     * non-blank id and zip; otherwise the flow keeps its old value.
     */
    override suspend fun clearOptionalInfo() {
        Logger3.info(formatLogTag(TAG), "clearOptionalInfo(): Erasing all optional cached data (pickup store + shipping address)")
        prefs.await().edit()
            .putString("default-store.pickupNode", null)
            .putString("default-store.pickupAddress", null)
            .apply()

        val id = __store.await().value?.id
        val zip = __store.await().value?.postalCode
        if (id.isNullOrBlank() || zip.isNullOrBlank()) {
            return
        }
        // Re-publish the current store with the optional data read back from the preferences.
        val storeFlow = __store.await()
        val pickupStore = prefs.await().getString("default-store.pickupNode", null)?.let {
            moshi.adapter(PickupStore::class.java).fromJson(it)
        }
        val shippingAddress = prefs.await().getString("default-store.pickupAddress", null)?.let {
            moshi.adapter(ShippingAddress::class.java).fromJson(it)
        }
        // The type comes from the preferences rather than from the previously published store.
        storeFlow.value = Store(id, zip, pickupStore, shippingAddress, prefs.await().getString("default-store.type", null))
    }

    /**
     * Stores location info of the default store.
     * A null pickup store or shipping address keeps the currently cached value.
     * @param id The id of the store.
     * @param zip the postal code of the store.
     * @param pickupStore pickup node info of the store.
     * @param shippingAddress the shipping address information of the store.
     * @param nonVirtualClusterId the store type.
     */
    override suspend fun updateStoreLocationCache(
        id: String,
        zip: String,
        pickupStore: PickupStore?,
        shippingAddress: ShippingAddress?,
        nonVirtualClusterId: String?
    ) {
        Logger3.info(formatLogTag(TAG), "updateStoreLocationCache($id, $zip, $pickupStore, $shippingAddress)")
        lastUpdateTime = System.currentTimeMillis()
        // A null argument keeps the value already published, so these reads must happen before the
        // flow is overwritten at the end. For example, passing pickupStore=null after a store with
        // pickup node P keeps P in the preferences and the flow.
        val newPickupStore = pickupStore ?: __store.await().value?.pickupStore
        val newShippingAddress = shippingAddress ?: __store.await().value?.shippingAddress
        // The flag is a boolean in the same preferences, defaulting to false.
        if (prefs.await().getBoolean("null_default_store_enabled", false)) {
            // The id is cleared while the rest, including the type, is stored.
            prefs.await().edit()
                .putString("default-store.id", null)
                .putString("default-store.zip", zip)
                .putString("default-store.pickupNode", pickupStoreToJson(newPickupStore))
                .putString("default-store.pickupAddress", shippingAddressToJson(newShippingAddress))
                .putString("default-store.type", nonVirtualClusterId)
                .apply()
        } else if (!id.isBlank() && !zip.isBlank()) {
            // The type is written on this path too, so reloads match what is published.
            prefs.await().edit()
                .putString("default-store.id", id)
                .putString("default-store.zip", zip)
                .putString("default-store.pickupNode", pickupStoreToJson(newPickupStore))
                .putString("default-store.pickupAddress", shippingAddressToJson(newShippingAddress))
                .putString("default-store.type", nonVirtualClusterId)
                .apply()
        } else {
            // With the flag off and a blank id or zip, for example id="" with zip="12345", nothing
            // is written, yet the store is still published below.
            Logger3.warning(
                formatLogTag(TAG),
                "updateStoreLocationCache(): Ignoring blank data (id=$id, zip=$zip), nothing cached/updated.",
                null
            )
        }
        // We still want to broadcast whatever data was provided
        __store.await().value = Store(id, zip, newPickupStore, newShippingAddress, nonVirtualClusterId)
    }

    companion object {
        private const val TAG = "DefaultStoreApiImpl"
    }
}
