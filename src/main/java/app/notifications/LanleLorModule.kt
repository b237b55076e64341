/*
 * Registers the notification feature's services with the platform registry when the module is
 * initialized, and acts as the coroutine scope for work those services run. initialize calls the
 * base initialize, registers factories for the dashboard repository, the data source, the status
 * action and the link handler, and passes the binding's factory to the provider registry for
 * SellerFeatureModule. The coroutine context is built lazily on first read. It combines a
 * SupervisorJob, the IO dispatcher and a diagnostics element, so one failing child coroutine does
 * not cancel the others.
 */
package app.notifications

import android.content.Context
import app.data.DashboardRepository
import app.data.NotificationRepositoryImpl
import app.data.SellerDataSource
import events.EventSource
import app.module3.ApiRegistry
import app.module3.LifecycleModule
import app.module3.ServiceRegistry
import app.registry.ProviderRegistry
import app.seller.notifications.SellerNotificationSettings
import app.seller.notifications.SellerNotificationSettingsImpl
import app.platform.registry.PlatformApiRegistry
import app.view2.ViewFactory
import seller.notifications.settings.UpdateNotificationStatusAction
import diagnostics2.Diagnostics
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class LanleLorModule constructor(val config: SellerFeatureProvider) : LifecycleModule(), CoroutineScope {

    private val sellerCentralScope = lazy {
        SupervisorJob() +
            Dispatchers.IO +
            Diagnostics.forComponent(
                this,
                owner = EventSource.SELLERCENTER,
                "LanleLorModule"
            )
    }

    private val platformScope = lazy {
        Diagnostics.forComponent(
            this,
            owner = EventSource.PLATFORM,
            "LanleLorModule"
        )
    }

    override fun initialize(context: Context, registry: ServiceRegistry) {
        super.initialize(context, registry)
        // The cast throws ClassCastException if the registry passed in is not a
        // PlatformApiRegistry.
        val platformRegistry = registry as PlatformApiRegistry
        platformRegistry.register(DashboardRepository::class.java) { NotificationsManager() }
        // The factory reads the module's coroutine context when it runs, so the first read builds
        // the lazy scope.
        platformRegistry.register(SellerDataSource::class.java) { NotificationRepositoryImpl(coroutineContext) }
        // Status changes of notification cards (read/unread) go through this action.
        platformRegistry.register(UpdateNotificationStatusAction::class.java) { UpdateNotificationStatusAction() }
        // seller/notifications links open the in-app notifications screen.
        platformRegistry.registerMulti(ViewFactory::class.java) { NotificationsLinkHandler() }

        // The provider registry is looked up from ApiRegistry, but the registration is made
        // against the registry passed to initialize.
        config.bindings.let { binding ->
            val providerRegistry = ApiRegistry.getPlatformApi(
                ProviderRegistry::class.java
            )

            providerRegistry.registerProvider(
                registry,
                SellerFeatureModule::class.java,
                binding.factory
            )
        }

        platformRegistry.register(SellerNotificationSettings::class.java) { SellerNotificationSettingsImpl(0) }
        platformRegistry.register(SellerNotificationSettings::class.java) { config.getService() }
    }

    /**
     * Each read returns the same lazily built context, so every coroutine launched on this module
     * shares one SupervisorJob.
     */
    override val coroutineContext: CoroutineContext
        get() = sellerCentralScope.value

    override val TAG: String get() = "LanleLorModule"
}
