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
import d6.i_2
import diagnostics.DiagnosticsLogger
import home.ScreenViewModel
import i6.d_2
import i6.m_2
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import Q4.h_2

class CrashReportingModule: Module, CoroutineScope {
    override val TAG = "CrashReportingModule"

    override lateinit var coroutineContext: CoroutineContext

    override fun initialize(context: Context, serviceRegistry: ServiceRegistry) {

        (serviceRegistry as PlatformApiRegistry).register(DiagnosticsLogger::class.java) { GenerateOtpCollector() }

    }

    override fun attach(context: Context) {
        // SupervisorJob keeps one failing collector from cancelling the other launches in this
        // scope.
        coroutineContext = SupervisorJob() + Dispatchers.Main.immediate

        // Reporting data is attached only for debug or low-RAM devices. Every other device takes
        // the else branch and has collection switched off.
        if(ApiRegistry.requirePlatformApi(AppInfo::class.java).isDebugBuild || ApiRegistry.requirePlatformApi(PlatformInfo::class.java).isLowRam){
            launch{ ApiRegistry.requirePlatformApi(ScreenViewModel::class.java).getEvents().collect{
                if(it is LoginState.LoggedIn) {
                    // Email and name are sent only on low-RAM devices. A debug build alone is not
                    // enough. Null values are sent as empty strings.
                    if (ApiRegistry.requirePlatformApi(PlatformInfo::class.java).isLowRam) {
                        CrashReporterUtils.crashlytics()?.b("email", it.email ?: "")
                    }
                    if (ApiRegistry.requirePlatformApi(PlatformInfo::class.java).isLowRam) {
                        CrashReporterUtils.crashlytics()?.b("name", it.firstName ?: "")
                    }
                }
            } }

            launch { ApiRegistry.requirePlatformApi(AnalyticsRepository::class.java)
                .getSessionState().collect {
                    CrashReporterUtils.crashlytics()?.b("Session info: sessionID", it)
                }
            }

            launch{ ApiRegistry.requireApi(ExpoConfigRepository::class.java).observeConfig().collect {
                CrashReporterUtils.crashlytics()?.b("Session info: expoData", it.toString())
            }}

            launch {
                val installationId = withContext(Dispatchers.IO){
                    ApiRegistry.requirePlatformApi(AppInfo::class.java).fetchInstallationId()
                }
                // Uses the installation id as the Crashlytics user id
                CrashReporterUtils.crashlytics()?.let { crashlytics ->
                    val userMetadata = crashlytics.a.g.d
                    // A null installation id becomes an empty string before it is passed on.
                    val userId = d_2.a(1024, installationId ?: "")
                    // The comparison and the set happen under one lock, so two writers cannot both
                    // see a stale value and both report a change.
                    val changed = synchronized(userMetadata.g) {
                        if (userId == userMetadata.g.reference) {
                            false
                        } else {
                            userMetadata.g.set(userId, true)
                            true
                        }
                    }
                    // The follow-up call runs outside the lock and only when the id actually
                    // changed, so repeating the same id schedules nothing.
                    if (changed) {
                        userMetadata.b.a(m_2(userMetadata))
                    }
                }
            }

            // App standby buckets exist only from API 28. The bucket is read again on every
            // badge-count emission rather than once.
            if(Build.VERSION.SDK_INT >= 28){
                launch{ ApiRegistry.requirePlatformApi(CounterSource::class.java).badgeCount().collect{
                    val standbyBucket = ApiRegistry.requirePlatformApi(AppInfo::class.java).standbyBucket
                    CrashReporterUtils.crashlytics()?.b("Session info: appStandbyBucket", standbyBucket)
                }}
            }

            // Installer source and locale are read once at attach, so later changes are not
            // reflected.
            val installerSource = ApiRegistry.requirePlatformApi(AppInfo::class.java).installer
            CrashReporterUtils.crashlytics()?.b("Session info: ".plus("installerSource"), installerSource)
            val systemLocale = Locale.getDefault().toLanguageTag()
            CrashReporterUtils.crashlytics()?.b("Session info: ".plus("systemLocale"), systemLocale)

        }else{
            // Turns Crashlytics collection off and stores that choice
            val dataCollection = i_2.a().a.b
            synchronized(dataCollection) {
                // Both in-memory flags are cleared before the stored preference, so the off state
                // applies immediately.
                dataCollection.f = false
                dataCollection.g = false
                val editor = dataCollection.a.edit()
                editor.putBoolean("firebase_crashlytics_collection_enabled", false)
                // apply() writes asynchronously, so the stored value may land after the code below
                // runs.
                editor.apply()
                // The state is rechecked under the second lock so the e flag and d stay consistent
                // with the result of a().
                synchronized(dataCollection.c) {
                    if (dataCollection.a()) {
                        if (!dataCollection.e) {
                            dataCollection.d.d(null)
                            dataCollection.e = true
                        }
                    } else if (dataCollection.e) {
                        dataCollection.d = h_2()
                        dataCollection.e = false
                    }
                }
            }
        }
    }

}
