package networking

import okhttp3.OkHttpClient
import Cs.x_2
import H1.l_2
import H1.n_2
import okio.FileSystem
import retrofit2.Retrofit
import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.lifecycleScope
import apolloclient.ApolloBuilderFactory
import apolloclient.DefaultClientProvider
import binding.NetworkBinding
import cache.EncryptedHttpCache
import device.AndroidDeviceInfo
import device.DeviceState
import deviceapi.DeviceInfo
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
import netstate.NetworkStateWatcher
import netstate.NetworkStateWatcherImpl
import networking.ClientProvider
import networkapi.ConnectivityMonitor
import networkapi.ConnectivityStatus
import networkapi.HeadersApi
import networkapi.RetrofitServiceFactory
import networkconfig.NetworkFeatures
import networkconfig.NetworkPolicy
import networkconfig.NetworkSettings
import networkdefaults.DefaultInterceptors
import networkdefaults.DefaultsConfig
import networkimpl.ApolloClientTimeouts
import networkimpl.ApolloTimeouts
import app.net.timeouts.ClientTimeoutConfigurer
import networkimpl.CookieStoreProvider
import networkservice.CookieStoreApi
import networkservice.HttpClientApi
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

class NetworkingModule(val module: GenerateOtpCollector) : LifecycleModule() {

