package seller.feedback3

import android.content.Context
import app.feedback2.SellerFeedbackNavigator
import app.module3.ApiRegistry
import app.module3.LifecycleModule
import app.module3.ServiceRegistry
import app.platform.registry.PlatformApiRegistry
import app.registry.ProviderRegistry
import app.seller.feedback.SellerFeedbackConfig
import app.seller.feedback.SellerFeedbackSettings
import app.view2.ViewFactory
import diagnostics2.Diagnostics
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import seller.feedback4.DefaultFeedbackFeature
import seller.feedback4.FeedbackFeature
import seller.feedback4.FeedbackNudgeLauncher
import seller.feedback4.SellerFeedbackApi
import events.EventSource

/**
 * Wires seller feedback into the app during initialize. It first runs the base LifecycleModule
 * setup, then registers the presenter's factory for FeedbackPresenter with the provider registry.
 * Finally it registers factories for the feedback feature, API, settings and a navigator view
 * factory on the service registry. The module is also a CoroutineScope. Its context, built on
 * first use, combines a SupervisorJob, the IO dispatcher and a Diagnostics element, and
 * FeedbackNudgeLauncher receives it.
 */
internal class SellerFeedbackModule constructor(
    private val provider: FeedbackPresenterProvider
) : LifecycleModule(), CoroutineScope {

    /**
     * Built lazily because it passes this module and TAG to Diagnostics, and SupervisorJob
     * keeps one failed child from cancelling the others.
     */
    private val coroutineContextHolder by lazy {
        SupervisorJob() + Dispatchers.IO + Diagnostics.forComponent(
          this, EventSource.SELLERCENTER, TAG
        )
    }

    override val coroutineContext: CoroutineContext
        get() = coroutineContextHolder

    override val TAG: String get() = "SellerFeedbackModule"


    override fun initialize(context: Context, serviceRegistry: ServiceRegistry) {
        super.initialize(context, serviceRegistry)
        // with makes the presenter the receiver, so factory below is read from it.
        with(provider.getPresenter()) {
            ApiRegistry.getPlatformApi(ProviderRegistry::class.java)
              .registerProvider(
                serviceRegistry,
                  FeedbackPresenter::class.java, factory)
        }
        (serviceRegistry as PlatformApiRegistry).apply {
            // The cast above throws ClassCastException unless serviceRegistry is a
            // PlatformApiRegistry. Each registration takes a lambda, not a built instance.
            register(FeedbackFeature::class.java) { DefaultFeedbackFeature() }
            // The launcher gets this module's coroutine context, the SupervisorJob-plus-IO one
            // built above.
            register(SellerFeedbackApi::class.java) { FeedbackNudgeLauncher(coroutineContext) }
            register(SellerFeedbackSettings::class.java)  {
                 SellerFeedbackConfig() }
            registerMulti(ViewFactory::class.java) {
                 SellerFeedbackNavigator() }
        }
    }
}
