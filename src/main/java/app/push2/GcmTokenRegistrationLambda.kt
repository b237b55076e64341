/*
 * Builds a deferred suspend action that waits for a connected network state. It then creates a
 * DeviceApi client through the cache service and unregisters the given token as the customer ID,
 * along with the device ID, the platform string and the registrar's project ID.
 */
package app.push2

import app.ui.state.CacheServiceApi
import app.ui.state.ConnectionState
import app.ui.state.ConnectionStateProvider
import appinfo.AppInfo
import app.module3.ApiRegistry
import app.registry.TypedProvider
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import registration.DeviceApi
import registration.EndpointConfig

/**
 * Calling this runs nothing. The work starts only when the returned lambda is invoked, and its
 * result is whatever unregisterWallet returns.
 */
fun GcmTokenRegistrationLambda(
    token: String,
    registrar: PushNotificationRegistrar,
): suspend () -> Any? = {
    val connectionStateProvider = ApiRegistry.getPlatformApi(
        ConnectionStateProvider::class.java
    )
    val connectionStatesFlow = connectionStateProvider.connectionStates()

    // Wait until the network is connected before unregistering.
    connectionStatesFlow.filter { it == ConnectionState.CONNECTED }.first()

    val platformService = ApiRegistry.getPlatformApi(CacheServiceApi::class.java)
    val endpointConfig = ApiRegistry.getApi(EndpointConfig::class.java)
        ?: EndpointConfig::class.java.newInstance()
    val service = platformService.createService(endpointConfig as TypedProvider<*>, null) as DeviceApi

    val userId = ApiRegistry.getPlatformApi(AppInfo::class.java).deviceId

    service.unregisterWallet(
        customerId = token,
        deviceFingerprint = userId,
        platform = "gcm",
        appId = registrar.projectId,
    )
}