    companion object {
        /**
         * Reports uncaught coroutine failures without crashing; cancellation is normal shutdown,
         * so it is not logged.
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

    val cookieManager by lazy {
        CookieManager(
            GlassCookieStore(lifecycle = lifecycleScope),
            CookiePolicy.ACCEPT_ORIGINAL_SERVER
        )
    }

    /**
     * Built on first use, which requires initialize to have set appContext already.
     */
    val okHttpClient by lazy {
        val context = appContext
        val cookies = cookieManager
        OkHttpClient(OkHttpClient.Builder().apply {
            b = DefaultsConfig.connectionPool.value
            k = okhttp3.Cache(
                File(context.cacheDir, "okhttp-shared")
            )
            j = x_2(cookies)

            // Null entries from the supplied interceptor list are dropped; network interceptors
            // are added unfiltered.
            module.interceptors().filterNotNull().forEach {
                this.c.add(it)
            }
            module.networkInterceptors().forEach {
                this.d.add(it)
            }
        })
    }

    val apolloBuilder by lazy {
        Retrofit.Builder().apply {
            a = okHttpClient
        }
    }

    val apolloClientBuilder by lazy {
        com.apollographql.apollo3.ApolloClient.Builder().apply {
            // Encrypted and plain caches use different directories, so switching the flag never
            // reads the other format's files.
            val shouldEncrypt = NetworkFeatures.get().isEncryptedCacheEnabled()
            if (shouldEncrypt) {
                l_2.a(this, EncryptedHttpCache(FileSystem.SYSTEM, File(appContext.cacheDir, "apollo-shared-v3-encrypted")))
            } else {
                l_2.a(this, H1.f_2(FileSystem.SYSTEM, File(appContext.cacheDir, "apollo-shared-v3")))
            }
            addExecutionContext(n_2())
        }
    }

    // Copies the shared Apollo builder and wires it to the shared OkHttp client and interceptors.
    val apolloBuilderCopier: () -> com.apollographql.apollo3.ApolloClient.Builder = {
        val client = okHttpClient
        with(apolloClientBuilder) {
            com.apollographql.apollo3.ApolloClient.Builder().also { b ->
                b.A.clear()
                b.A.addAll(A.build())
                b.f0.clear()
                b.f0.addAll(u0)

                b.w0 = w0
                b.x0 = x0
                b.H0 = H0
                b.I0 = I0
                b.J0 = J0
                b.K0 = K0
                b.L0 = L0
                b.M0 = M0

                // Nullable settings are copied only when set, leaving the new builder's defaults
                // in place otherwise.
                f?.let { b.f = it }
                y0?.let { b.y0 = it }
                z0?.let { b.z0 = it }
                D0?.let { b.D0 = it }
                v0.forEach { b.v0.add(it) }
                s?.let { b.s = it }
                A0?.let { b.A0 = it }
                G0?.let { b.G0 = it }
                E0?.let { b.E0 = it }
                F0?.let { b.F0 = it }
                B0?.let { b.B0 = it.toLong() }
                C0?.let { b.C0 = it }
                // Always overrides whatever the shared builder carried, binding the copy to the
                // shared OkHttp client.
                b.apply {
                    z0 = com.apollographql.apollo3.network.http.DefaultHttpEngine(client)
                    E0 = com.apollographql.apollo3.network.ws.DefaultWebSocketEngine(client)
                }.f0.run {
                    addAll(DefaultsConfig.sharedApolloInterceptors.value)
                    addAll(module.apolloInterceptors())
                    addAll(DefaultInterceptors.apolloInterceptors)
                }
            }
        }
    }

    val connectivityManagerProvider: () -> ConnectivityManager? = {
        appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    }

    val providerRegistry by lazy { DefaultProviderRegistry() }

    /**
     * Registrations are lazy factories; most heavy objects are created only when first requested.
     */
    override fun initialize(context: Context, registry: ServiceRegistry) {
        super.initialize(context, registry)

        // Application context is kept to avoid holding an activity past its lifetime.
        appContext = context.applicationContext

        registry as PlatformApiRegistry

        registry.register(NetworkSettings::class.java) { module.networkSettings() }

        registry.register(HeadersApi::class.java) { HeadersApiImpl(module.headers()) }

        registry.register(CookieStoreApi::class.java) { CookieStoreProvider(cookieManager.cookieStore) }

        registry.register(HttpClientApi::class.java) { ClientTimeoutConfigurer(okHttpClient) }

        registry.register(RetrofitServiceFactory::class.java) { ApolloClientTimeouts(apolloBuilder, okHttpClient) }

        registry.register(RequestTracker::class.java) {
            DefaultRequestTracker(module.requestTrackerConfig())
        }

        registry.register(ClientProvider::class.java) { DefaultClientProvider(ApolloBuilderFactory(apolloBuilderCopier)) }

        // Failures in connectivity and network-state work go to exceptionHandler instead of
        // crashing.
        val scope = lifecycleScope + SupervisorJob() + Dispatchers.IO + exceptionHandler

        // One shared instance serves both connectivity interfaces.
        val connectivity = lazy { ApolloTimeouts(connectivityManagerProvider, scope) }
        registry.register(ConnectivityStatus::class.java) { connectivity.value }
        registry.register(ConnectivityMonitor::class.java) { connectivity.value }

        registry.register(DeviceInfo::class.java) {
            AndroidDeviceInfo(context)
        }

        registry.register(NetworkUtils::class.java) {
            DefaultNetworkUtils()
        }

        registry.register(NetworkStateWatcher::class.java) { NetworkStateWatcherImpl(scope) }

        registry.register(NetworkPolicy::class.java) { module.networkPolicy() }

        // Creates the provider registry before the bindings are registered.
        providerRegistry
        // bindingType is read but not used by the shown code.
        val bindingType = module.binding().type
        val bindingFactory = module.binding().factory
        registry.register(NetworkBinding::class.java, bindingFactory)

        registry.register(DeviceState::class.java) { DeviceState() }

        registry.register(ProviderRegistry::class.java) { providerRegistry }

        // Creates the cookie manager eagerly.
        cookieManager

        // Runs after every registration above, so setup hooks can resolve these services.
        module.prepare()

        module.finishSetup()
    }

    override fun attach(context: Context) {
        super.attach(context)

        // Listening starts on attach, not initialize, so it begins only once the module is
        // attached.
        ApiRegistry.get(ConnectivityMonitor::class.java).onStart()

        ApiRegistry.get(NetworkStateWatcher::class.java).onStart()
    }
}
