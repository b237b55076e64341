/*
 * Unregisters a device token once the app is online. invoke waits on the connection StateFlow
 * through the nested flow, which forwards only CONNECTED values, so first() resumes at the first
 * connected state. It then asks the required unregister provider to remove the token under the
 * repository's project id.
 */
package app.push2

import app.module3.ApiRegistry
import app.push.DeviceUnregisterApiProvider
import app.ui.state.ConnectionStateProvider
import app.ui.state.ConnectionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

class DeviceUnregistrationCoroutine(
    private val deviceToken: String,
    private val repository: PushNotificationRegistrar
) {
    suspend operator fun invoke(): Any? {
        val connectionState = ApiRegistry.getPlatformApi(ConnectionStateProvider::class.java).stateFlow

        // Suspends until the connection state reports CONNECTED
        DeviceUnregistrationConnectionFlow(connectionState).first()


        // The provider's result is returned as is, typed Any?, so callers decide what it means; no
        // preferences are changed here, unlike the registration coroutines.
        return ApiRegistry.requireApi(DeviceUnregisterApiProvider::class.java)
            .getProvider()
            .unregisterDevice(
                repository.projectId,
                deviceToken
            )

    }

    class DeviceUnregistrationConnectionFlow(private val upstream: StateFlow<ConnectionState>) :
        Flow<ConnectionState> {
        override suspend fun collect(
            collector: FlowCollector<ConnectionState>
        ) {
            // Collection of the StateFlow never completes by itself; it ends when first() stops it
            // after the first forwarded value.
            upstream.collect(DeviceUnregistrationConnectedCollector(collector))
        }

        class DeviceUnregistrationConnectedCollector(private val downstream: FlowCollector<ConnectionState>) :
            FlowCollector<ConnectionState> {
            override suspend fun emit(value: ConnectionState) {
                // Non-CONNECTED states are dropped, so the unregister call waits until the
                // connection comes back.
                if (value == ConnectionState.CONNECTED) {
                    downstream.emit(value)
                }
            }
        }
    }
}
