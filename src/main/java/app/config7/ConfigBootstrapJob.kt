package app.config7

import android.os.Build
import apollo.network.CoroutineCatching
import app.config2.BootstrapConfigProvider
import app.module3.ApiRegistry
import app.ui.state.CacheServiceApi
import glass.platform.config.service.BootstrapRequest
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the coroutine that requests the bootstrap configuration and hands the response to
 * [callback]; on an exception the callback receives null instead.
 */
fun configBootstrapJob(
    store: RemoteConfigClient,
    callback: RemoteConfigClient.ConfigResultCallback,
    endpoint: String?,
    request: BootstrapRequest
): suspend CoroutineScope.() -> Unit = {
    CoroutineCatching.runCatchingSuspend(
        {
            val service = ApiRegistry.getPlatformApi(CacheServiceApi::class.java)
                .createService(store.serviceConfig, null)
            // The registration flag is read once, so both branches see the same provider state for
            // this request.
            val isRegistered = BootstrapConfigProvider.getBootstrapConfig().isBootstrapNoBodyEnabled
            // Posts the full request unless the provider reports registration, then a GET is used
            val response = if (!isRegistered) {
                val installId = BootstrapConfigProvider.getBootstrapConfig().bootstrapFilterType
                val headers = mapOf("x-o-sdk" to Build.VERSION.SDK_INT.toString())
                // Unregistered clients send the full request body; the header carries the device
                // SDK level, for example "34".
                service.postBootstrap(request, endpoint, installId, headers)
            } else {
                val installId = BootstrapConfigProvider.getBootstrapConfig().bootstrapFilterType
                // Registered clients send no request body, only the endpoint, install id and SDK
                // header.
                service.fetchBootstrap(endpoint, installId, mapOf("x-o-sdk" to Build.VERSION.SDK_INT.toString()))
            }
            // The callback receives the response here, or null from the failure handler, never
            // both for one run.
            store.deliverResult(callback, response)
        },
        { store.deliverResult(callback, null) }
    )
}
