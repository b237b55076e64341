package app.config7

import android.content.Context
import app.config.api.AuthStateEvent
import app.config.api.ExpoConfigRepository
import app.config2.BootstrapConfigProvider
import app.expo.PreviewState
import app.inappmessaging2.BootstrapApi
import app.inappmessaging2.InAppMessageProvider
import app.module3.ApiRegistry
import app.registry.TypedProvider
import glass.platform.config.api.data.ExpoData
import glass.platform.config.service.BootstrapRequest
import glass.platform.config.service.BootstrapResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger3
import retrofit2.Response

/**
 * The remote config client: requests the bootstrap config, applies its values to the config
 * store ([EventSink]) and its expo data to the preview state, and keeps both in the file cache
 * (values under [cacheName], expo data under "expo") for the next start.
 *
 * @param clientProvider Describes the device that asks, sent in each request body.
 * @param scope Runs the requests.
 */
class RemoteConfigClient(
    val context: Context,
    private val clientProvider: () -> DeviceDescriptor,
    val cacheName: String,
    private val scope: CoroutineScope
) : AuthStateEvent {
    /** Receives whether a bootstrap response was applied. */
    interface ConfigResultCallback {
        fun onResult(value: Boolean)
    }

    /** A callback that a suspended sync waits on. */
    interface Callback : ConfigResultCallback

    /** Id of the config values held, sent back to the server with each request. */
    @Volatile
    var ccmCid: Int = 0

    val configSourceState = MutableStateFlow(AuthStateEvent.ConfigSource.NONE)

    /** Provider of the bootstrap service, as QuimbyModule registers it. */
    val serviceConfig: TypedProvider<BootstrapApi>
        get() = ApiRegistry.requireApi(InAppMessageProvider::class.java)

    private var lastSyncMillis = 0L
    private val forcedSyncMillis = ArrayDeque<Long>()

    override suspend fun sync(previewDirectives: String?, force: Boolean): Boolean {
        if (!claimSync(force, System.currentTimeMillis())) {
            Logger3.debug(LogTags.tagFor("ConfigStore"), "sync skipped (force=$force)")
            return false
        }
        val request = BootstrapRequest(clientProvider(), ccmCid)
        return suspendCancellableCoroutine { continuation ->
            scope.launch(block = configBootstrapJob(this, BooleanResumeCallback(continuation), previewDirectives, request))
        }
    }

    /**
     * A plain sync runs once the refresh rate has passed since the last one; a forced sync runs
     * while fewer than the allowed forced syncs took place in the last hour.
     */
    @Synchronized
    private fun claimSync(force: Boolean, now: Long): Boolean {
        val config = BootstrapConfigProvider.getBootstrapConfig()
        if (force) {
            while (forcedSyncMillis.isNotEmpty() && now - forcedSyncMillis.first() >= HOUR_MILLIS) {
                forcedSyncMillis.removeFirst()
            }
            if (forcedSyncMillis.size >= config.maxForceRefreshesPerHour) return false
            forcedSyncMillis.addLast(now)
        } else if (lastSyncMillis != 0L && now - lastSyncMillis < config.configRefreshRate) {
            return false
        }
        lastSyncMillis = now
        return true
    }

    /**
     * Applies the body of a successful [response] and tells [callback] whether it did; a failed
     * request ([response] null) or an error status leaves the current config in place.
     */
    fun deliverResult(callback: ConfigResultCallback, response: Response<BootstrapResponse>?) {
        val body = response?.takeIf { it.isSuccessful }?.body()
        if (body == null) {
            Logger3.error(LogTags.tagFor("ConfigStore"), "bootstrap failed: ${response?.code()}", null)
            callback.onResult(false)
            return
        }
        body.configs?.let { configs ->
            ConfigFileCache.saveDataToCache(context, cacheName, configs, Map::class.java)
            ccmCid = when (val value = configs["config.ccm_cid"]) {
                is Number -> value.toInt()
                is String -> value.hashCode()
                else -> 0
            }
            ApiRegistry.getPlatformApi(EventSink::class.java).track(configs)
            configSourceState.value = AuthStateEvent.ConfigSource.REMOTE
        }
        body.expo?.let { expo ->
            ConfigFileCache.saveDataToCache(context, "expo", expo, ExpoData::class.java)
            (ApiRegistry.getApi(ExpoConfigRepository::class.java) as PreviewState).updateExpoData(expo)
        }
        callback.onResult(true)
    }

    private companion object {
        const val HOUR_MILLIS = 3_600_000L
    }
}
