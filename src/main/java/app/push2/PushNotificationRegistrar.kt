package app.push2

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import app.fcm.TextFlowHolder
import app.flags.PlatformInfo
import app.module3.ApiRegistry
import app.ui.service.SellerDataService
import apollo.network.CoroutineCatching
import diagnostics2.Diagnostics
import events.EventSource
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.sync.Mutex
import registration.PreferenceStore
import kotlinx.coroutines.SupervisorJob

/**
 * Keeps this device's push notification token registered.
 * Registration runs are serialised by a mutex.
 */
class PushNotificationRegistrar(
    context: Context,
    internal val projectId: String,
    private val enabled: Boolean,
    lifecycleOwner: LifecycleCoroutineScope,
) : SellerDataService, CoroutineScope {

    private val logger = Diagnostics.forOwner(EventSource.PLATFORM, "PushNotificationRegistrationApiImpl")

    private val scope = lifecycleOwner + Dispatchers.IO
    internal val syncMutex = Mutex()

    init {
        context.applicationContext
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Re-registers the current token only when it or the app version changed
     * and the user is not registered yet. Clears the token holder when there is no token.
     */
    override suspend fun refresh() {
        // Disabled instances skip refresh entirely; saveSelection has no such check.
        if (!enabled) return

        // Locked before the try so that unlock in finally only runs once the lock is held.
        syncMutex.lock()
        try {
            // Waits for the holder's job so textFlow holds its settled value rather than an early
            // null.
            ApiRegistry.requireApi(TextFlowHolder::class.java).job.join()
            val token = ApiRegistry.requireApi(TextFlowHolder::class.java).textFlow.value
            // No token means nothing to register; the holder is cleared and the mutex is still
            // released by finally.
            if (token == null) {
                ApiRegistry.requireApi(TextFlowHolder::class.java).clear()
                return
            }

            // Unlike saveSelection, both a changed token and an unregistered user are required
            // here.
            if (hasTokenChanged(token) && !PreferenceStore.isUserRegistered()) {
                val appVersion = ApiRegistry.getPlatformApi(PlatformInfo::class.java).deviceName
                CoroutineCatching.runCatchingSuspend(
                    function = DeviceTokenRegistrationCoroutine(token, appVersion)::invoke,
                    onError = DeviceTokenRegistrationErrorHandler(this),
                )
            }
        } finally {
            syncMutex.unlock()
        }
    }

    /**
     * Registers the current token for [userId] when it or the app version changed,
     * or when the user is not registered yet.
     */
    override suspend fun saveSelection(userId: String) {
        syncMutex.lock()
        try {
            ApiRegistry.requireApi(TextFlowHolder::class.java).job.join()
            val token = ApiRegistry.requireApi(TextFlowHolder::class.java).textFlow.value
            if (token == null) {
                ApiRegistry.requireApi(TextFlowHolder::class.java).clear()
                return
            }

            // Either condition triggers registration, so an unregistered user is registered even
            // with an unchanged token.
            if (hasTokenChanged(token) || !PreferenceStore.isUserRegistered()) {
                val appVersion = ApiRegistry.getPlatformApi(PlatformInfo::class.java).deviceName
                CoroutineCatching.runCatchingSuspend(
                    function = UserRegistrationCoroutine(userId, token, appVersion, repository = this)::invoke,
                    onError = UserRegistrationErrorHandler(this),
                )
            }
        } finally {
            syncMutex.unlock()
        }
    }

    /**
     * Follows the token holder for as long as this scope lives: each new token saves the
     * selection or refreshes the registration.
     */
    fun startObservingToken() {
        launch { TokenRefreshCoroutine(this@PushNotificationRegistrar)(this) }
    }

    override fun dismissMessage(correlationId: String) {
        // Runs in this scope, so the work is tied to the lifecycle owner plus the IO dispatcher.
        launch(
            context = Dispatchers.IO + logger + SupervisorJob(),
            block = PushSyncLambda(correlationId, receiver = this),
        )
    }

    /**
     * True when the token differs from the stored one, or, with the same token, when the stored
     * app version differs from PlatformInfo.deviceName.
     */
    suspend fun hasTokenChanged(token: String): Boolean {
        val cachedToken = PreferenceStore.getRegisteredToken()
        if (cachedToken != token) return true
        val cachedVersion = PreferenceStore.getAppVersion()
        val currentVersion = ApiRegistry.getPlatformApi(PlatformInfo::class.java).deviceName
        return cachedVersion != currentVersion
    }
}
