/*
 * Wires analytics services into a ServiceRegistry and then keeps the analytics tracker's session
 * data in step with session, duration and error-config streams. initialize registers one factory
 * per service key, and the session repository and SessionApiImpl keys share one lazily built
 * instance. attach launches long-running coroutines on lifecycleScope that look up services
 * through ApiRegistry and push each emission into the tracker through updateSessionData. When the
 * tracker can't be found, the emission is dropped rather than queued.
 */
package analytics2

import android.content.Context
import androidx.lifecycle.lifecycleScope
import analytics.modules.AnalyticsDispatcher
import analytics.modules.ModuleTrackerImpl as AnalyticsDispatcherImpl
import analytics.pageview.PageHostService
import analytics.pageview.PageTracker
import analytics.pageview.AnalyticsTracker as PageTrackerImpl
import analytics.pageview.ReferrerTrackerImpl
import obvetro.send.ApiService
import app.analytics.events.AnalyticsEventTwo
import app.analytics.events.AnalyticsQueue
import app.analytics.events.AnalyticsRepository
import app.analytics.events.AnalyticsTracker as TrackerApi
import app.analytics2.AnalyticsConfig
import analytics.AnalyticsTracker
import app.analytics2.EventDatabaseHolder
import app.analytics2.LazyDependencies
import app.analytics2.ObservationLauncher
import app.config.api.ExpoConfigRepository
import app.module3.ApiRegistry
import app.module3.LifecycleModule
import app.module3.ServiceRegistry
import app.registry.ProviderRegistry
import analytics.obvetro.config.AnalyticsHandler
import logging.Logger3
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import session.AnalyticsSessionRepo
import session.AppBackgroundedBlock
import session.SessionApiImpl
import session.SessionIdProvider

/**
 * dependencies supplies the processor schema, an optional page-tracker provider entry and the
 * AnalyticsHandler instance.
 */
