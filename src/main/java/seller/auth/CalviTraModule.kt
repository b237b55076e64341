/*
 * Wires the seller auth feature into the service registry and starts a session refresh once
 * attached. initialize registers a redirect provider, then binds each interface to a factory
 * lambda. attach looks up CalviTraService and calls refreshSession. One lazily built auth
 * component is shared by the AuthComponent, AuthStateProvider, FeatureConfig and
 * PhoneCollectorState bindings.
 */
package seller.auth

import android.app.Application
import android.content.Context
import androidx.lifecycle.lifecycleScope
import app.auth.factory.SupportConfigHolder
import app.auth.listeners.PasskeyActions
import app.auth.listeners.PasskeyActionsImpl
import app.auth.nav.PhoneCollectorState
import app.auth.nav.PhoneCollectorStateImpl
import app.auth2.AuthComponent
import app.auth2.AuthComponentImpl
import app.auth2.AuthFeatureConfig
import app.di.service.FeatureConfig
import app.cache2.PageCache
import app.dorreria.ui.DorreRiaApi
import app.dorreria.ui.DorreRiaApiImpl
import app.model2.AccountSummary2
import app.model2.PhoneCollectorCopy
import app.phone.format.PhoneInputState
import app.phone.format.PhoneInputStateImpl
import app.module3.ApiRegistry
import app.module3.LifecycleModule
import app.module3.ServiceRegistry
import app.platform.registry.PlatformApiRegistry as ModuleRegistry
import app.registry.ProviderRegistry
import app.seller.auth.InternalCalviTraApiImpl
import app.seller.auth.CalviTraApiImpl
import app.seller.auth.CalviTraDelegate
import app.seller.auth.CalviTraService
import app.seller.auth.SellerSessionStore
import app.sources.SellerAccountDataSource
import app.sources.SellerDataSource
import app.calvitra.CalviTraSettings
import app.calvitra.CalviTraSettingsImpl
import app.fenmelix.CalviTraDeepLinkHandler
import app.view2.ViewFactory
import auth.stepup.StepUpLayoutState
import auth.stepup.StepUpLayoutStateImpl
import auth.stepup.StepUpState
import auth.stepup.StepUpStateImpl
import authstate.AuthStateProvider
import home.ScreenViewModel

class CalviTraModule(val authProvider: SupportConfigHolder) : LifecycleModule() {

    /**
     * Registers the seller auth bindings; runs before attach(), which relies on CalviTraService
     * being registered here.
     */
    override fun initialize(context: Context, registry: ServiceRegistry) {
        // The base class setup runs before any binding is added here.
        super.initialize(context, registry)

        val config = authProvider.configProvider

        val providerRegistryDep = ApiRegistry.getPlatformApi(ProviderRegistry::class.java)
        // RedirectProvider gets the factory held by authProvider's configProvider, registered
        // through the platform ProviderRegistry.
        providerRegistryDep.registerProvider(
            registry,
            RedirectProvider::class.java,
            config.factory
        )

        // This cast throws ClassCastException if the registry passed in is not a
        // PlatformApiRegistry.
        val moduleRegistry = registry as ModuleRegistry
        moduleRegistry.register(SellerSessionStore::class.java) {
            // The delegate is given the absolute path of the app's cache directory.
            CalviTraDelegate(context.cacheDir.absolutePath)
        }
        moduleRegistry.register(ScreenViewModel::class.java) {
            CalviTraApiImpl()
        }

        moduleRegistry.register(CalviTraService::class.java) {
            // The service receives this module's lifecycleScope, so its coroutines follow the
            // module's lifecycle, and it also receives a PageCache built from the same context.
            InternalCalviTraApiImpl(
                this@CalviTraModule.lifecycleScope,
                PageCache(context)
            )
        }
        moduleRegistry.registerMulti(ViewFactory::class.java){
            CalviTraDeepLinkHandler()
        }
        moduleRegistry.register(CalviTraSettings::class.java) {
            CalviTraSettingsImpl(0)
        }
        moduleRegistry.register(SellerDataSource::class.java) {
            SellerAccountDataSource(context)
        }
        // The auth component of the customer-style sign-in flows, and their settings.
        val authComponent = lazy { AuthComponentImpl(context.applicationContext as Application) }
        moduleRegistry.register(AuthComponent::class.java) { authComponent.value }
        moduleRegistry.register(AuthStateProvider::class.java) { authComponent.value }
        moduleRegistry.register(FeatureConfig::class.java) {
            // Both lambdas query the component on each call, so FeatureConfig reports the current
            // trust and sign-in status rather than values captured at registration.
            AuthFeatureConfig(sessionTrusted = { authComponent.value.isPhoneSessionTrusted() }, signedIn = { authComponent.value.isSignedIn() })
        }
        // What the identity screens look up beside the component: their settings and layout
        // values, the passkey sign-in, the phone collector and the verification flow's link.
        moduleRegistry.register(StepUpState::class.java) { StepUpStateImpl() }
        moduleRegistry.register(StepUpLayoutState::class.java) { StepUpLayoutStateImpl() }
        moduleRegistry.register(PasskeyActions::class.java) { PasskeyActionsImpl() }
        moduleRegistry.register(DorreRiaApi::class.java) { DorreRiaApiImpl() }
        moduleRegistry.register(PhoneInputState::class.java) { PhoneInputStateImpl() }
        moduleRegistry.register(AccountSummary2::class.java) { PhoneCollectorCopy() }
        // The status lambda likewise asks the shared component each time it is invoked.
        moduleRegistry.register(PhoneCollectorState::class.java) { PhoneCollectorStateImpl { authComponent.value.phoneCollectorStatus() } }
    }

    /**
     * A fixed name is returned on every read.
     */
    override val TAG: String get() = "CalviTraModule"

    override fun attach(context: Context) {
        super.attach(context)

        // Fails unless initialize() has already registered CalviTraService.
        ApiRegistry.requireApi(CalviTraService::class.java).refreshSession()
    }
}
