/*
 * Registers a factory that builds CrashReporterLogger as the DiagnosticsLogger, then on attach
 * either tags crash reports with session keys or turns crash collection off. initialize must run
 * with a PlatformApiRegistry, since it casts to that type. attach must run before any launch,
 * because the lateinit coroutineContext is only set there. The coroutines collect flows for as
 * long as the scope lives, rewriting their Crashlytics keys on each emission.
 */
package app.crashreporting

import android.content.Context
import android.os.Build
import app.analytics.events.AnalyticsRepository
import app.auth3.LoginState
import app.config.api.ExpoConfigRepository
import app.flags.PlatformInfo
import app.module3.ApiRegistry
import app.module3.Module
import app.module3.ServiceRegistry
import app.platform.registry.PlatformApiRegistry
import appinfo.AppInfo
import counters.CounterSource
import diagnostics.DiagnosticsLogger
import home.ScreenViewModel
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CrashReportingModule: Module, CoroutineScope {
    override val TAG = "CrashReportingModule"

    override lateinit var coroutineContext: CoroutineContext

    override fun initialize(context: Context, serviceRegistry: ServiceRegistry) {

        (serviceRegistry as PlatformApiRegistry).register(DiagnosticsLogger::class.java) { CrashReporterLogger() }

    }

    override fun attach(context: Context) {
        // SupervisorJob keeps one failing collector from cancelling the others; Main.immediate
        // skips a redispatch when already on the main thread.
        coroutineContext = SupervisorJob() + Dispatchers.Main.immediate

        // Key reporting runs in debug builds or on low-RAM devices; any other combination takes
        // the else branch.
        if(ApiRegistry.requirePlatformApi(AppInfo::class.java).isDebugBuild || ApiRegistry.requirePlatformApi(PlatformInfo::class.java).isLowRam){
            launch{ ApiRegistry.requirePlatformApi(ScreenViewModel::class.java).getEvents().collect{
                if(it is LoginState.LoggedIn) {
                    // Email and name keys need low RAM itself, so a debug build on a normal device
                    // skips them even after login.
                    if (ApiRegistry.requirePlatformApi(PlatformInfo::class.java).isLowRam) {
                        // A null email is stored as an empty string, and a null Crashlytics
                        // instance skips the call.
                        CrashReporterUtils.getCrashlytics()?.setCustomKey("email", it.email ?: "")
                    }
                    if (ApiRegistry.requirePlatformApi(PlatformInfo::class.java).isLowRam) {
                        CrashReporterUtils.getCrashlytics()?.setCustomKey("name", it.firstName ?: "")
                    }
                }
            } }

            launch { ApiRegistry.requirePlatformApi(AnalyticsRepository::class.java)
                .sessionFlow.collect {
                    CrashReporterUtils.getCrashlytics()?.setCustomKey("Session info: sessionID", it as String)
                }
            }

            launch{ ApiRegistry.requireApi(ExpoConfigRepository::class.java).observeConfig().collect {
                CrashReporterUtils.getCrashlytics()?.setCustomKey("Session info: expoData", it.toString())
            }}

            launch {
                // The installation id is fetched on IO, and the user id is then set back on the
                // main dispatcher; a null id becomes empty.
                val installationId = withContext(Dispatchers.IO){
                    ApiRegistry.requirePlatformApi(AppInfo::class.java).fetchInstallationId()
                }
                // Uses the installation id as the Crashlytics user id
                CrashReporterUtils.getCrashlytics()?.let { crashlytics ->
                    crashlytics.setUserId(installationId ?: "")
                }
            }

            // App standby buckets exist from API 28, so older devices never set this key.
            if(Build.VERSION.SDK_INT >= 28){
                // The badge count is ignored; each emission only triggers a fresh read of the
                // standby bucket.
                launch{ ApiRegistry.requirePlatformApi(CounterSource::class.java).badgeCount().collect{
                    val standbyBucket = ApiRegistry.requirePlatformApi(AppInfo::class.java).standbyBucket
                    CrashReporterUtils.getCrashlytics()?.setCustomKey("Session info: appStandbyBucket", standbyBucket)
                }}
            }

            // Installer and locale are read once at attach and not refreshed later.
            val installerSource = ApiRegistry.requirePlatformApi(AppInfo::class.java).installer
            CrashReporterUtils.getCrashlytics()?.setCustomKey("Session info: ".plus("installerSource"), installerSource)
            val systemLocale = Locale.getDefault().toLanguageTag()
            CrashReporterUtils.getCrashlytics()?.setCustomKey("Session info: ".plus("systemLocale"), systemLocale)

        }else{
            // Turns Crashlytics collection off and stores that choice
            CrashReporterUtils.getCrashlytics()?.setCrashlyticsCollectionEnabled(false)
        }
    }

}
