/*
 * Turns a failed nearby POI request into an empty result while reporting the failure by its kind.
 * Network errors are written only to the local log. HTTP errors and other Apollo errors are sent
 * as backend-failure telemetry at error level, and HTTP ones also carry their status code. Any
 * other exception is neither logged nor reported. The single shared instance serves as the
 * fallback of the remote POI fetch.
 */
package glass.platform.location.geofence.repository

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloHttpException
import com.apollographql.apollo3.exception.ApolloNetworkException
import glass.platform.location.geofence.api.GeoPoi
import glass.platform.location.geofence.telemetry.GeofenceLogLevel
import glass.platform.location.geofence.telemetry.GeofenceTelemetryApi
import glass.platform.location.geofence.telemetry.GeofenceTelemetryType
import logging.Logger3 as Logger
import app.module3.ApiRegistry

/**
 * Handles failures of the nearby POI request; always yields an empty list.
 */
internal class NearbyPoisErrorHandler : (Exception) -> List<GeoPoi> {
    override fun invoke(exception: Exception): List<GeoPoi> {
        // Branch order matters: network and HTTP exceptions are subclasses of ApolloException, so
        // the generic branch must come last or it would take them first.
        when (exception) {
            is ApolloNetworkException -> {
                Logger.log(TAG, "POI refresh failed due to network error")
            }

            is ApolloHttpException -> {
                ApiRegistry.requireApi(GeofenceTelemetryApi::class.java).log(
                    GeofenceTelemetryType.POI_REFRESH_FAILED_BACKEND_ERROR,
                    GeofenceLogLevel.ERROR,
                    null,
                    "errorType" to "ApolloHttpException",
                    "errorMessage" to (exception.message ?: ""),
                    "code" to "${exception.statusCode}",
                )
            }

            is ApolloException -> {
                ApiRegistry.requireApi(GeofenceTelemetryApi::class.java).log (
                    GeofenceTelemetryType.POI_REFRESH_FAILED_BACKEND_ERROR,
                    GeofenceLogLevel.ERROR,
                    null,
                    "errorType" to "ApolloException",
                    "errorMessage" to (exception.message ?: ""),
                )
            }
        }
        return emptyList()
    }

    companion object {
        val instance = NearbyPoisErrorHandler()
    }
}
