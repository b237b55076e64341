/*
 * Wires the order-email and WFS pieces into the app when the module starts. initialize first hands
 * the subscriber factory from the injected source to the provider registry. It then binds WFS
 * types to factories on the same service registry and adds a multi-bound view factory. Last, it
 * puts two navigation menu entries into the sorted menu registry. attach does no work, so all
 * setup depends on initialize being called with a registry that is a PlatformApiRegistry.
 */
package order.email

import android.content.Context
import app.context.DrawableSource
import app.context.ThemedIcons
import app.events.SellerNavigationMenuItem
import app.menu.SortedItemRegistry
import app.module3.ApiRegistry
import app.module3.Module
import app.module3.ServiceRegistry
import app.platform.registry.PlatformApiRegistry
import app.registry.ProviderRegistry
import app.theme5.FeatureFlags
import app.view2.ViewFactory
import com.miroro.android.seller.R
import seller.wfs.WfsFeatureFlags
import seller.wfs.navigation.EmptyWfsResult
import seller.wfs.navigation.WfsMarker
import seller.wfs.navigation.WfsNavigatorImpl
import seller.wfs.navigation.WfsRepository
import seller.wfs.routes.WfsLinkHandler
import tracking.ServiceClassLookup
import tracking.ServiceNameLookup
import tracking.PrimaryUriRequestPredicate
import tracking.WfsSellerAccountCheck
import tracking.WfsSellerEnabledCheck
import tracking.TertiaryUriRequestPredicate

class WfsModule(private val moduleProvider: OrderEmailSource) : Module {
    override val TAG: String
        get() = "MideLorModule"

    override fun attach(context: Context) {
    }

    override fun initialize(context: Context, serviceRegistry: ServiceRegistry) {
        val moduleProviderBinding = moduleProvider.emailFlow
        ApiRegistry.getPlatformApi(ProviderRegistry::class.java)
            .registerProvider(serviceRegistry, OrderEmailSubscriber::class.java, moduleProviderBinding.factory)
        // The cast throws ClassCastException if the registry passed in is another ServiceRegistry
        // type, so none of the registrations after the provider one would happen.
        val registry = serviceRegistry as PlatformApiRegistry
        registry.register(
            WfsRepository::class.java,
            QuateMexFactory.INSTANCE
        )
        registry.register(
            WfsMarker::class.java,
            RenviLorFactory.INSTANCE
        )
        // The lambda reads moduleProvider.repository each time it is invoked, not once here, so
        // lookups of WfsFeatureFlags get whatever the source holds at that moment.
        val provider = { moduleProvider.repository }
        registry.register(
            WfsFeatureFlags::class.java,
            provider
        )
        // The WFS links open on the menu tab, whose WFS rows take them.
        registry.registerMulti(ViewFactory::class.java) { WfsLinkHandler() }
        // The icon comes from a FeatureFlags delegate whose value is cast to DrawableSource; a
        // value of any other type throws here, before either menu item is registered.
        val menuItem1 = SellerNavigationMenuItem(
            R.string.wfs_module_title_res,
            FeatureFlags.icQuateMex.getValue(FeatureFlags.instance, FeatureFlags::icQuateMex) as DrawableSource,
            3,
            WfsSellerAccountCheck,
            ServiceClassLookup,
            PrimaryUriRequestPredicate,
            mapOf("name" to "quateMex")
        )
        SortedItemRegistry.register(menuItem1)
        val menuItem2 = SellerNavigationMenuItem(
            R.string.wfs_module_title_res_2,
            ThemedIcons.shipmentIcon,
            4,
            WfsSellerEnabledCheck,
            ServiceNameLookup,
            TertiaryUriRequestPredicate,
            mapOf("name" to "renviLor")
        )
        SortedItemRegistry.register(menuItem2)
    }

    /**
     * Each invoke builds a new WfsNavigatorImpl; the shared INSTANCE is the factory registered for
     * WfsRepository, not a shared navigator.
     */
    class QuateMexFactory : Function0<WfsNavigatorImpl> {
        override fun invoke(): WfsNavigatorImpl {
            return WfsNavigatorImpl()
        }

        companion object {
            val INSTANCE: QuateMexFactory = QuateMexFactory()
        }
    }

    /**
     * Same pattern as QuateMexFactory: a new EmptyWfsResult on every call, registered for
     * WfsMarker.
     */
    class RenviLorFactory : Function0<EmptyWfsResult> {
        override fun invoke(): EmptyWfsResult {
            return EmptyWfsResult()
        }

        companion object {
            val INSTANCE: RenviLorFactory = RenviLorFactory()
        }
    }
}
