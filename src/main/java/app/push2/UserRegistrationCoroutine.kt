/*
 * Registers a user, with name and device token, with the remote endpoint once the app is online.
 * invoke waits on the connection StateFlow through the nested filtering flow, then builds a
 * DeviceApi through the cache service and calls updateConfig with the user, app and project
 * details. Only a successful response leads to writes in PreferenceStore, including the flag that
 * marks the user as registered.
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

class UserRegistrationCoroutine(
    private val userId: String,
    private val userName: String,
    private val deviceToken: String,
    private val repository: PushNotificationRegistrar
) {


    suspend operator fun invoke() {
        val connectionState = ApiRegistry.getPlatformApi(ConnectionStateProvider::class.java).stateFlow

        // Suspends until the connection state reports CONNECTED
        ConnectionStateFlow(connectionState).first()

        // The config comes from the registry when present, otherwise from a reflective new
        // instance; a created service that is not a DeviceApi fails the cast.
        val endpointConfig = ApiRegistry
            .getPlatformApi(CacheServiceApi::class.java)
            .createService(
                ApiRegistry.getApi(EndpointConfig::class.java) ?: EndpointConfig::class.java.newInstance(),
                null
            ) as DeviceApi
        // Argument order matters: user id, user name, app id, token, app version, then the
        // repository's project id.
        val response = endpointConfig.updateConfig(
            userId, userName,
            ApiRegistry.getPlatformApi(AppInfo::class.java).appId,
            deviceToken,
            ApiRegistry.getPlatformApi(AppInfo::class.java).appVersion,
            repository.projectId
        )

        // After a failed response the user-registered flag is not set, so earlier stored values
        // stay as they were.
        if (!response.isSuccessful) return

        PreferenceStore.apply {
            setRegisteredToken(userName)
            setAppVersion(deviceToken)
            setUserRegistered(true)
        }

    }

    class ConnectionStateFlow(private val upstream: StateFlow<ConnectionState>) : Flow<ConnectionState> {
        override suspend fun collect(
            collector: FlowCollector<ConnectionState>
        ) {
            // StateFlow replays its current value, so an already CONNECTED state lets first()
            // return at once.
            upstream.collect(ConnectedStateCollector(collector))
        }

        class ConnectedStateCollector(private val downstream: FlowCollector<ConnectionState>) :
            FlowCollector<ConnectionState> {
            override suspend fun emit(value: ConnectionState) {
                // Other states are dropped, leaving the caller suspended until CONNECTED arrives.
                if (value == ConnectionState.CONNECTED) {
                    downstream.emit(value)
                }
            }
        }
    }

}
