package device.identity

import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import appinfo.AppInfo
import app.appinfo.AppInfoConfig
import deeplink.LinkPatternProvider
import defaults.DeviceDefaults
import graph.GraphClient
import graph.execute
import kotlinx.coroutines.runBlocking
import datastore.CallService
import app.module3.ApiRegistry
import com.google.android.gms.tasks.Tasks
import com.google.firebase.installations.FirebaseInstallations
import java.util.Locale
import java.util.UUID
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Implements AppInfo by passing most values through from the DeviceDefaults appComponent, adding a
 * persisted visitor id, a launch count, the installer and the standby bucket.
 */
internal class DeviceInfo(
    private val appComponent: DeviceDefaults,
    private val context: Context,
) : AppInfo {

    /**
     * Only reads the stored "launchNumber" and adds one; it never writes, so repeated reads return
     * the same value until LaunchCounter stores it. On first launch nothing is stored, so it
     * yields 1.
     */
    private val launchCounter = GraphClient<Int> {
        val api = ApiRegistry.getPlatformApi(CallService::class.java)
        val prefs = api.loadPreferences(AppInfoConfig.DEFAULT)
        val prevLaunchNumber = prefs?.getInt("launchNumber", 0) ?: 0
        prevLaunchNumber + 1
    }

    /**
     * The first read creates and persists the id, so later reads, and later process starts, return
     * the same value.
     */
    private val visitorIdStore = GraphClient<String> {
        val api = ApiRegistry.getPlatformApi(CallService::class.java)
        val prefs = api.loadPreferences(AppInfoConfig.DEFAULT)
        prefs?.getString("visitorId", null) ?: run {
            // No stored id yet: take the supplied one, or fall back to a random UUID, and persist it
            val visitorId = appComponent.visitorIdSupplier?.invoke() ?: UUID.randomUUID().toString()
            prefs?.edit()?.putString("visitorId", visitorId)?.apply()
            return@run visitorId
        }
    }

    /**
     * Resolved once per instance, because the installer cannot change while the process runs.
     */
    private val installerLazy = lazy {
        val installer = with(context) {
            val pkgName = packageName
            // getInstallSourceInfo exists only from API 30 (R); older releases use the deprecated
            // call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                packageManager.getInstallSourceInfo(pkgName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                packageManager.getInstallerPackageName(pkgName)
            }
        }

        // Both calls can return null, for example for sideloaded installs, so a fixed string
        // stands in.
        installer ?: "unknown"
    }

    override val appId: String get() = appComponent.appId

    override val appName: String get() = appComponent.appName

    override val appVersion: String = appComponent.appVersion

    override val appBuild: String = appComponent.appBuild

    /**
     * Blocks the calling thread until the store lookup finishes, so this getter can stall on the
     * main thread.
     */
    override val visitorId: String
        get() = runBlocking(EmptyCoroutineContext) {
            execute(visitorIdStore)
        }

    override val deviceId: String get() = appComponent.deviceId

    /**
     * True only when the installer package is the Play Store's package name.
     */
    override val isPlayStoreInstall: Boolean
        get() = installer == "com.android.vending"

    override val firstInstallTime: Long get() = appComponent.firstInstallTime

    override val lastUpdateTime: Long get() = appComponent.lastUpdateTime

    override val launchCount: Int
        get() = runBlocking(EmptyCoroutineContext) {
            execute(launchCounter)
        }

    override val locale: Locale get() = appComponent.locale

    override val installer: String get() = installerLazy.value

    override val isDebugBuild: Boolean
        get() = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    /** The scheme of the registered link patterns (the first provider's, as deep links take it). */
    override val scheme: String
        get() = ApiRegistry.getCapabilities(LinkPatternProvider::class.java).first().scheme

    override fun timestamp(): Long = System.currentTimeMillis()

    /**
     * Blocks until Firebase answers; null when Firebase is not set up or the id can't be had.
     */
    override fun fetchInstallationId(): String? =
        try {
            Tasks.await(FirebaseInstallations.getInstance().id)
        } catch (e: Exception) {
            null
        }

    override val standbyBucket: String
        get() {

            // appStandbyBucket exists only from API 28 (P), so older releases get a description
            // instead of a bucket name.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return "no bucket name: sdk version=${Build.VERSION.SDK_INT}"

            val usageStatsManager = context.getSystemService(UsageStatsManager::class.java)

            /**
             * The app standby bucket that the calling app belongs to.  This may be one of the
             * {@code UsageStatsManager#STANDBY_BUCKET_*} constants. The app standby state for the app
             * is used to determine the quotas for executing background work.
             */
            val bucket = usageStatsManager!!.appStandbyBucket

            // Bucket values not listed here keep their numeric value in the text, e.g. "unknown:
            // 50".
            val bucketName = when (bucket) {
                UsageStatsManager.STANDBY_BUCKET_ACTIVE -> "active"
                UsageStatsManager.STANDBY_BUCKET_WORKING_SET -> "working set"
                UsageStatsManager.STANDBY_BUCKET_FREQUENT -> "frequent"
                UsageStatsManager.STANDBY_BUCKET_RARE -> "rare"
                UsageStatsManager.STANDBY_BUCKET_RESTRICTED -> "restricted"
                else -> "unknown: $bucket"
            }

            return bucketName
        }
}
