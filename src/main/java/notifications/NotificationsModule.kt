/*
 * Registers the notifications API, the feedback repository and the actions feature provider when
 * this lifecycle module is initialized. NotificationsApiImpl is built from the injected store and
 * this module's lifecycle scope.
 */
package notifications

import android.content.Context
import androidx.lifecycle.lifecycleScope
import app.feedback3.ActionsFeature
import app.feedback3.FeedbackRepository
import notificationsapi.NotificationsApi
import app.module3.ApiRegistry
import app.module3.LifecycleModule
import app.module3.ServiceRegistry
import app.registry.ProviderRegistry
import app.platform.registry.PlatformApiRegistry

class NotificationsModule(private val settings: NotificationStore) : LifecycleModule() {

    override val TAG: String
        get() = "NotificationsModule"

    override fun initialize(
        context: Context,
        registry: ServiceRegistry,
    ) {
        // Base setup runs first. After that, the registry must be a PlatformApiRegistry, or the
        // cast on the next registration throws ClassCastException.
        super.initialize(context, registry)
        (registry as PlatformApiRegistry).register(NotificationsApi::class.java) {
            // Feedback sending launched by the implementation runs in this module's
            // lifecycleScope, so it is cancelled together with that lifecycle.
            NotificationsApiImpl(
                context,
                NotificationIntentKt(),
                LifecycleScopeHolder(lifecycleScope),
                settings,
            )
        }
        registry.register(FeedbackRepository::class.java) {
            FeedbackRepository()
        }
        // The actions feature is registered through the provider registry fetched from
        // ApiRegistry, not directly on the given registry.
        ApiRegistry.getPlatformApi(ProviderRegistry::class.java).also {
            it.registerProvider(registry, ActionsFeature::class.java) {
                ActionsFeature()
            }
        }
    }

}
