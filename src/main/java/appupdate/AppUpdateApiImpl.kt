/*
 * Decides at startup whether the app must update, should be nudged, or is current, and then acts
 * on that choice. promptUpdate sets updateState, which getUpdateState exposes. It chooses force
 * update when config enables it. Otherwise it chooses a nudge when the device is connected and the
 * stored nudge count and timestamp show that a wait interval has passed. Play Core's
 * AppUpdateManager, created on first use, answers availability and staleness queries and runs the
 * immediate in-app flow. Force updates go to a registered FeatureAppUpdateModule or restart into
 * AppForceUpdateActivity. Nudges go to that module or show a bottom sheet and advance
 * shared-preference counters that promptUpdate reads back.
 */
package appupdate

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import apollo.network.CoroutineCatching
import app.config5.UpgradeConfigProvider
import app.flags.PlatformInfo
import com.google.android.play.core.ktx.AppUpdateResult as InstallEvent
import com.google.android.play.core.ktx.requestAppUpdateInfo as awaitUpdateInfo
import com.google.android.play.core.ktx.requestUpdateFlow as updateResultFlow
import app.message.BottomSheet2MessageFactory
import app.message.FeatureType
import app.message.HighlightRequest
import app.message.HighlightService
import app.module3.ApiRegistry
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallException
import com.google.android.play.core.install.model.AppUpdateType
import diagnostics2.DiagnosticMetaData
import diagnostics2.LogSink
import datastore.AppScope
import datastore.CallService
import forceupdate.ForceUpdateController
import forceupdate.StartupState
import glass.platform.app.update.ui.AppForceUpdateActivity
import glass.platform.app.update.ui.AppNudgeUpdateBottomSheet
import app.holder3.FeatureFlagsService
import featureappupdate.FeatureAppUpdateModule
import logging.Logger3 as Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.time.Duration
import java.time.Instant
import graph.GraphClient as SuspendLazy
import graph.await
import app.ui.state.ConnectionStateProvider
import events.EventSource
import fragmentstarter.FragmentIntentSenderStarter

