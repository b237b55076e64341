/*
 * Wires a seller app's account feature into the platform when the module is initialized. attach
 * does nothing. initialize first registers the customer-details factory taken from the injected
 * CustomerDetailsProvider. It then treats the registry as a PlatformApiRegistry and binds each
 * settings, service and navigation interface to a factory lambda. Two lazy values let pairs of
 * interfaces share one config object. Finally it adds account and help entries to the seller
 * navigation menu through SortedItemRegistry.
 */
package auth.customer

import android.content.Context
import app.account.tracking.AccountIdProvider
import app.account.tracking.AccountTokenProvider
import app.account.tracking.SupportedTypeFilter
import app.account.tracking.TrueProvider
import app.account.tracking.TrueSupplier
import app.context.ThemedIcons
import app.dashboard.AccountDashboardNavigator
import app.dashboard.DashboardNavigator
import app.events.SellerNavigationMenuItem
import app.handler.FeatureLaunchHandler
import app.menu.SortedItemRegistry
import app.module3.ApiRegistry
import app.module3.Module
import app.module3.ServiceRegistry
import app.platform.registry.PlatformApiRegistry
import app.registry.ProviderRegistry
import app.veldatia.SellerAccountConfig
import app.veldatia.TelemetryComponent
import app.view2.ViewFactory
import authconfig.AuthConfig
import authconfig.AuthCustomization
import otpconfig.OtpScreenResources
import stepup.HeaderConfig
import signupconfig.SignUpFeatureConfig
import signupconfig.SignUpTextConfig
import seller.contracts.DelegatingSellerAppConfig
import seller.contracts.SellerAppConfig
import seller.contracts.SellerAppService
import seller.contracts.SellerDataRepository

class SellerAccountModule(private val component: CustomerDetailsProvider) :
    Module {
    override val TAG = "SellerAccountModule"

    /**
     * All registration happens in initialize, so no setup depends on attach having run.
     */
    override fun attach(context: Context) {
    }

    override fun initialize(context: Context, registry: ServiceRegistry) {
        // Only the factory half of the pair is handed to the provider registry, as the
        // CustomerDetails2 provider.
        val (customerDetails, customerDetailsType) = component.customerDetailsSource().let { it.factory to it.type }
        ApiRegistry.getPlatformApi(ProviderRegistry::class.java)
            .registerProvider(registry, CustomerDetails2::class.java, customerDetails)

        // A ServiceRegistry that is not a PlatformApiRegistry throws ClassCastException here,
        // before any of the registrations below. After this line, registry is smart-cast for the
        // register calls that follow.
        registry as PlatformApiRegistry
        // The auth component of the customer-style sign-in flows and their settings (FeatureConfig),
        // platform apis, are registered by the platform's seller sign-in module (CalviTraModule).
        // The dashboard's profile action opens this feature's account screen.
        registry.register(DashboardNavigator::class.java) { AccountDashboardNavigator() }
        // The create-account screens' and the code screen's settings.
        val signUpConfig = lazy { SellerSignUpConfig() }
        // Both lambdas read the same lazy, so at most one SellerSignUpConfig is built. Whichever
        // interface is resolved first creates it, and the other receives that same instance.
        registry.register(SignUpFeatureConfig::class.java) { signUpConfig.value }
        registry.register(SignUpTextConfig::class.java) { signUpConfig.value }
        val authConfig = lazy { SellerAuthConfig() }
        // The same sharing applies here: AuthConfig and AuthCustomization resolve to a single
        // SellerAuthConfig.
        registry.register(AuthConfig::class.java) { authConfig.value }
        registry.register(AuthCustomization::class.java) { authConfig.value }
        // Unlike the shared pairs above, this lambda and the ones below build a new object each
        // time they are invoked.
        registry.register(OtpScreenResources::class.java) { SellerOtpScreenResources() }
        registry.register(HeaderConfig::class.java) { SellerHeaderConfig() }
        registry.register(SellerAppService::class.java) {
            SellerDataRepository()
        }
        registry.register(SellerAppConfig::class.java) {
            DelegatingSellerAppConfig()
        }
        registry.register(TelemetryComponent::class.java) {
            SellerAccountConfig(0)
        }
        // This is added through registerMulti, not register, unlike every other binding in this
        // method.
        registry.registerMulti(ViewFactory::class.java) {
            FeatureLaunchHandler()
        }
        // The account entry passes all seven arguments by position, including its analytics map.
        SortedItemRegistry.register(
            SellerNavigationMenuItem(
                R.string.account, ThemedIcons.checkCircleIcon, 7, TrueSupplier,
                AccountTokenProvider, SupportedTypeFilter, mapOf("name" to  "account")
            )
        )
        // The help entry leaves the sixth parameter at its default value
        SortedItemRegistry.register(
            SellerNavigationMenuItem(
                R.string.help, ThemedIcons.infoCircleIcon, 6, TrueProvider,
                AccountIdProvider, commonAnalyticsMap = mapOf("name" to  "help")
            )
        )
    }
}
