/*
 * Sends the GraphQL Location query and keeps one default store in shared preferences under
 * location-services.default.* keys. updateStore returns the query error or a failure unless
 * cacheAndCreateResult yields a result. saveStore writes or clears the keys, then
 * notifySubscribers reloads them through getStore and publishes to the InternalLocationServicesApi
 * state only when the store differs from cachedStore. Coordinates are kept as the raw long bits of
 * each Double.
 */
package glass.platform.location.services.repository

import android.content.SharedPreferences
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.http.HttpHeader
import com.miroro.glass.platformlocationservices.orchestration.graphql.generated.Location
import com.miroro.glass.platformlocationservices.orchestration.graphql.generated.type.LocationInput
import gateway.ApolloConfigFactory
import app.ui.state.CacheServiceApi
import glass.platform.ServiceFailure
import glass.platform.location.api.DefaultStore
import glass.platform.location.services.InternalLocationServicesApi
import glass.platform.location.services.LocationPref
import glass.platform.location.services.domain.DefaultStoreImpl
import glass.platform.location.services.service.LocationService
import glass.platform.location.services.service.LocationServicesEnvironment
import glass.platform.location.services.service.LocationServicesGqlEnvironment
import logging.Logger3 as Logger
import apollo.network.ErrorMapper
import network.executeCatching
import app.module3.ApiRegistry
import app.result.ApiError
import app.result.ApiResult
import app.result.ApiResult.Failure
import datastore.CallService

class LocationRepositoryImpl : LocationRepository {
    private val preferencesProvider: suspend () -> SharedPreferences = {
        ApiRegistry.getPlatformApi(CallService::class.java).getSharedPrefs(LocationPref)
    }

    /**
     * When no environment is registered, one is built reflectively with its no-arg constructor;
     * the service environment on the next line uses the same fallback.
     */
    private val gqlEnvironment = ApiRegistry.getApi(LocationServicesGqlEnvironment::class.java) ?: LocationServicesGqlEnvironment::class.java.newInstance()
    private val locationService: LocationService = ApiRegistry.getPlatformApi(CacheServiceApi::class.java).createService(ApiRegistry.getApi(LocationServicesEnvironment::class.java) ?: LocationServicesEnvironment::class.java.newInstance(), null)

    /**
     * Last store posted to subscribers; it starts at null, so when nothing is saved the first
     * notifySubscribers posts nothing.
     */
    private var cachedStore: DefaultStore? = null

    override suspend fun updateStore(
        latitude: Double?,
        longitude: Double?,
        postalCode: String?,
        fallbackStoreId: String?,
        clientName: String?,
        countryCode: String?
    ): ApiResult<Unit, ApiError> {
        val apolloClient = ApiRegistry.getPlatformApi(ApolloConfigFactory::class.java).create(gqlEnvironment)
        // Optional.present is used even for null arguments, so Apollo sends explicit nulls instead
        // of omitting the fields.
        val call = apolloClient.query(
            Location(
                input = LocationInput(
                    latitude = Optional.present(latitude),
                    longitude = Optional.present(longitude),
                    postalCode = Optional.present(postalCode)
                )
            )
        )
        // The client-name header is always sent, as N/A when clientName is null; the fallback
        // store header is added only for a non-null id.
        val headers = mutableMapOf("x-wm-client-name" to (clientName ?: "N/A"))
        if (fallbackStoreId != null) {
            headers["WM_ID.FALLBACK_STORE"] = fallbackStoreId
        }
        call.httpHeaders(headers.map { (key, value) -> HttpHeader(key, value) })

        val response = executeCatching({ call.execute() }, ErrorMapper(emptyMap()))

        // A failed call returns its error and leaves the saved store untouched.
        if (!response.isSuccess()) {
            return Failure(response.error)
        }

        val location = response.data.location
        // A null location, or a null result from cacheAndCreateResult, falls through to the
        // generic ServiceFailure below.
        if (location != null) {
            val store = cacheAndCreateResult(location, countryCode)
            if (store != null) return store
        }

        return Failure(ServiceFailure(errorData = "Response is null (location)"))
    }

    /**
     * The id key gates the whole store: without it null is returned even if other keys remain.
     */
    suspend fun getStore(): DefaultStore? {
        val pref = preferencesProvider()
        return pref.getString("location-services.default.id", null)?.let {
            // contains decides whether a coordinate is null, so a stored 0.0 (raw bits 0L) comes
            // back as 0.0; Double.fromBits undoes the toRawBits used by saveStore.
            DefaultStoreImpl(
                id = it,
                type = pref.getString("location-services.default.type", null),
                postalCode = pref.getString("location-services.default.postal", null),
                city = pref.getString("location-services.default.city", null),
                state = pref.getString("location-services.default.state", null),
                countryCode = pref.getString("location-services.default.countryCode", null),
                latitude = if (pref.contains("location-services.default.latitude")) Double.fromBits(pref.getLong("location-services.default.latitude", 0)) else null,
                longitude = if (pref.contains("location-services.default.longitude")) Double.fromBits(pref.getLong("location-services.default.longitude", 0)) else null
            )
        }
    }

    suspend fun notifySubscribers() {
        val current = getStore()
        // getStore returns a DefaultStoreImpl, so this is data-class equality: saving the same
        // field values twice posts only once.
        if (current != cachedStore) {
            Logger.log("LocationRepositoryImpl", "notifySubscribers(): Posting new default store: $current")
            cachedStore = current
            ApiRegistry.requireApi(InternalLocationServicesApi::class.java).state.value = current
        }
    }

    /**
     * A null store clears every key, so getStore then returns null and subscribers get null if a
     * store was posted before.
     */
    suspend fun saveStore(store: DefaultStore?) {
        Logger.log("LocationRepositoryImpl", "updateStore(): $store")
        val pref = preferencesProvider()
        if (store == null) {
            pref.edit()
                .remove("location-services.default.id")
                .remove("location-services.default.type")
                .remove("location-services.default.postal")
                .remove("location-services.default.city")
                .remove("location-services.default.state")
                .remove("location-services.default.countryCode")
                .remove("location-services.default.latitude")
                .remove("location-services.default.longitude")
                .apply()
        } else {
            // countryCode is written from addressLine(), which DefaultStoreImpl maps to its
            // countryCode, so the value round-trips through getStore.
            pref.edit()
                .putString("location-services.default.id", store.id)
                .putString("location-services.default.type", store.type)
                .putString("location-services.default.postal", store.postalCode())
                .putString("location-services.default.city", store.city())
                .putString("location-services.default.state", store.state)
                .putString("location-services.default.countryCode", store.addressLine())
                .also { edit ->
                    // Coordinates are stored as raw long bits; a missing value removes the key
                    store.latitude()?.let { edit.putLong("location-services.default.latitude", it.toRawBits()) } ?: edit.remove("location-services.default.latitude")
                    // Removing a missing coordinate keeps the previous store's value from
                    // surviving into the next getStore.
                    store.longitude()?.let { edit.putLong("location-services.default.longitude", it.toRawBits()) } ?: edit.remove("location-services.default.longitude")
                }
                .apply()
        }

        // apply() updates the in-memory preferences at once, so the getStore reload inside
        // notifySubscribers already sees this edit.
        notifySubscribers()
    }

    companion object
}
