/*
 * Implements SellerDataSource by building seller-notification use cases from header maps and
 * request bodies. Most factory methods wrap their arguments; the device-registration pair adds the
 * device id from AppInfo. The class also holds the notification badge count. saveSettings fills it
 * through a coroutine launched on the injected context, and getFlow exposes it. isEnabled and
 * clearCache share the forceEnabled flag, so the order of those calls changes the result.
 */
package app.data

import seller.access.SellerAccessMessageHandler
import com.miroro.glass.seller.notifications.service.SellerGetNotificationCountResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.Logger3 as Logger
import app.model.NavigationSection
import appinfo.AppInfo
import app.module3.ApiRegistry
import app.notifications3.NotificationRepository
import seller.subscriptions.SellerCreateSubscriptionRequest
import seller.subscriptions.SellerUpdateNotificationStatusRequest
import seller.subscriptions.SellerUpdateSubscriptionRequest
import app.result.ApiError
import seller.notifications.usecase.CreateSubscriptionUseCase
import seller.notifications.usecase.GetNotificationCountUseCase
import seller.notifications.usecase.GetNotificationsUseCase
import seller.notifications.usecase.RegisterDeviceUseCase
import seller.notifications.usecase.SellerGetEventTypeUseCase
import seller.notifications.usecase.SellerUpdateNotificationStatusUseCase
import seller.notifications.usecase.UnregisterDeviceUseCase
import seller.notifications.usecase.UpdateSubscriptionUseCase
import kotlin.coroutines.CoroutineContext

class NotificationRepositoryImpl(override val coroutineContext: CoroutineContext) :
    SellerDataSource, CoroutineScope {
    /**
     * Once clearCache sets this, isEnabled returns true for the rest of this instance's life;
     * nothing shown resets it.
     */
    private var forceEnabled: Boolean = false
    /**
     * Starts at 0 and is only written by saveSettings. getFlow hands out this same mutable
     * instance, so every collector sees the same value.
     */
    private val badgeCount = MutableStateFlow(0)
    override fun createPage(
        map: LinkedHashMap<String, String>,
        s: String,
        i: Int,
        i2: Int,
    ): GetNotificationsUseCase {
        return GetNotificationsUseCase(map, s, i, i2)
    }

    override fun createRequest(map: LinkedHashMap<String, String>): SellerGetEventTypeUseCase {
        // Copies the entries into a new LinkedHashMap typed for Any values, keeping insertion
        // order, because this use case takes that map type.
        return SellerGetEventTypeUseCase(LinkedHashMap<String, Any>(map))
    }

    override fun createItems(
        map: Map<String, String>,
        s: String,
        z: Boolean,
    ): RegisterDeviceUseCase {
        // Argument order differs from this method's parameters: the flag goes first, and the
        // device id is looked up on each call.
        return RegisterDeviceUseCase(z, map, s, ApiRegistry.getPlatformApi(AppInfo::class.java).deviceId)
    }

    override fun createDetail(
        map: LinkedHashMap<String, String>,
        param: SellerUpdateNotificationStatusRequest,
    ): SellerUpdateNotificationStatusUseCase {
        return SellerUpdateNotificationStatusUseCase(LinkedHashMap<String, Any>(map), param)
    }

    override fun createSummary(
        map: LinkedHashMap<String, String>,
        param: SellerCreateSubscriptionRequest,
    ): CreateSubscriptionUseCase {
        return CreateSubscriptionUseCase(map, param)
    }

    override fun createDashboard(
        map: LinkedHashMap<String, String>,
        param: SellerUpdateSubscriptionRequest,
    ): UpdateSubscriptionUseCase {
        return UpdateSubscriptionUseCase(map, param)
    }

    override fun createCatalog(
        map: Map<String, String>,
        s: String,
        z: Boolean,
    ): UnregisterDeviceUseCase {
        // Built the same way as createItems, with the flag first and the device id read from
        // AppInfo on each call.
        return UnregisterDeviceUseCase(z, map, s, ApiRegistry.getPlatformApi(AppInfo::class.java).deviceId)
    }

    override fun isEnabled(): Boolean {
        if (forceEnabled) {
            return true
        }
        // Without an access handler, or with notification access already granted, report false
        val registryApi = ApiRegistry.findApi(SellerAccessMessageHandler::class.java)
        return !(registryApi == null || registryApi.hasResourceAccess(NavigationSection.NOTIFICATION))
    }

    override fun getFlow(): MutableStateFlow<Int> {
        return badgeCount
    }

    override fun clearCache() {
        // Clears no data; it only sets forceEnabled, which forces isEnabled to true from then on.
        forceEnabled = true
    }

    override fun saveSettings(map: Map<String, String>) {
        val registryApi = ApiRegistry.findApi(SellerAccessMessageHandler::class.java)
        // The count is fetched only when notification access is granted; otherwise the badge keeps
        // its last value.
        if (registryApi != null && registryApi.hasResourceAccess(NavigationSection.NOTIFICATION)) {
            // Launches on this scope's own context, so the call returns before the count arrives.
            launch(coroutineContext) {
                val result = GetNotificationCountUseCase(map).execute()
                if (result.isSuccess()) {
                    val data = result.data as SellerGetNotificationCountResponse
                    // A response without a count resets the badge to 0 rather than keeping the old
                    // value.
                    badgeCount.value = data.count ?: 0
                }
                // Checked separately from success; on failure the badge is left unchanged and only
                // the error is logged.
                if (result.isFailure()) {
                    Logger.log(
                        "menuActionItemViewDelegate",
                        (result.error as ApiError).toString(),
                        null
                    )
                }
            }
        }
    }

    override fun getConfig(): NotificationRepository {
        // A new instance is returned on each call, so callers do not share one.
        return NotificationRepository()
    }
}
