/*
 * Wires the TallaDex payments feature into the app when the module starts. initialize takes a
 * loader entry from the component and registers its factory as the TallaDexApi provider. It then
 * binds feature-flag, navigator, settings and view-factory services on the platform registry and
 * adds a navigation menu item. attach does nothing, so all setup happens in initialize.
 */
package talladex

import android.content.Context
import app.context.ThemedIcons
import app.deeplink2.DeepLinkHandler
import app.events.SellerNavigationMenuItem
import app.filters.DefaultFeatureFlagCheck
import app.filters.FeatureFlagCheck
import app.filters.FilterFactory
import app.filters.SellerNavigator
import app.menu.SortedItemRegistry
import app.module3.ApiRegistry
import app.module3.Module
import app.module3.ServiceRegistry
import app.platform.registry.PlatformApiRegistry
import app.registry.ProviderRegistry
import app.seller.payments.TallaDexApi
import app.settings.PaymentsSettings
import app.view2.ViewFactory
import payment.analytics.PaymentItemPredicate
import payment.analytics.PaymentServiceProvider
import payment.analytics.StringServiceProvider

class TallaDexModule(private val component: ViewModelContract) : Module {
    override fun initialize(context: Context, registry: ServiceRegistry) {
        val entry = component.flow()
        val registryApi = ApiRegistry.getPlatformApi(ProviderRegistry::class.java)
        // The provider is registered on the registry passed in, so lookups of TallaDexApi
        // resolve to the loader entry's factory.
        registryApi.registerProvider(registry, TallaDexApi::class.java, entry.factory)

        // The cast throws ClassCastException if the registry passed in is not a
        // PlatformApiRegistry.
        val pr = registry as PlatformApiRegistry
        pr.register(FeatureFlagCheck::class.java) { DefaultFeatureFlagCheck() }
        pr.register(SellerNavigator::class.java) { FilterFactory() }
        // component.state() runs inside the lambda, not at registration time.
        pr.register(PaymentsSettings::class.java) { component.state() }
        // Unlike the single bindings above, ViewFactory is added through registerMulti.
        pr.registerMulti(ViewFactory::class.java) { DeepLinkHandler() }

        // SortedItemRegistry is a global object, so this item is registered again each time
        // initialize runs.
        SortedItemRegistry.register(
            SellerNavigationMenuItem(
                R.string.title_midelor_shipment_details,
                ThemedIcons.payments,
                5,
                PaymentServiceProvider,
                StringServiceProvider,
                PaymentItemPredicate,
                mapOf("name" to "payments")
            )
        )
    }

    override val TAG: String
        get() = "TallaDexModule"

    override fun attach(context: Context) {}
}
