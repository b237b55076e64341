/*
 * Unregisters a user's device token by sending a CommsUnregisterDevice GraphQL mutation, then
 * turns the outcome into an ApiResult. The AccountEndpoint service is resolved once, when the
 * repository is constructed, and a new request config is built from it on every call. A failed
 * call passes its error through unchanged. A completed call counts as a success only when the
 * response status is SUCCESS.
 */
package pushnotifications

import app.module3.ApiRegistry
import apollo.request.ApolloRequestBuilder
import apollo.network.ErrorMapper
import app.result.ApiError
import app.result.ApiResult
import app.request.RequestBuilderFactory
import app.route.success
import com.apollographql.apollo3.api.Optional
import com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.CommsUnregisterDevice
import com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.type.CommsResponseStatus
import com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.type.CommsUnregisterDeviceInput
import glass.platform.ServiceFailure
import network.executeCatching
import registration.AccountEndpoint

class UnregisterDeviceRepository {
    /**
     * If no AccountEndpoint is registered, this falls back to reflection through the no-argument
     * constructor, which throws if the class cannot be instantiated that way.
     */
    val service =
        ApiRegistry.getApi(AccountEndpoint::class.java) ?: AccountEndpoint::class.java.newInstance()

    suspend fun unregisterDevice(
        deviceToken: String,
        userId: String
    ): ApiResult<Unit, ApiError> {
        val config = ApiRegistry.getPlatformApi(RequestBuilderFactory::class.java).newBuilder(service).build()
        // The arguments are positional: the token goes first and the user id fourth, and
        // Optional.Absent leaves both optional fields out of the request.
        val input =
            CommsUnregisterDeviceInput(
                deviceToken,
                Optional.Absent,
                "",
                userId,
                Optional.Absent
            )
        val unregisterDeviceMutation = CommsUnregisterDevice(input)
        // The mutation runs inside executeCatching with an ErrorMapper built from an empty map,
        // and its outcome is read below through isSuccess, data and error.
        val result =
            executeCatching({ ApolloRequestBuilder(config = config, mutation = unregisterDeviceMutation).execute() },
                ErrorMapper(emptyMap()))

        return if (result.isSuccess()) {
            val unregisterDeviceResponse = result.data.commsUnregisterDevice
            if (unregisterDeviceResponse.status == CommsResponseStatus.SUCCESS) {
                ApiResult.success(Unit)
            } else {
                // The server's message becomes the ServiceFailure's error data.
                ApiResult.failure(
                    ServiceFailure(
                        errorData = unregisterDeviceResponse.message
                    )
                )
            }
        } else {
            ApiResult.failure(
                result.error
            )
        }
    }
}
