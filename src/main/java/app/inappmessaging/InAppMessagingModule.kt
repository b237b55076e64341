/*
 * Registers the in-app messaging services and rule sources with the platform registry in
 * initialize, then starts the rules engine wrapper in attach. ShowStateSource and
 * MessageRulesEngineWrapper sit behind Kotlin lazy values, so both registrations share one source
 * instance. Services needing a coroutine scope get the module's lifecycleScope.
 */
package app.inappmessaging

import android.content.Context
import app.callout.CalloutStore
import app.iam.flags.IamFeatureFlags
import app.iam.flags.RemoteIamFeatureFlags
import app.message.HighlightService
import app.message.MessageListener
import app.module3.ApiRegistry
import app.module3.LifecycleModule
import app.module3.ServiceRegistry
import app.fendefen.OverlayLifecycleDelegate
import app.fendefen.OverlayLifecycleListener
import app.fendefen.OverlayStateHolder
import app.fendefen.OverlayTracker
import app.platform.registry.PlatformApiRegistry
import app.rules.ArbitrationEngineRuleProvider
import app.rules.BottomSheetShowRuleProvider
import app.rules.CalloutShowRuleProvider
import app.rules.CurrentActivityRuleProvider
import appstate.DisplayStateTracker
import app.rules.DeeplinkBlockingRuleProvider
import app.rules.DeferredActivityRuleProvider
import app.rules.DialogShowRuleProvider
import app.rules.MarketingShowRuleProvider
import app.rules.PageAllowRuleProvider
import pages.PageTracker
import app.rules.PageDenyRuleProvider
import app.rules.PageLoadPriorityRuleProvider
import app.rules.RequiredCalloutShowRuleProvider
import app.rules.SnackBarShowRuleProvider
import app.rules2.RuleSource
import app.state.pair.ThemeCallbacksHolder
import glass.platform.inappmessaging.instrumentation.AppMessagingInstrumentationApiImpl
import glass.platform.inappmessaging.rules.DeferredBottomSheetRuleProvider
import androidx.lifecycle.lifecycleScope

class InAppMessagingModule : LifecycleModule() {
    override val TAG: String get() = "InAppMessagingModule"

    override fun initialize(applicationContext: Context, apiRegistry: ServiceRegistry) {
        super.initialize(applicationContext, apiRegistry)
        // Precondition: the passed registry must be a PlatformApiRegistry, or this cast throws
        // ClassCastException before anything is registered.
        val registry = apiRegistry as PlatformApiRegistry
        // The module's lifecycleScope cancels coroutines launched in it when the module's
        // lifecycle is destroyed.
        registry.register(HighlightService::class.java) { InAppMessagingManager(this.lifecycleScope) }
        registry.register(InAppState::class.java, { InAppStateImpl() })
        registry.register(PageTracker::class.java, { PageTracker() })
        registry.register(DisplayStateTracker::class.java, { DisplayStateTracker() })
        registry.register(MessageListener::class.java, { NoOpListener() })

        registry.register(IamFeatureFlags::class.java, { RemoteIamFeatureFlags(true, true, true, 0) })

        // One shared source backs both the rules engine wrapper and its own registration
        val messageEventSource = lazy {
            // Built on first read only; Kotlin's default synchronized lazy keeps it to one
            // instance even under concurrent first access.
            ShowStateSource(
                this.lifecycleScope
            )
        }
        // The wrapper is built once, on first read, and that read also creates the shared source.
        val showCalloutPlugin = lazy(LazyInAppServiceFactory(messageEventSource))
        // Returns the same wrapper on every call, whatever the registry itself caches.
        registry.register(MessageRulesEngineWrapper::class.java, LazyServiceGetter(showCalloutPlugin))

        // Same lazy, so a direct ShowStateSource lookup gets the instance the wrapper holds.
        registry.register(ShowStateSource::class.java, LazyProviderGetter(messageEventSource))
        // Each invocation makes a new CalloutStore from applicationContext, unlike the shared lazy
        // services.
        registry.register(CalloutStore::class.java, ContextServiceFactory(applicationContext))
        registry.register(OverlayLifecycleListener::class.java, {AppMessagingInstrumentationApiImpl()} )
        registry.register(OverlayTracker::class.java, { OverlayTracker(this.lifecycleScope ) } )
        registry.register(OverlayStateHolder::class.java, { OverlayStateHolder() })
        // Fourteen RuleSource providers follow, each added through registerMulti as a factory that
        // creates a new provider.
        registry.registerMulti(RuleSource::class.java, {CurrentActivityRuleProvider()})
        registry.registerMulti(RuleSource::class.java, {BottomSheetShowRuleProvider()})
        registry.registerMulti(RuleSource::class.java, {DialogShowRuleProvider()})
        registry.registerMulti(RuleSource::class.java, {SnackBarShowRuleProvider()})
        registry.registerMulti(RuleSource::class.java, {CalloutShowRuleProvider()})
        registry.registerMulti(RuleSource::class.java, {RequiredCalloutShowRuleProvider()})
        registry.registerMulti(RuleSource::class.java, {MarketingShowRuleProvider()})
        registry.registerMulti(RuleSource::class.java, {PageLoadPriorityRuleProvider()})
        registry.registerMulti(RuleSource::class.java, {DeferredActivityRuleProvider()})
        registry.registerMulti(RuleSource::class.java, { DeferredBottomSheetRuleProvider() })
        registry.registerMulti(RuleSource::class.java, {DeeplinkBlockingRuleProvider()})
        registry.registerMulti(RuleSource::class.java, {PageAllowRuleProvider()})
        registry.registerMulti(RuleSource::class.java, {PageDenyRuleProvider()})
        registry.registerMulti(RuleSource::class.java, {ArbitrationEngineRuleProvider()})

        // Global assignment: every initialize overwrites the default callbacks with a new
        // OverlayLifecycleDelegate.
        ThemeCallbacksHolder.defaultCallbacks = OverlayLifecycleDelegate()
    }

    override fun attach(ctx: Context) {
        // Starting waits for the base attach; the wrapper comes from ApiRegistry, not from the
        // registry object passed to initialize.
        super.attach(ctx)
        // Start the plugin
        ApiRegistry.requireApi(MessageRulesEngineWrapper::class.java).onStart()
    }
}
