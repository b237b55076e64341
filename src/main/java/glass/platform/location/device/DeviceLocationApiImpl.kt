/*
 * Answers device-position, device-location, street-address and zip-code queries on Android, using
 * a location provider, the platform Geocoder and an address repository. Each device query returns
 * a cached value younger than cacheDurationMillis when one exists. Otherwise it goes through
 * retrieveLocation, which checks that location services are on and that a location permission is
 * granted, fetches a fix on Dispatchers.IO and hands it to a converter. The converters
 * devicePositionFromLocation and deviceLocationFromLocation refresh the cached fields and their
 * timestamps as a side effect. Zip lookups check the repository first and save new Geocoder
 * results to it.
 */
package glass.platform.location.device

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import androidx.core.content.getSystemService
import androidx.core.location.LocationManagerCompat
import glass.platform.NetworkConnectionFailure
import glass.platform.location.api.DeviceAddress
import glass.platform.location.api.DeviceLocation
import glass.platform.location.api.DeviceLocationApi
import glass.platform.location.api.DevicePosition
import glass.platform.location.api.GeocoderMissingFailure
import glass.platform.location.api.GeocoderZipFailure
import glass.platform.location.api.InvalidLocationFailure
import glass.platform.location.api.LocationPermissionMissingFailure
import glass.platform.location.api.LocationProviderDisabledFailure
import glass.platform.location.device.mappers.AddressToDeviceAddressMapper
import glass.platform.location.device.mappers.AddressToDeviceLocationMapper
import glass.platform.location.device.mappers.AddressToDeviceLocationNoPostalCodeMapper
import glass.platform.location.device.providers.LocationProviderFactory
import glass.platform.location.device.providers.getLocationProvider
import glass.platform.location.device.repository.AddressLocation
import glass.platform.location.device.repository.AddressRepository
import glass.platform.permissions.api.PermissionsFlowController
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.filter4.Mapper
import app.permission.PermissionType
import app.module3.ApiRegistry
import app.result.ApiError
import app.result.ApiResult
import app.result.fold
import app.result.map