class AnalyticsModule(
    internal val dependencies: AnalyticsProvider,
) : LifecycleModule() {

    override val TAG: String
        get() = "AnalyticsModule"

    companion object {
        // The screen is looked up in the registry, or created when none is registered.
        internal fun createObvetroTrackerConfig(): AnalyticsConfig {
            // The registry is queried twice, once for id and once for index, so with nothing
            // registered two separate ObvetroServerConfig objects are built. The set holds the
            // twelve keys passed as the config's third argument.
            return AnalyticsConfig(
                (ApiRegistry.getApi(IndexedScreen::class.java)
                    ?: ObvetroServerConfig()).id,
                (ApiRegistry.getApi(IndexedScreen::class.java)
                    ?: ObvetroServerConfig()).index,
                setOf(
                    "buttonName", "ctx", "pageName",
                    "errorType", "errorMessage", "logType",
                    "tags", "owner", "message",
                    "overlayName", "name", "sourcePage"
                )
            )
        }
    }


    override fun initialize(
        context: Context,
        registry: ServiceRegistry,
    ) {
        super.initialize(context, registry)


        // This factory throws IllegalStateException if ApiRegistry has no AnalyticsTracker at the
        // moment it runs.
        registry.register(
            TrackerApi::class.java,
            {
                ApiRegistry.getApi(AnalyticsTracker::class.java)
                    ?: throw IllegalStateException()
            }
        )

        registry.register(
            AnalyticsTracker::class.java,
            {
                // serverInfoReference is a function reference, so each time the tracker calls it a
                // new AnalyticsConfig is built from the current registry. A null schema, or a
                // schema returning null, gives processors an empty value.
                AnalyticsTracker(
                    context = context,
                    serverInfoReference = Companion::createObvetroTrackerConfig,
                    configFactory = AnalyticsConfigFactory(this),
                    processors = dependencies.getSchema()?.invoke().orEmpty()
                )
            }
        )

        registry.register(
            AnalyticsEventTwo::class.java,
            {
                LazyDependencies(ProviderReference(Companion))
            }
        )

        registry.register(
            EventDatabaseHolder::class.java,
            {
                EventDatabaseHolder(
                    context,
                    lifecycleScope,
                    ProviderFlagReference(Companion)
                )
            }
        )

        val repoKey = AnalyticsRepository::class.java

        // Kotlin's lazy builds the value once, so both keys registered below return the same
        // SessionApiImpl, and both of its parts read AnalyticsSessionPrefs.INSTANCE.
        val repoLazy = lazy {
            val repo = AnalyticsSessionRepo(SuspendSendCall(AnalyticsSessionPrefs.INSTANCE))
            val idProvider = SessionIdProvider(SuspendSyncCall(AnalyticsSessionPrefs.INSTANCE))
            SessionApiImpl(repo, idProvider)
        }

        registry.register(repoKey) { repoLazy.value }
        registry.register(SessionApiImpl::class.java) { repoLazy.value }

        registry.register(
            AnalyticsQueue::class.java,
            {
                ReferrerTracker()
            }
        )

        registry.register(
            PageTracker::class.java,
            {
                PageTrackerImpl()
            }
        )

        registry.register(
            PageHostService::class.java,
            {
                ReferrerTrackerImpl()
            }
        )

        registry.register(
            AnalyticsDispatcher::class.java,
            {
                AnalyticsDispatcherImpl()
            }
        )

        registry.register(
            ApiService::class.java,
            {
                PersistedBatchSender()
            }
        )

        (dependencies.getPageTracker())
            ?.also { entry ->
                ApiRegistry.getPlatformApi(
                    ProviderRegistry::class.java
                ).registerProvider(registry, entry.type, entry.factory)
            }

        // getEventTracker is called whenever the registry runs this factory, not once here.
        registry.register(
            AnalyticsHandler::class.java,
            {
                dependencies.getEventTracker()
            }
        )


    }

    override fun attach(context: Context) {
        super.attach(context)

        // This collector runs on Dispatchers.Default for as long as lifecycleScope stays active,
        // and it looks up the tracker again for every emission.
        lifecycleScope.launch(Dispatchers.Default) {
            val repo =
                ApiRegistry.getPlatformApi(AnalyticsRepository::class.java)
            repo.sessionFlow
                .collect {
                    ApiRegistry.getApi(AnalyticsTracker::class.java)?.let { tracker ->
                        Logger3.log("ObvetroTracker", "SESSION:Obvetro/setSessionId, sessionId:${it}")
                        // The log line prints the raw emission, null included. A null session id
                        // leaves the previous userId in place.
                        tracker.updateSessionData {
                            it?.let { this.userId = it }
                        }
                    }
                }
        }

        lifecycleScope.launch(Dispatchers.Default) {
            val repo =
                ApiRegistry.getPlatformApi(AnalyticsRepository::class.java)
            repo.durationFlow
                .collect {
                    ApiRegistry.getApi(AnalyticsTracker::class.java)?.let { tracker ->
                        tracker.updateSessionData(updateTs = true) {
                            it?.let { this.timestamp = it }
                        }
                    }
                }
        }

        lifecycleScope.launch(Dispatchers.Default) {
            // With no ExpoConfigRepository this coroutine ends at once. A null result from
            // observeErrors also means nothing is collected.
            val configRepository =
                ApiRegistry.getApi(ExpoConfigRepository::class.java) ?: return@launch

            configRepository
                .observeErrors()?.collect { errorConfig ->

                    ApiRegistry.getApi(
                        AnalyticsTracker::class.java
                    )?.let { tracker ->
                        tracker.updateSessionData {
                            // Each non-null field overwrites its session value; null fields keep
                            // the earlier extras, source or isDebug, so a null errorConfig changes
                            // nothing.
                            errorConfig?.payloads?.let { this.extras = it }
                            errorConfig?.name?.let { this.source = it }
                            errorConfig?.active?.let { this.isDebug = it }
                        }
                    }
                }

        }
        // This launch uses lifecycleScope's own dispatcher, and coroutineScope suspends until
        // every coroutine that ObservationLauncher starts in it has finished.
        lifecycleScope.launch {
            val api = ApiRegistry.getApi(AnalyticsTracker::class.java)
            api?.let { obs ->
                coroutineScope { ObservationLauncher(obs).observe(this) }
            }
        }

        lifecycleScope.launch {
            // This is the only lookup here that uses requireApi, and it gets the SessionApiImpl
            // that initialize registered through repoLazy.
            val sessionRepo = ApiRegistry.requireApi(SessionApiImpl::class.java)
            coroutineScope(AppBackgroundedBlock(sessionRepo))
        }
    }
}
