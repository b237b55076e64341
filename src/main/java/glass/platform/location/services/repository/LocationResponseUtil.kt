/*
 * Checks a GraphQL location update result, stores a successful one in the default store cache and
 * turns the outcome into an ApiResult. The code first reads the GEP config to decide whether the
 * shipping country counts as international. That decision changes what counts as success: an
 * international result needs no node id. On success it builds a ShippingAddress and the pickup
 * store and passes them to DefaultStoreApi. On failure it turns the server's errors into an
 * UpdateLocationFailure.
 */
package glass.platform.location.services.repository

import com.miroro.glass.platformlocationservices.orchestration.graphql.generated.Location
import glass.platform.location.api.DefaultStoreApi
import glass.platform.location.api.ShippingAddress
import glass.platform.location.api.UpdateLocationError
import glass.platform.location.api.UpdateLocationFailure
import glass.platform.location.api.formatLogTag
import glass.platform.location.services.config.GepConfigProvider
import glass.platform.location.services.util.toPickupStore
import app.module3.ApiRegistry
import logging.Logger3
import app.result.ApiResult
import app.result.ApiResult.Failure
import app.route.success

internal suspend fun cacheAndCreateResult(
    location: Location.Location,
    type: String?,
): ApiResult<Unit, UpdateLocationFailure> {

    // An empty value is used when there is no shipping address or no country, and an empty country
    // always makes isInternational false.
    val countryCode = location.shippingAddress?.countryCode ?: ""
    // International: GEP is on and the shipping country is set but not one of the GEP tenant countries.
    val isInternational = ApiRegistry.require(GepConfigProvider::class.java).isGEPEnabled &&
        ApiRegistry.require(GepConfigProvider::class.java).gepTenantCountryCodes.isNotEmpty() &&
        countryCode.isNotEmpty() &&
        !ApiRegistry.require(GepConfigProvider::class.java).gepTenantCountryCodes.contains(countryCode)
    Logger3.d(
        formatLogTag("LocationResponseUtil"),
        "cacheAndCreateResult(): id = ${location.nodeId}, zip = ${location.postalCode}, pickupNode=${location.pickupNode.toPickupStore()}, shippingAddress=${
            location.shippingAddress?.let {
                ShippingAddress(
                    addressLineOne = it.addressLineOne,
                    addressLineTwo = it.addressLineTwo,
                    city = it.city,
                    stateOrProvinceCode = it.stateOrProvinceCode,
                    postalCode = it.postalCode,
                    countryCode = it.countryCode
                )
            }
        } , isInternational= $isInternational, type=$type"
    )


    // International results do not need a node id; for example status true, nodeId null and
    // postalCode "12345" succeeds only when isInternational is true.
    val success =
        if (isInternational) {
            location.status == true && !location.postalCode.isNullOrBlank()
        } else {
            location.status == true && !location.nodeId.isNullOrBlank() && !location.postalCode.isNullOrBlank()
        }

    return when {
        success -> {
            val id = location.nodeId
            val zip = location.postalCode
            Logger3.d(formatLogTag("LocationResponseUtil"), "cacheAndCreateResult(): [Success] id = $id, zip = $zip")
            // An international success with no node id is cached under an empty id; a domestic
            // success always has a non-blank id.
            val nodeId = if (isInternational && id == null) "" else id
            // Both values are non-null whenever success holds, so the cache update runs on every
            // success path.
            if (nodeId != null && zip != null) {
                ApiRegistry.get(DefaultStoreApi::class.java).updateStoreLocationCache(
                    nodeId,
                    zip,
                    location.pickupNode.toPickupStore(),
                    location.shippingAddress?.let {
                        ShippingAddress(
                            addressLineOne = it.addressLineOne,
                            addressLineTwo = it.addressLineTwo,
                            city = it.city,
                            stateOrProvinceCode = it.stateOrProvinceCode,
                            postalCode = it.postalCode,
                            countryCode = it.countryCode
                        )
                    },
                    type
                )
            }
            // Success returns Unit even though the cache call above is made only for its side
            // effect.
            ApiResult.success(Unit)
        }
        else -> {
            // Only the first server error goes into the log, but every error is returned in the
            // failure below.
            val apiError = location.errors?.firstOrNull()?.let {
                "code = ${it.code}, message = ${it.message}"
            }
            val id = location.nodeId
            val zip = location.postalCode
            Logger3.d(formatLogTag("LocationResponseUtil"), "cacheAndCreateResult(): [Failure] $apiError (id = $id, zip = $zip)")
            Failure(
                UpdateLocationFailure(
                    location.errors?.map {
                        UpdateLocationError(
                            code = it.code.toString(),
                            message = it.message,
                        )
                    }
                        ?: emptyList()
                )
            )
        }
    }
}
