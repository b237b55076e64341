/*
 * Tracks whether the device has a validated internet connection and publishes it as a StateFlow of
 * ConnectionState. onStart seeds the state from the active network, then registers a
 * NetworkStateCallback that writes later changes into the same flow. It then collects two
 * CounterSource flows: each badgeCount emission registers the callback if none is held, and each
 * pendingCount emission unregisters it. The networkCallback field is the state they share, and it
 * holds at most one registration.
 */
package app.net.timeouts

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import app.module3.ApiRegistry
import logging.LogTagged
import logging.Logger2
import app.network.monitor.NetworkStateCallback
import app.ui.state.ConnectionState
import app.ui.state.ConnectionStateProvider
import app.ui.state.StartableListener
import counters.CounterSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class NetworkMonitor(
    private val connectivityManagerProvider: () -> ConnectivityManager,
    private val scope: CoroutineScope,
) : ConnectionStateProvider, StartableListener, CoroutineScope by scope,
    LogTagged by Logger2("NetworkApiImpl") {

    /**
     * Resolved on first use, so the provider runs only when a query or registration first needs
     * the manager.
     */
    private val connectivityManager: ConnectivityManager by lazy {
        connectivityManagerProvider.invoke()
    }

    private var networkCallback: NetworkStateCallback? = null

    /**
     * True only when there is an active network whose capabilities report both internet and
     * validated; a null at any step gives false.
     */
    override fun isConnected(): Boolean =
        connectivityManager.activeNetwork
            ?.let { connectivityManager.getNetworkCapabilities(it) }
            ?.run {
                hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                        hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            }
            ?: false


    /**
     * Checks only the transport, not validation, so this can be true while isConnected is false.
     */
    override fun isWifiConnected(): Boolean =
        connectivityManager.activeNetwork
            ?.let { connectivityManager.getNetworkCapabilities(it) }
            ?.run {
                hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            } ?: false


    /**
     * Stays UNKNOWN until onStart runs; callback updates overwrite it afterwards.
     */
    private val connectionStateFlow: MutableStateFlow<ConnectionState> =
        MutableStateFlow(ConnectionState.UNKNOWN)


    override fun getStateFlow(): StateFlow<ConnectionState> =
        connectionStateFlow

    override fun getConnectionState(): ConnectionState = connectionStateFlow.value

    override fun onStart() {
        launch {
            // Sets the state from the current network before registering, because the callback is
            // built with this value as its starting state.
            connectionStateFlow.value =
                if (isConnected()) ConnectionState.CONNECTED else ConnectionState.DISCONNECTED

            registerNetworkCallback()

            // coroutineScope keeps the outer coroutine suspended until both collectors finish.
            coroutineScope {
                launch {
                    // Repeated emissions are no-ops while a callback is held, because of the null
                    // check in registerNetworkCallback.
                    ApiRegistry.getApi(CounterSource::class.java).badgeCount()
                        .collect { pendingCount ->
                            registerNetworkCallback()
                        }
                }
                launch {
                    ApiRegistry.getApi(CounterSource::class.java).pendingCount()
                        .collect { pendingCount ->
                            networkCallback = networkCallback?.run {
                                connectivityManager.unregisterNetworkCallback(this)
                                null
                            }

                        }
                }
            }
        }
    }

    private fun registerNetworkCallback() {
        if (networkCallback != null) return
        val networkCallback = NetworkStateCallback(connectionStateFlow.value) {
            connectionStateFlow.value = it
        }
        val builder = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        connectivityManager.registerNetworkCallback(builder.build(), networkCallback)
        this.networkCallback = networkCallback
    }
}
