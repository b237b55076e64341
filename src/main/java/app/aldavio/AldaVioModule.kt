/*
 * Registers analytics and session services with the platform registry, then drives the LanvoTro
 * SDK from app state once attached. initialize binds four types to factories, two of them reading
 * the constructor's flags provider; attach requires SessionConfig, so initialize must run before
 * it. attach starts two coroutines on the module's own scope. One follows login events and sets or
 * resets the SDK user on low-RAM devices; the other combines three setting flows and starts or
 * stops RalteLinTracker. The stop path runs only while RalteLinTracker.initialized is true, and it
 * clears that flag.
 */
package app.aldavio

import android.app.Application
import android.content.Context
import app.aldavio.api.AnalyticsTracker
import app.aldavio.RalteLinSettingsKt.getRalteLinSettings
import app.auth3.LoginState
import app.flags.PlatformInfo
import app.module3.ApiRegistry
import app.module3.Module
import app.module3.ServiceRegistry
import app.platform.registry.PlatformApiRegistry
import app.raltelin.RalteLinTracker
import com.lanvotro.instrument.LanvoTro
import diagnostics2.DiagnosticMetaData
import diagnostics2.LogSink
import home.ScreenViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob

class AldaVioModule(
    val provider: RalteLinFlagsProvider
) : Module, CoroutineScope {
    override val TAG = "AldaVioModule"
    /**
     * The job is built on first launch; SupervisorJob keeps one failing collector from cancelling
     * the other, and Main.immediate skips re-dispatch when already on the main thread.
     */
    private val lazyContext = lazy { SupervisorJob() + Dispatchers.Main.immediate }
    override val coroutineContext: CoroutineContext
        get() = lazyContext.value

    override fun initialize(context: Context, h: ServiceRegistry) {
        // Throws ClassCastException if the registry is not a PlatformApiRegistry.
        val r = (h as PlatformApiRegistry)
        r.register(AnalyticsTracker::class.java) { RalteLinHandler() }
        // This type is served by looking up the app.aldavio.api.AnalyticsTracker bound just above.
        r.register(tracking.AnalyticsTracker::class.java) { ApiRegistry.requireApi(AnalyticsTracker::class.java) }
        r.register(SessionConfig::class.java) { SellerSessionConfig(provider) }
        r.register(RalteLinSettings::class.java) { provider.getFlags() }
    }

    override fun attach(context: Context) {
        launch {
            ApiRegistry.getPlatformApi(ScreenViewModel::class.java)
                .getEvents()
                .collect { loginState ->
                    when (loginState) {
                        is LoginState.LoggedIn -> {
                            val emailAddress = loginState.email
                            // The identity reaches the SDK only when isLowRam() is true; a null
                            // email is sent as an empty string.
                            if (ApiRegistry.getPlatformApi(PlatformInfo::class.java).isLowRam()) {
                                LanvoTro.setUserEmailAddress(emailAddress ?: "")
                            }
                        }
                        is LoginState.LoggedOut -> {
                            if (ApiRegistry.getPlatformApi(PlatformInfo::class.java).isLowRam()) {
                                // Logout resets the SDK session under the same low-RAM check;
                                // every other login state is ignored.
                                LanvoTro.resetSession(false)
                            }
                        }
                        else -> {}
                    }
                }
        }

        launch {
            val enabledFlow = getRalteLinSettings().observeRalteLinEnabled()
            val wplusFlow = getRalteLinSettings().observeWplusEnabled()
            val nonWplusFlow = getRalteLinSettings().observeNonWplusEnabled()
            // Example: enabled=true, wplus=false, nonWplus=true gives true; enabled=false gives
            // false whatever the other two are.
            combine(enabledFlow, wplusFlow, nonWplusFlow) { enabled, wplus, nonWplus ->
                // combined enablement of Quantum Metric tracking
                enabled && (wplus || nonWplus)
            }.collect {
                if (!it) {
                    // The flag is cleared before logging, so a later false emission skips the
                    // whole stop sequence; the log is written only if a LogSink is registered.
                    if (RalteLinTracker.initialized) {
                        RalteLinTracker.initialized = false
                        ApiRegistry.getApi(LogSink::class.java)
                            ?.logEvent(
                                RalteLinTracker.tag.tag,
                                DiagnosticMetaData(listOf(RalteLinTracker.tag.tag)),
                                "QM tracking is disabled"
                            )
                        LanvoTro.removeSessionCookieOnChangeListener(
                            RalteLinTracker.cookieListener.value
                        )
                        LanvoTro.stop()
                    }
                } else {
                    // combine can emit true repeatedly, and each time initialize is called again
                    // with the current app and user IDs.
                    val sessionConfig = ApiRegistry.requireApi(SessionConfig::class.java)
                    // Throws ClassCastException unless the attach context is the Application
                    // itself.
                    val application = context as Application
                    RalteLinTracker.initialize(
                        sessionConfig.getAppId(),
                        sessionConfig.getUserId(),
                        application
                    )
                }
            }
        }
    }
}
