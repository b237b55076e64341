/*
 * Builds the shared HTTP stack and registers networking services with the platform registry.
 * initialize must run first because it sets appContext, which the lazy OkHttp client, the Apollo
 * builder and the connectivity provider read; touching them earlier throws
 * UninitializedPropertyAccessException. One cookie manager feeds both the OkHttp cookie jar and
 * the registered cookie store. One OkHttp client backs Retrofit, every copied Apollo builder and
 * the timeout configurer. attach then starts the listener and the gate registered in initialize.
 */
package networking

import app.api2.DefaultEndpoints
import app.api2.Endpoints
import okhttp3.OkHttpClient
import okhttp3.JavaNetCookieJar
import com.apollographql.apollo3.cache.http.DiskLruHttpCache
import com.apollographql.apollo3.cache.http.HttpFetchPolicy
import com.apollographql.apollo3.cache.http.HttpFetchPolicyContext
import com.apollographql.apollo3.cache.http.httpCache
import okio.FileSystem
import retrofit2.Retrofit
import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.lifecycleScope
import clients.DefaultClientCache
import apolloclient.DefaultClientProvider
import app.component.Component
import feature.FeatureConfig
import cache.EncryptedHttpCache
import device.AndroidDeviceInfo
import device.DeviceState
import device.DeviceInfo
import device.DeviceTypeInfo
import glass.platform.networking.cookie.GlassCookieStore
import headers.HeadersApiImpl
import java.io.File
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import logging.Logger3
import network.logging.Gate
import network.logging.RandomGate
import app.request.RequestBuilderFactory
import gateway.ApolloConfigFactory
import services.ApolloRequestConfigProvider
import app.ui.state.StartableListener
import app.ui.state.ConnectionStateProvider
import app.ui.state.StringPredicate
import app.ui.state.CacheServiceApi
import app.networking.config.NetworkConfigProvider
import app.networking.config.CookieConfig
import app.networking.config.NetworkConfig as NetworkSettings
import networkdefaults.DefaultInterceptors
import networkdefaults.DefaultsConfig
import app.net.timeouts.NetworkRepository
import app.net.timeouts.NetworkMonitor
import app.net.timeouts.ClientTimeoutConfigurer
import app.net.timeouts.CookieStoreAdapter
import cookies.CookieStore2
import cookies.SessionFlowProvider
import app.module3.ApiRegistry
import app.module3.LifecycleModule
import app.module3.ServiceRegistry
import app.registry.ProviderRegistry
import providers.DefaultProviderRegistry
import app.platform.registry.PlatformApiRegistry
import tracking.DefaultRequestTracker
import tracking.RequestTracker
import utilapi.NetworkUtils
import utilimpl.DefaultNetworkUtils
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.plus

class NetworkingModule(val module: FeatureConfig) : LifecycleModule() {

