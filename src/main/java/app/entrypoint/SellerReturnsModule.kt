/*
 * Wires up the seller returns feature at startup. initialize gets an entry point from the supplied
 * provider and registers its factory with the platform ProviderRegistry. It then registers four
 * factory objects against their interface types, and adds a returns item to the seller navigation
 * menu. Each nested object is a zero-argument function type, and every invoke builds a new
 * instance. attach does nothing, so all setup happens in initialize.
 */
package app.entrypoint

import android.content.Context
import app.actions.DispatchActionHandler
import app.context.ThemedIcons
import app.events.SellerNavigationMenuItem
import app.menu.SortedItemRegistry
import app.module3.ApiRegistry
import app.module3.Module
import app.module3.ServiceRegistry
import app.orders.util.DefaultServiceProvider
import app.orders.util.IsFilterResultCheck
import app.orders.util.ParseFilterDeepLink
import app.platform.registry.PlatformApiRegistry
import app.registry.ProviderRegistry
import app.returns2.FeatureFlags
import app.returns2.FeatureFlagsImpl
import app.returns2.ReturnsNavigator
import app.returns2.ReturnsNavigatorImpl
import app.view2.ViewFactory
import com.miroro.android.seller.R
import seller.returns.ReturnsTrackerModel
import seller.returns.SellerReturnsConfigImpl

/**
 * Module definition for the seller returns feature.
 */
class SellerReturnsModule(val component: EntryPointProvider) : Module {

    override val TAG = "SellerReturnsModule"

    /**
     * Intentionally empty: no work is needed before initialize.
     */
    override fun attach(context: Context) {}

    override fun initialize(context: Context, registry: ServiceRegistry) {
        // The entry point comes from the constructor's provider, so its factory is whatever that
        // component supplies.
        val entryPoint = component.provide()
        // The provider registry is looked up statically through ApiRegistry, not through the
        // registry passed in.
        val platformRegistry = ApiRegistry.getPlatformApi(ProviderRegistry::class.java)

        // Register the returns EntryPoint
        platformRegistry.registerProvider(registry, EntryPoint::class.java, entryPoint.factory)

        // Register the feature factories
        (registry as PlatformApiRegistry).apply {
            // FeatureFlags
            register(FeatureFlags::class.java, ReturnsDetailFactory)

            // ReturnsNavigator
            register(ReturnsNavigator::class.java, ReturnsListFactory)

            // ReturnsTrackerModel requests get a SellerReturnsConfigImpl built with the argument
            // 0.
            register(ReturnsTrackerModel::class.java, ReturnsFormFactory)

            // ViewFactory goes through registerMulti rather than register, unlike the three
            // bindings above; the cast above throws ClassCastException unless the registry is a
            // PlatformApiRegistry.
            registerMulti(ViewFactory::class.java, ReturnsStatusFactory)
        }

        // Add the returns navigation menu item
        SortedItemRegistry.register(
            SellerNavigationMenuItem(
                name = R.string.seller_returns_module_title_resource_id,
                icon = ThemedIcons.printerIcon,
                order = 2,
                isEnabled = DefaultServiceProvider,
                navigationGraph = ParseFilterDeepLink,
                canHandleLink = IsFilterResultCheck,
                commonAnalyticsMap = mapOf("name" to "returns")
            )
        )
    }

    /**
     * Bound to FeatureFlags, and builds a FeatureFlagsImpl.
     */
    object ReturnsDetailFactory : () -> FeatureFlagsImpl {
        override fun invoke(): FeatureFlagsImpl {
            return FeatureFlagsImpl()
        }
    }

    /**
     * Bound to ReturnsNavigator, and builds a ReturnsNavigatorImpl.
     */
    object ReturnsListFactory : () -> ReturnsNavigatorImpl {
        override fun invoke(): ReturnsNavigatorImpl {
            return ReturnsNavigatorImpl()
        }
    }

    /**
     * Bound to ReturnsTrackerModel; every instance starts with the constructor argument 0.
     */
    object ReturnsFormFactory : () -> SellerReturnsConfigImpl {
        override fun invoke(): SellerReturnsConfigImpl {
            return SellerReturnsConfigImpl(0)
        }
    }

    /**
     * Bound to ViewFactory through registerMulti, and builds a DispatchActionHandler.
     */
    object ReturnsStatusFactory : () -> DispatchActionHandler {
        override fun invoke(): DispatchActionHandler {
            return DispatchActionHandler()
        }
    }
}
