package glass.platform.location.device.providers

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.LocationServices
import glass.platform.location.api.PlayServicesNotAvailableFailure
import app.result.ApiError
import app.result.ApiResult

/**
 * The device's location provider: Google Play's fused location client, running in the factory's
 * scope, where Play services are available; else PlayServicesNotAvailableFailure.
 */
internal fun LocationProviderFactory.getLocationProvider(
    context: Context,
): ApiResult<LocationProvider, ApiError> =
    if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) ==
        ConnectionResult.SUCCESS
    ) {
        ApiResult.Success(
            GooglePlayLocationProvider(LocationServices.getFusedLocationProviderClient(context), scope)
        )
    } else {
        ApiResult.Failure(PlayServicesNotAvailableFailure)
    }