    companion object {
        /**
         * Logs every uncaught coroutine failure except cancellation, which is expected when a
         * scope is torn down; it is added to the scope built in initialize.
         */
        val exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(ctx: CoroutineContext, exception: Throwable) {
                if (exception !is CancellationException) {
                    Logger3.error("NetworkingModule", "Unhandled Coroutine Exception", exception)
                }
            }
        }
    }

    override val TAG: String
        get() = "NetworkingModule"

    lateinit var appContext: Context

    /**
     * ACCEPT_ORIGINAL_SERVER accepts only cookies whose domain matches the server that sent them;
     * the store is shared with the OkHttp cookie jar and CookieStoreAdapter, so both see the same
     * cookies.
     */
    val cookieManager by lazy {
        CookieManager(
            GlassCookieStore(coroutineScope = lifecycleScope),
            CookiePolicy.ACCEPT_ORIGINAL_SERVER
        )
    }

    val okHttpClient by lazy {
        val context = appContext
        val cookies = cookieManager
        OkHttpClient.Builder().apply {
            // The pool and the cache size come from DefaultsConfig, and the cache lives in its own
            // okhttp-shared folder under the app cache dir.
            connectionPool(DefaultsConfig.connectionPool.value)
            cache(okhttp3.Cache(
                File(context.cacheDir, "okhttp-shared"), DefaultsConfig.HTTP_CACHE_SIZE
            ))
            cookieJar(JavaNetCookieJar(cookies))

            // Null entries in module.modules are dropped and the rest become application
            // interceptors in list order; plugins become network interceptors, which see each
            // request that goes over the network, including redirects and retries.
            module.modules.filterNotNull().forEach {
                interceptors().add(it)
            }
            module.plugins.forEach {
                networkInterceptors().add(it)
            }
        }.build()
    }

    val apolloBuilder by lazy {
        // A Retrofit builder on the shared client, handed to NetworkRepository.
        Retrofit.Builder().apply {
            client(okHttpClient)
        }
    }

    val apolloClientBuilder by lazy {
        com.apollographql.apollo3.ApolloClient.Builder().apply {
            // Read once, on first access, so later changes to the config don't switch a builder
            // that already exists; the encrypted and plain caches use separate folders, so entries
            // in one format are never read as the other.
            val shouldEncrypt = NetworkConfigProvider.getNetworkConfig().isCacheEncryptionEnabled()
            if (shouldEncrypt) {
                httpCache(EncryptedHttpCache(FileSystem.SYSTEM, File(appContext.cacheDir, "apollo-shared-v3-encrypted")))
            } else {
                httpCache(DiskLruHttpCache(FileSystem.SYSTEM, File(appContext.cacheDir, "apollo-shared-v3")))
            }
            // Queries go to the network first and fall back to the HTTP cache when it fails.
            addExecutionContext(HttpFetchPolicyContext(HttpFetchPolicy.NetworkFirst))
        }
    }

    // Copies the shared Apollo builder and wires it to the shared OkHttp client and interceptors.
    val apolloBuilderCopier: () -> com.apollographql.apollo3.ApolloClient.Builder = {
        val client = okHttpClient
        with(apolloClientBuilder) {
            // copy() carries the custom scalar adapters, the interceptors and every setting of the
            // shared builder over to the new one (Apollo's own copy, which these lines inlined).
            copy().also { b ->
                b.apply {
                    // Both engines use the shared OkHttp client, so GraphQL calls share its
                    // connection pool, cookies, cache and interceptors.
                    httpEngine(com.apollographql.apollo3.network.http.DefaultHttpEngine(client))
                    webSocketEngine(com.apollographql.apollo3.network.ws.DefaultWebSocketEngine(client))
                }.run {
                    // Each call appends to a fresh copy, so the shared builder gains no
                    // interceptors; the order is the shared interceptors, then the module's, then
                    // the defaults.
                    addInterceptors(DefaultsConfig.sharedApolloInterceptors.value)
                    addInterceptors(module.interceptors)
                    addInterceptors(DefaultInterceptors.apolloInterceptors)
                }
            }
        }
    }

    /**
     * A function rather than a value, so the system service is looked up on each call, after
     * appContext has been set.
     */
    val connectivityManagerProvider: () -> ConnectivityManager = {
        appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    val providerRegistry by lazy { DefaultProviderRegistry() }

    override fun initialize(context: Context, registry: ServiceRegistry) {
        super.initialize(context, registry)

        // Keeps the application context rather than the one passed in, so lazily built objects
        // don't hold on to a shorter-lived context.
        appContext = context.applicationContext

        registry as PlatformApiRegistry

        registry.register(NetworkSettings::class.java) { module.options }

        // Only the module's allowed hosts are passed to the headers predicate.
        registry.register(StringPredicate::class.java) { HeadersApiImpl(module.allowedHosts) }

        registry.register(CookieStore2::class.java) { CookieStoreAdapter(cookieManager.cookieStore) }

        // ClientTimeoutConfigurer receives the same client that the cache service and the Apollo
        // engines use.
        registry.register(SessionFlowProvider::class.java) { ClientTimeoutConfigurer(okHttpClient) }

        registry.register(CacheServiceApi::class.java) { NetworkRepository(apolloBuilder, okHttpClient) }

        registry.register(RequestTracker::class.java) {
            DefaultRequestTracker(module.createAnalytics())
        }

        // One client provider hands out request builders, request configs and clients per endpoint.
        val clientProvider = lazy { DefaultClientProvider(DefaultClientCache(apolloBuilderCopier)) }
        // The client provider is created once, by whichever of these three lambdas runs first;
        // each config call builds a new builder for the given argument.
        registry.register(RequestBuilderFactory::class.java) { clientProvider.value }
        registry.register(ApolloRequestConfigProvider::class.java) { ApolloRequestConfigProvider { clientProvider.value.newBuilder(it).build() } }
        registry.register(ApolloConfigFactory::class.java) { ApolloConfigFactory { clientProvider.value.newBuilder(it).build().client } }

        // SupervisorJob keeps one failing child from cancelling its siblings, and the handler logs
        // failures that would otherwise go unreported; NetworkMonitor and RandomGate both receive
        // this IO scope.
        val scope = lifecycleScope + SupervisorJob() + Dispatchers.IO + exceptionHandler

        // One shared instance serves both connectivity interfaces.
        val connectivity = lazy { NetworkMonitor(connectivityManagerProvider, scope) }
        // Both interfaces resolve to the same monitor, so starting it as StartableListener also
        // drives the state that ConnectionStateProvider reports.
        registry.register(ConnectionStateProvider::class.java) { connectivity.value }
        registry.register(StartableListener::class.java) { connectivity.value }

        registry.register(DeviceInfo::class.java) {
            AndroidDeviceInfo(appContext)
        }

        registry.register(NetworkUtils::class.java) {
            DefaultNetworkUtils()
        }

        registry.register(Gate::class.java) { RandomGate(scope) }

        registry.register(CookieConfig::class.java) { module.flags }

        // Link-out pages load on the shop's web host (the link-out screen's own default address).
        registry.register(Endpoints::class.java) { DefaultEndpoints("https://www.shop.example/") }

        // Creates the provider registry before the bindings are registered.
        providerRegistry
        val bindingType = module.cache.type
        val bindingFactory = module.cache.factory
        // The module's cache factory is registered under Component as it stands.
        registry.register(Component::class.java, bindingFactory)

        registry.register(DeviceTypeInfo::class.java) { DeviceState() }

        // Returns the single lazily created registry that was touched just above.
        registry.register(ProviderRegistry::class.java) { providerRegistry }

        // Creates the cookie manager eagerly.
        cookieManager

        module.title

        module.subtitle
    }

    override fun attach(context: Context) {
        super.attach(context)

        // Relies on initialize having registered StartableListener and Gate; both instances were
        // given the scope built there.
        ApiRegistry.get(StartableListener::class.java).onStart()

        ApiRegistry.get(Gate::class.java).onStart()
    }
}
