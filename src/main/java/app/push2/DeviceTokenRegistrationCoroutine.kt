/*
 * Registers a device token for a user with a remote endpoint once the app is online. invoke first
 * waits on the shared connection StateFlow through the nested filtering flow, which lets only
 * CONNECTED values through, so first() returns at the first connected state. It then builds a
 * DeviceApi through the cache service, sends the user id, app id, token and app version, and
 * writes to PreferenceStore only when the response reports success.
 */
package app.push2

import app.module3.ApiRegistry
import registration.DeviceApi
import registration.EndpointConfig
import registration.PreferenceStore
import app.ui.state.CacheServiceApi
import app.ui.state.ConnectionState
import app.ui.state.ConnectionStateProvider
import appinfo.AppInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

class DeviceTokenRegistrationCoroutine(
    private val userId: String,
    private val deviceToken: String,
) {


    suspend operator fun invoke() {
        val connectionState = ApiRegistry.getPlatformApi(ConnectionStateProvider::class.java).stateFlow

        // Suspends until the connection state reports CONNECTED
        DeviceTokenConnectionFlow(connectionState).first()

        // The config is taken from the registry when present, otherwise a new instance is made by
        // reflection; the created service is cast to DeviceApi, so a service of another type
        // throws ClassCastException here.
        val endpointConfig = ApiRegistry
            .getPlatformApi(CacheServiceApi::class.java)
            .createService(
                ApiRegistry.getApi(EndpointConfig::class.java) ?: EndpointConfig::class.java.newInstance(),
                null
            ) as DeviceApi

        val response = endpointConfig.registerDevice(
            userId,
            ApiRegistry.getPlatformApi(AppInfo::class.java).appId,
            deviceToken,
            ApiRegistry.getPlatformApi(AppInfo::class.java).appVersion
        )

        // On an unsuccessful response nothing is stored, so the preferences keep their earlier
        // values.
        if (!response.isSuccessful) return

        PreferenceStore.apply {
            setRegisteredToken(userId)
            setAppVersion(deviceToken)
        }


    }

    class DeviceTokenConnectionFlow(private val upstream: StateFlow<ConnectionState>) : Flow<ConnectionState> {
        override suspend fun collect(
            collector: FlowCollector<ConnectionState>
        ) {
            // A StateFlow replays its current value, so if the state is already CONNECTED the
            // first emission passes at once; since a StateFlow never completes, collection ends
            // only when the downstream stops it, as first() does after one value.
            upstream.collect(DeviceTokenConnectedCollector(collector))
        }

        class DeviceTokenConnectedCollector(private val downstream: FlowCollector<ConnectionState>) :
            FlowCollector<ConnectionState> {
            override suspend fun emit(value: ConnectionState) {
                // Other states are dropped, so the caller keeps suspending until CONNECTED is
                // seen.
                if (value == ConnectionState.CONNECTED) {
                    downstream.emit(value)
                }
            }
        }
    }

}