class DeviceLocationApiImpl(
    private val context: Context,
    coroutineScope: CoroutineScope,
) : DeviceLocationApi {
    private lateinit var scope: CoroutineScope
    /**
     * Holds the SystemClock.elapsedRealtime value of the moment lastPosition was stored. The
     * initial 0, together with a null lastPosition, forces the first fetch.
     */
    private var positionTimestamp: Long = 0
    private var lastPosition: DevicePosition? = null
    /**
     * Dates both lastLocation and lastAddress, because both are produced by the same
     * reverse-geocoding pass.
     */
    private var locationTimestamp: Long = 0
    private var lastLocation: DeviceLocation? = null

    private var lastAddress: DeviceAddress? = null

    private val providerFactory = LocationProviderFactory(coroutineScope)

    // Cached positions, locations and addresses stay valid for 15 minutes.
    private val cacheDurationMillis = 1_000L * 60 * 15

    private val addressToLocationMapper: Mapper<Address, DeviceLocation> =
        AddressToDeviceLocationMapper()

    private val addressToAddressMapper: Mapper<Address, DeviceAddress> =
        AddressToDeviceAddressMapper()

    private val addressToLocationNoPostalCodeMapper: Mapper<Address, DeviceLocation> =
        AddressToDeviceLocationNoPostalCodeMapper()

    /**
     * A new Geocoder is built on each call rather than kept.
     */
    private val geocoderProvider: () -> Geocoder = { Geocoder(context) }

    override suspend fun fetchLocationByZip(zipCode: String): ApiResult<DeviceLocation, ApiError> {
        // A zip already stored in the repository is answered without touching the Geocoder.
        return ApiRegistry.requireApi(AddressRepository::class.java).findAddress(zipCode)?.let { location ->
            ApiResult.Success(
                DeviceLocation(
                    latitude = location.latitude,
                    longitude = location.longitude,
                    zipCode = location.zipcode,
                )
            )
        } ?: withContext(Dispatchers.IO) {
            // Only reached on a repository miss. Without a Geocoder backend, a zip lookup cannot
            // proceed.
            if (!Geocoder.isPresent()) {
                ApiResult.Failure(GeocoderMissingFailure)
            } else {
                var result: DeviceLocation? = null
                try {
                    @Suppress("DEPRECATION")
                    val location = geocoderProvider()
                        .getFromLocationName(zipCode, 1)
                        ?.firstOrNull {
                            addressToLocationNoPostalCodeMapper.test(it)
                        }
                        ?.let(addressToLocationNoPostalCodeMapper::map)
                    result = location

                    // A zip lookup is not the device's location, so locationTimestamp, which
                    // dates the cached device location and address, is left alone.
                    location?.let { loc ->
                        ApiRegistry.requireApi(AddressRepository::class.java).saveAddress(
                            AddressLocation(
                                address = zipCode,
                                latitude = loc.latitude,
                                longitude = loc.longitude,
                                zipcode = loc.zipCode,
                            )
                        )
                    }
                    // A null result, meaning no match or none with coordinates, becomes
                    // GeocoderZipFailure.
                    result?.let {
                        ApiResult.Success(it)
                    } ?: ApiResult.Failure(GeocoderZipFailure)
                } catch (ex: IllegalArgumentException) {
                    // Geocoder rejects malformed input with IllegalArgumentException.
                    ApiResult.Failure(InvalidLocationFailure())
                } catch (ex: IOException) {
                    // The IOException is kept as error data for the caller.
                    ApiResult.Failure(NetworkConnectionFailure(errorData = ex))
                }
            }
        }
    }

    override fun isLocationEnabled(): Boolean {
        // If no LocationManager service is available, this returns false.
        return context.getSystemService<LocationManager>()
            ?.let { LocationManagerCompat.isLocationEnabled(it) } == true
    }

    private suspend fun fetchLocation(
        timeoutMilliseconds: Long,
    ): ApiResult<Location, ApiError> {
        // A provider failure is returned at once, without trying for a fix.
        val providerResult = providerFactory.getLocationProvider(context)
        val provider = when (providerResult) {
            is ApiResult.Success -> providerResult.data
            is ApiResult.Failure -> return ApiResult.Failure(providerResult.error)
        }

        // The timeout value is passed through unchanged to the provider.
        val locationResult = provider.getLastLocation(timeoutMilliseconds)

        // Any failure of the last-known-location lookup falls back to an active request, and that
        // request's result, success or failure, is returned as is.
        val location = when (locationResult) {
            is ApiResult.Failure -> provider.requestLocation()
            is ApiResult.Success -> locationResult
        }
        return location
    }

    /**
     * Example: with a position stored at elapsed 1,000,000 ms, a call at 1,899,999 gets the cached
     * copy, since the difference is under 900,000; a call at 1,900,000 fetches a new fix.
     */
    private suspend fun getPosition(): ApiResult<DevicePosition, ApiError> =
        lastPosition.let {
            if (it != null && SystemClock.elapsedRealtime() - positionTimestamp < cacheDurationMillis) {
                ApiResult.Success(DevicePosition(it.latitude, it.longitude))
            } else {
                retrieveLocation(::devicePositionFromLocation)
            }
        }

    /**
     * forceFresh skips the cache. The address half of the pair is dropped, though
     * deviceLocationFromLocation still updates lastAddress.
     */
    override suspend fun fetchDeviceLocation(
        forceFresh: Boolean,
    ): ApiResult<DeviceLocation, ApiError> =
        lastLocation.let {
            if (forceFresh ||
                it == null ||
                SystemClock.elapsedRealtime() - locationTimestamp >= cacheDurationMillis
            ) {
                // Checked before any fetch, because the converter reverse-geocodes the fix.
                if (!Geocoder.isPresent()) {
                    ApiResult.Failure(GeocoderMissingFailure)
                } else {
                    retrieveLocation(::deviceLocationFromLocation)
                        .map { (location, _) -> location }
                }
            } else {
                ApiResult.Success(it)
            }
        }

    /**
     * Freshness is judged by locationTimestamp, since lastAddress is written in the same pass as
     * lastLocation.
     */
    suspend fun getAddress(): ApiResult<DeviceAddress, ApiError> =
        lastAddress.let {
            if (it == null ||
                SystemClock.elapsedRealtime() - locationTimestamp >= cacheDurationMillis
            ) {
                val result: ApiResult<Pair<DeviceLocation, DeviceAddress?>, ApiError> =
                    if (!Geocoder.isPresent()) {
                        ApiResult.Failure(GeocoderMissingFailure)
                    } else {
                        retrieveLocation(::deviceLocationFromLocation)
                    }
                // Any failure, or a location without an address, is reported as a zip failure.
                when (result) {
                    is ApiResult.Success -> result.data.second
                        ?.let { address -> ApiResult.Success(address) }
                        ?: ApiResult.Failure(GeocoderZipFailure)

                    is ApiResult.Failure -> ApiResult.Failure(GeocoderZipFailure)
                }
            } else {
                ApiResult.Success(it)
            }
        }

    /**
     * Finds the current position, which may be cached, and then geocodes the address argument
     * through fetchLocationByZip. The first failure is returned unchanged.
     */
    suspend fun getDistanceToAddress(address: String): ApiResult<Float, ApiError> =
        when (val position = getPosition()) {
            is ApiResult.Failure -> ApiResult.Failure(position.error)
            is ApiResult.Success -> when (val destination = fetchLocationByZip(address)) {
                is ApiResult.Failure -> ApiResult.Failure(destination.error)
                is ApiResult.Success -> {
                    val destinationLocation = destination.data
                    // distanceBetween writes the distance in meters to index 0 and bearings to
                    // indices 1 and 2, so the array must hold three values.
                    val result = FloatArray(3)
                    Location.distanceBetween(
                        position.data.latitude,
                        position.data.longitude,
                        destinationLocation.latitude,
                        destinationLocation.longitude,
                        result,
                    )
                    ApiResult.Success(result[0])
                }
            }
        }

    private fun devicePositionFromLocation(
        location: Location,
    ): ApiResult<DevicePosition, ApiError> {
        val pos = DevicePosition(
            latitude = location.latitude,
            longitude = location.longitude,
        )
        // The timestamp and the value are written together under the lock, so getPosition does not
        // see a new position paired with an old time.
        synchronized(this) {
            positionTimestamp = SystemClock.elapsedRealtime()
            lastPosition = pos
        }

        return ApiResult.Success(pos)
    }

    /**
     * Reverse-geocodes a fix into a location and an optional street address. The location caches
     * are updated only when a location could be mapped.
     */
    private fun deviceLocationFromLocation(
        location: Location,
    ): ApiResult<Pair<DeviceLocation, DeviceAddress?>, ApiError> {
        return try {
            @Suppress("DEPRECATION")
            val addrList = geocoderProvider().getFromLocation(
                location.latitude,
                location.longitude,
                1,
            )

            // For country code "CL", a result with coordinates is accepted without postal-code
            // validation. For every other country, the postal code must also pass zipCodeRule.
            val loc = addrList?.firstOrNull()?.let { addr ->
                if (addr.countryCode == "CL" &&
                    addressToLocationNoPostalCodeMapper.test(addr)
                ) {
                    addressToLocationNoPostalCodeMapper.map(addr)
                } else {
                    if (addressToLocationMapper.test(addr)) {
                        addressToLocationMapper.map(addr)
                    } else {
                        null
                    }
                }
            }?.also {
                synchronized(this) {
                    locationTimestamp = SystemClock.elapsedRealtime()
                    lastLocation = it
                }
            }

            // The address is mapped separately from the same result list, so a location can
            // succeed while the address is null.
            val addr = addrList?.firstOrNull { it != null && addressToAddressMapper.test(it) }?.let {
                addressToAddressMapper.map(it)
            }?.also {
                lastAddress = it
            }

            // A null location yields GeocoderZipFailure, even if an address was mapped and cached.
            loc
                ?.let { ApiResult.Success(Pair(loc, addr)) }
                ?: ApiResult.Failure(GeocoderZipFailure)
        } catch (ex: IllegalArgumentException) {
            ApiResult.Failure(InvalidLocationFailure())
        } catch (ex: IOException) {
            ApiResult.Failure(NetworkConnectionFailure(errorData = ex))
        }
    }

    private suspend fun <T : Any> retrieveLocation(
        function: (Location) -> ApiResult<T, ApiError>,
    ): ApiResult<T, ApiError> {
        // Location services are checked first, so a disabled provider is reported even when
        // permissions are also missing. Either the coarse or the fine permission is enough.
        val failure: ApiError? =
            if (context
                    .getSystemService<LocationManager>()
                    ?.let { LocationManagerCompat.isLocationEnabled(it) } != true
            ) {
                LocationProviderDisabledFailure
            } else {
                val permissionsManagerApi = ApiRegistry.getPlatformApi(
                    PermissionsFlowController::class.java,
                )
                when {
                    !permissionsManagerApi.hasPermissions(PermissionType.COARSE_LOCATION) &&
                        !permissionsManagerApi.hasPermissions(PermissionType.FINE_LOCATION) ->
                        LocationPermissionMissingFailure

                    else -> null
                }
            }
        // Precondition failures return on the caller's context without running the converter.
        if (failure != null) {
            return ApiResult.Failure(failure)
        }
        // Provider calls and the mapping function both run on the Dispatchers.IO dispatcher rather than the
        // caller's context.
        return withContext(Dispatchers.IO) {
            // cacheDurationMillis is also used as the provider timeout. A provider failure is
            // passed on, and a success runs the converter.
            fetchLocation(cacheDurationMillis)
                .fold(
                    success = { location -> function(location) },
                    failure = { failure -> ApiResult.Failure(failure) },
                )
        }
    }
}