internal class AppUpdateApiImpl internal constructor(context: Context, internal val scope: CoroutineScope) :
    ForceUpdateController {

    /**
     * Built only on first .value access, so constructing this class does not create the Play Core
     * manager; every update query and flow below goes through this single instance.
     */
    internal val appUpdateManager: Lazy<AppUpdateManager> =
        lazy(AppUpdateManagerHolder(context, AppUpdateManagerCreator(context)))

    /**
     * Starts as APP_VERSION_OKAY until promptUpdate assigns a result; getUpdateState hands out
     * this same flow, so collectors see each later assignment.
     */
    internal val updateState = MutableStateFlow(StartupState.APP_VERSION_OKAY)
    /**
     * Resolved with await and backed by the same AppUpdateScope shared preferences that
     * promptUpdate reads through getLastNudgeCount and getLastNudgeTimestamp, so counts written by
     * recordNudgeShown feed the next due check.
     */
    internal val preferenceStore = SuspendLazy { ApiRegistry.getPlatformApi(CallService::class.java).getSharedPrefs(AppUpdateScope.appUpdateScope) }

    init {
        UpgradeConfigProvider.getUpgradeConfig().isNudgeUpgradeEnabled()
    }
    internal val isFeatureEnabled = UpgradeConfigProvider.getUpgradeConfig().isFeatureForceUpgradeEnabled()
    /**
     * Its value is the list of wait intervals passed to isNudgeDue, indexed by how many nudges
     * have already been shown.
     */
    internal val lazyAppInfo = lazy(UpgradeWaitDurationsProvider)
    internal val lazyFlags = lazy(WebRedirectWaitDurationsProvider)

    internal companion object {
        // Interval between nudges once the launch wait intervals are used up

        val NUDGE_INTERVAL = Duration.ofDays(14)

        // Count and timestamp form a pair: recordNudgeShown writes both after each plain nudge,
        // and promptUpdate reads both to decide whether another nudge is due.
        const val PREF_LAST_NUDGE_COUNT = "pref_last_nudge_count"
        const val PREF_LAST_NUDGE_TIMESTAMP = "pref_last_nudge_timestamp"
        // Separate pair for the web-redirection nudge; recordNudgeShown keeps it apart from the
        // plain counters, and promptUpdate's due check does not read it.
        const val PREF_LAST_WEB_REDIRECTION_NUDGE_COUNT = "pref_last_web_redirection_nudge_count"
        const val PREF_LAST_WEB_REDIRECTION_NUDGE_TIMESTAMP = "pref_last_web_redirection_nudge_timestamp"
        // Fallback staleness when Play Core reports none or the query fails, which keeps
        // isStalenessExceeded false for any non-negative maximum.
        const val NO_STALENESS_DAYS = 0
    }


    /**
     * Throws IllegalArgumentException on the first blank argument and names that argument in the
     * message; later arguments are not checked.
     */
    private fun requireNotBlank(vararg values: String) {
        values.forEach { value ->
            if (value.isBlank()) {
                throw IllegalArgumentException("$value can't be blank")
            }
        }
    }

    internal suspend fun getLastNudgeCount(scopeId: AppScope): Int {
        val sharedPref: SharedPreferences = ApiRegistry.getPlatformApi(CallService::class.java).getSharedPrefs(scopeId)
        // Defaults to 0 when nothing has been stored yet, which makes isNudgeDue use the first
        // wait interval.
        return sharedPref.getInt(PREF_LAST_NUDGE_COUNT, 0)
    }

    internal suspend fun getLastNudgeTimestamp(scopeId: AppScope): Long {
        val sharedPref: SharedPreferences = ApiRegistry.getPlatformApi(CallService::class.java).getSharedPrefs(scopeId)
        // Defaults to 0, the epoch, so a never-nudged install measures an elapsed time of decades
        // and any configured interval is already exceeded.
        return sharedPref.getLong(PREF_LAST_NUDGE_TIMESTAMP, 0)
    }

    // The nudge is due if we've exceeded one of the launch wait intervals
    internal fun isNudgeDue(count: Int, lastNudgeTime: Long, intervals: List<Duration>): Boolean {
        // Example: with intervals [1 day, 3 days], count 1 and a last nudge 2 days ago, the method
        // compares 2 days with intervals[1] = 3 days and returns false; at count 2 the list is
        // used up and the 14-day NUDGE_INTERVAL applies. The comparison is strict, so an elapsed
        // time exactly equal to the interval is not yet due.
        val duration =
            Duration.between(Instant.ofEpochMilli(lastNudgeTime), Instant.now())
        return if (count < intervals.size) {
            duration > intervals[count]
        } else {
            // after launch wait intervals have been exhausted, revert to default interval
            duration > NUDGE_INTERVAL
        }
    }

    private fun logUpdateException(exception: Throwable) {
        val errorCode: Int? = if (exception is InstallException) { // only install exceptions carry an error code
            exception.errorCode
        } else null

        // Errors carrying code -10 are skipped; exceptions that are not InstallException have a
        // null code and so are always logged, with the code recorded under errorMessage.
        if (errorCode != -10) {
            ApiRegistry.getPlatformApi(LogSink::class.java)
                .logError(
                    DiagnosticMetaData(
                        EventSource.PLATFORM, "AppUpdateApiImpl",
                        mapOf("errorMessage" to errorCode)
                    ), "appUpdateManagerException", null, exception
                )
        }
    }

    override suspend fun showUpdateInFragment(fragment: Fragment) {
        CoroutineCatching.runCatchingSuspend({
            // Collects Play Core's update events; each Available event starts the immediate flow,
            // and the other event types are only logged. Any failure during collection goes to
            // UpdateErrorLogger.
            appUpdateManager.value.updateResultFlow().collect { appUpdateResult ->
                when (appUpdateResult){
                    is InstallEvent.Available ->{
                        val updateOptionsObject = AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                        // The fragment-based starter routes the flow's result back to the given
                        // fragment under request code 0.
                        appUpdateManager.value.startUpdateFlowForResult(
                            appUpdateResult.updateInfo,
                            FragmentIntentSenderStarter(fragment),
                            updateOptionsObject,
                            0
                        )
                    }
                    is InstallEvent.NotAvailable -> {
                        Logger.warn("AppUpdateApiImpl", "AppUpdateResult.NotAvailable", null)
                    }
                    is InstallEvent.InProgress -> {
                        Logger.info("AppUpdateApiImpl", "AppUpdateResult.InProgress")
                    }
                    is InstallEvent.Downloaded -> {
                        Logger.info("AppUpdateApiImpl", "AppUpdateResult.Downloaded")
                    }
                }
            }
        }, UpdateErrorLogger)
    }

    override fun getUpdateState(): MutableStateFlow<StartupState> = updateState

    suspend fun isStalenessExceeded(): Boolean {
        // A failed query yields 0 days, so in that case the check below reports not exceeded
        // instead of throwing.
        val days = getStalenessDays()
        val maxDays = UpgradeConfigProvider.getUpgradeConfig().getMaxStalenessVersionDays()
        // Strict comparison: with a maximum of 30, 30 stale days passes, while 31 is logged as
        // exceeded and returns true.
        val exceeded = days > maxDays
        if (exceeded) {
            ApiRegistry.getPlatformApi(LogSink::class.java)
                .logEvent(
                    "stalenessDaysExceeded",
                    DiagnosticMetaData(
                        EventSource.PLATFORM, "AppUpdateApiImpl",
                    ),
                    "App version staleness: $days days, exceeding max: $maxDays"
                )
        }
        return exceeded
    }

    suspend fun recordNudgeShown() {
        // The web-redirection setting picks which counter pair is read and advanced, so the two
        // nudge kinds are counted independently.
        val isEnabled=UpgradeConfigProvider.getUpgradeConfig().isNudgeWebRedirectionEnabled()
        if(isEnabled.not()){
            // Read before the sheet is shown so that isFirstNudge reflects earlier nudges only;
            // for example, a stored count of 0 shows the first-nudge variant and then stores 1.
            val nudgeCount = preferenceStore.await().getInt(PREF_LAST_NUDGE_COUNT, 0)
            ApiRegistry.getPlatformApi(HighlightService::class.java).displayMessage(
                HighlightRequest(
                    "Platform_UpgradeNudge_bottomsheet",
                    FeatureType.COMPANY,
                    BottomSheet2MessageFactory {
                        AppNudgeUpdateBottomSheet
                            .getInstance(isFirstNudge = nudgeCount == 0, isWebRedirectionNudge = false)
                    },
                )
            )
            // Written after the display request, stamping now as the last nudge time and storing
            // the incremented count that isNudgeDue indexes with next.
            preferenceStore.await().edit {
                putLong(PREF_LAST_NUDGE_TIMESTAMP, System.currentTimeMillis())
                putInt(PREF_LAST_NUDGE_COUNT, nudgeCount + 1)
            }
        }else{
            val nudgeCount = preferenceStore.await().getInt(PREF_LAST_WEB_REDIRECTION_NUDGE_COUNT, 0)
            ApiRegistry.getPlatformApi(HighlightService::class.java).displayMessage(
                HighlightRequest(
                    "Platform_UpgradeNudge_bottomsheet",
                    FeatureType.COMPANY,
                    BottomSheet2MessageFactory {
                        AppNudgeUpdateBottomSheet
                            .getInstance(isFirstNudge = nudgeCount == 0, isWebRedirectionNudge = true)
                    },
                )
            )
            preferenceStore.await().edit {
                putLong(PREF_LAST_WEB_REDIRECTION_NUDGE_TIMESTAMP, System.currentTimeMillis())
                putInt(PREF_LAST_WEB_REDIRECTION_NUDGE_COUNT, nudgeCount + 1)
            }
        }

    }

    override fun showForceUpdate(activity: AppCompatActivity) {
        // When the feature-level force upgrade is on, a registered FeatureAppUpdateModule takes
        // over; without one, low-RAM devices throw and other devices fall through to the built-in
        // activity.
        if (UpgradeConfigProvider.getUpgradeConfig().isFeatureForceUpgradeEnabled()) {

            ApiRegistry.requireApi(FeatureFlagsService::class.java).value

            requireNotBlank("android-default")
            val appUpdateModule = ApiRegistry.getApi(FeatureAppUpdateModule::class.java)
            if (appUpdateModule != null) {

                emptyList<Any>()

                appUpdateModule.launchForceUpdate()
            } else {
                val platformInfo = ApiRegistry.getPlatformApi(PlatformInfo::class.java)
                val lowRam = platformInfo.isLowRam()
                if (lowRam){
                    // Thrown instead of falling back, so on low-RAM devices this configuration
                    // must change before force update can proceed.
                    throw IllegalArgumentException(
                        "FeatureAppUpdateModule is not configured. Either configure the module or switch off the CCM"
                    )
                }else{
                    if(UpgradeConfigProvider.getUpgradeConfig().isForceWebRedirectionEnabled()){
                        // CLEAR_TASK with NEW_TASK removes the app's existing activities and
                        // leaves the force-update screen as the only one in the task; the extra
                        // tells it whether to redirect to the web.
                        activity.startActivity(Intent(activity, AppForceUpdateActivity::class.java)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra("extra_is_force_web_redirection", true))
                    }else{
                        activity.startActivity(Intent(activity, AppForceUpdateActivity::class.java)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra("extra_is_force_web_redirection", false))
                    }
                }
            }
        } else if(UpgradeConfigProvider.getUpgradeConfig().isForceWebRedirectionEnabled()){
            // Outside the feature path the built-in activity is used every time, with the extra
            // set from the web-redirection flag.
            activity.startActivity(Intent(activity, AppForceUpdateActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("extra_is_force_web_redirection",true))
        }else{
            activity.startActivity(Intent(activity, AppForceUpdateActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("extra_is_force_web_redirection",false))
        }
    }


    override suspend fun showNudgeUpdate() {
        // With the feature nudge on, the module's nudge is launched and nothing happens if no
        // module is registered; otherwise the built-in bottom sheet is shown and counted.
        if (UpgradeConfigProvider.getUpgradeConfig().isFeatureNudgeUpgradeEnabled()) {
            val scopeId = AppUpdateScope.appUpdateScope
            ApiRegistry.requireApi(FeatureFlagsService::class.java).value

            val configId = "android-default"
            requireNotBlank(configId)
            // Launched on the class's scope without waiting, so showNudgeUpdate returns before the
            // module's nudge runs.
            scope.launch {
                ApiRegistry.getApi(FeatureAppUpdateModule::class.java)?.launchNudgeUpdate(scopeId, configId)
            }
        } else {
            recordNudgeShown()
        }
    }

    override suspend fun checkUpdateRequired(): Boolean {
        val platformInfo = ApiRegistry.getPlatformApi(PlatformInfo::class.java)
        val lowRam = platformInfo.isLowRam()
        // Low-RAM devices report an update as required without asking Play Core.
        return if (lowRam) {
            true
        } else {
            runCatching {

                val appUpdateInfo = appUpdateManager.value.awaitUpdateInfo()
                // Only an availability value of exactly 2 counts as requiring an update.
                appUpdateInfo.updateAvailability() == 2

            }.recover { e ->
                if (e is CancellationException) throw e
                // Cancellation is rethrown above so the caller's coroutine still stops; any other
                // failure is logged and treated as no update required.
                logUpdateException(e)
                false
            }.getOrDefault(false)
        }
    }

    /**
     * True when either the plain force upgrade or the force web redirection is enabled in the
     * upgrade config.
     */
    override fun isForceUpdateEnabled(): Boolean = UpgradeConfigProvider.getUpgradeConfig().isForceUpgradeEnabled() || UpgradeConfigProvider.getUpgradeConfig().isForceWebRedirectionEnabled()

    suspend fun getStalenessDays(): Int = CoroutineCatching.runCatchingSuspend({
        val appUpdateInfo = appUpdateManager.value.awaitUpdateInfo()
        // Play Core returns null when it has no staleness figure, and null maps to 0 days.
        appUpdateInfo.clientVersionStalenessDays() ?: NO_STALENESS_DAYS
    })
    { e: Exception ->
        logUpdateException(e)
        // The error handler logs through logUpdateException and supplies 0, so callers get a
        // number instead of the exception.
        NO_STALENESS_DAYS
    }

    override suspend fun promptUpdate() {
        // Checks run in order and the first match wins. Force update comes first. The nudge check
        // runs only when a connection provider exists and reports connected. A missing provider or
        // no connection yields APP_VERSION_OKAY.
        updateState.value = when {
            isForceUpdateEnabled() -> {
                StartupState.REQUIRES_APP_UPDATE
            }

            // now check if the app is nudge-worthy
            ApiRegistry.getApi(ConnectionStateProvider::class.java)?.isConnected() == true -> {
                // The shared-preference reads run on the IO dispatcher, and the stored plain nudge
                // count selects the interval from lazyAppInfo.
                val isNudge = withContext(Dispatchers.IO) {
                    val scopeId = AppUpdateScope.appUpdateScope
                    isNudgeDue(getLastNudgeCount(scopeId), getLastNudgeTimestamp(scopeId), lazyAppInfo.value)
                }
                if (isNudge) {
                    StartupState.NUDGE_APP_UPDATE
                } else {
                    StartupState.APP_VERSION_OKAY
                }
            }

            else -> StartupState.APP_VERSION_OKAY
        }
    }

}
