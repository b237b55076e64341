/*
 * Collects analytics events, fills each one with session parameters, and stores it as a JSON
 * string in a local event database, then may hand it to a background sender. track() runs on a
 * single-threaded coroutine scope: it fills the shared session parameters on first use, passes the
 * event through the processor chain, sorts its keys, trims it if oversized and calls addEvent.
 * addEvent stores the event and, depending on its flag bits and the app state, starts the send
 * path through WorkManager. pushConfiguration copies the session parameters into the database
 * whenever they change.
 */
package analytics

import android.content.Context
import appinfo.AppInfo
import app.analytics2.SyncClient
import analytics2.TrackerConfig
import android.os.Build
import analytics.batch.BatchEvent
import androidx.work.impl.WorkManagerImpl as WorkController
import com.miroro.analytics.schema.PIDEnum
import common.CommonFieldsBuilder
import analytics2.effectiveMaxEventSize
import analytics2.maxEventSizeBytes
import analytics2.AnalyticsConfigFactory
import analytics2.ObvetroConfigReference
import app.analytics2.AnalyticsConfig
import app.analytics2.AnalyticsThreadFactory
import app.analytics2.ComparatorFactory
import app.analytics2.ConfigValueGetter
import app.analytics2.EnabledFeatureNames
import app.analytics2.EventDatabaseHolder
import app.analytics2.EventParams
import app.analytics2.ExceptionHandler
import app.analytics2.MergedSetsFactory
import app.analytics2.ProviderAdapter
import app.analytics2.ReloadLambda
import app.analytics2.SchedulerFactory
import app.analytics.events.AnalyticsEvent
import analytics.obvetro.config.RemoteConfigProvider
import app.flags.PlatformInfo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.launch
import logging.Logger3
import org.json.JSONObject
import process.StatusQuery
import app.module3.ApiRegistry
import obvetro.send.ObvetroEventSender
import obvetro.send.ObvetroSenderConfig
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import app.tracking.UtmCookieStore
import java.util.Collections
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher

public class AnalyticsTracker public constructor(context: Context, serverInfoReference: ObvetroConfigReference, configFactory: AnalyticsConfigFactory, processors: List<SyncClient>) : app.analytics.events.AnalyticsTracker, CoroutineScope {
    private val context: Context
    /**
     * Invoked each time an event arrives while the session still lacks an app id or device id, so
     * it may be called more than once.
     */
    private val configProvider: () -> TrackerConfig
    /**
     * Applied in list order to every event; each processor receives the previous one's output.
     */
    internal val processors: List<SyncClient>
    internal val senderLazy: Lazy<AnalyticsConfig>
    override val coroutineContext: CoroutineContext
    /**
     * Shared between the analytics thread and callers of updateSessionData; writes in this class
     * are guarded by synchronizing on this object.
     */
    private val sessionData: EventParams
    internal val appStateLazy: Lazy<ObvetroSenderConfig>
    internal val pendingLazy: Lazy<Any?>
    internal val deviceLazy: Lazy<Set<String>>
    /**
     * Keys in this set survive trimming of an oversized event; all other keys are removed.
     */
    private val excludedKeysLazy: Lazy<Set<String>>
    /**
     * Orders the keys of the JSON written for each event.
     */
    private val keyComparatorLazy: Lazy<Comparator<String>>

    init {
        this.context = context
        this.configProvider = configFactory
        this.processors = processors
        this.senderLazy = lazy(ProviderAdapter(serverInfoReference))
        // The single-thread dispatcher runs all launched blocks on one thread, so events are
        // handled one at a time. SupervisorJob keeps one failed block from cancelling the rest of
        // the scope.
        this.coroutineContext = (SupervisorJob() + Executors.newSingleThreadExecutor(AnalyticsThreadFactory()).asCoroutineDispatcher() + ExceptionHandler(CoroutineExceptionHandler.Key) + CoroutineName("Analytics"))
        this.sessionData = EventParams()
        this.appStateLazy = lazy(SchedulerFactory(this))
        this.pendingLazy = lazy(ConfigValueGetter(this))
        this.deviceLazy = lazy(EnabledFeatureNames(this))
        this.excludedKeysLazy = lazy(MergedSetsFactory(this))
        this.keyComparatorLazy = lazy(ComparatorFactory(this))
        launch(block = ReloadLambda())
    }

    private suspend fun addEvent(priority: Int, jsonString: String) {
        val maxEventSizeIO = effectiveMaxEventSize
        // The size check happens here as well as in track(), so an event that is still too large
        // after trimming is rejected rather than stored.
        if (jsonString.length > maxEventSizeIO) {
            val errorMessage = ("Event is too large and is ignored (" + jsonString.length) + " characters). Event start: " + jsonString.substring(0, 100)
            val platformInfo = ApiRegistry.getPlatformApi(PlatformInfo::class.java)
            // When isLowRam() is true the oversize case throws; otherwise it is only logged and
            // the event is dropped.
            if (platformInfo.isLowRam()) {
                throw IllegalStateException(errorMessage)
            } else {
                Logger3.error("ObvetroTracker", errorMessage, IllegalStateException(errorMessage))
            }
            return
        }
        val event = BatchEvent(jsonString, 0, 0)
        val db = ApiRegistry.requireApi(EventDatabaseHolder::class.java)
        val batchCache = db.acquireDatabase()
        // The outcome is only logged; the send path below runs whether or not the append
        // succeeded.
        val result = batchCache.tryAppend(event, 200, maxEventSizeBytes)
        val type = "ObvetroTracker"
        if (result) {
            Logger3.debug(type, "Successfully added event: " + jsonString)
        } else {
            Logger3.error(type, "Failed to add event: " + jsonString, null)
        }

        // Flag bits: 4 keeps the event stored only, 2 sends even while in background, 8 is handed to the sender.
        val noBatch = (priority and 4) != 0
        // Example: flags 6 contains bit 4, so the event stays stored and nothing is scheduled.
        // Flags 10 has bits 2 and 8, so sending starts even in background and skipUpload is true.
        if (!noBatch) {
            val config = appStateLazy.value
            val isImportant = (priority and 2) != 0
            val skipUpload = (priority and 8) != 0
            // Sending starts only for important events or when the sender config reports the app
            // as active.
            if (isImportant || config.active) {
                val worker = WorkController.getInstance(this.context)
                val query = StatusQuery(worker)
                (worker.workTaskExecutor as TaskExecutor).serialTaskExecutor.execute(query)
                val future = query.future
                future.addListener(ObvetroEventSender(future, config, skipUpload, this.context), config.executor)
                return
            }

            // Reached only when the event is neither important nor the app active; the event stays
            // in the database.
            Logger3.debug("ObvetroEventSender", "Unprioritized event available to send, but ignored since app is in background")
        }
    }

    override fun track(event: AnalyticsEvent) {
        // Runs on the analytics thread, so events are processed in the order track() is called.
        launch {
            // Fill in the session parameters lazily the first time an event arrives unconfigured.
            if (sessionData.applId == null || sessionData.deviceId.isNullOrBlank()) {
                val platformInfo = ApiRegistry.getPlatformApi(PlatformInfo::class.java)
                // Becomes true for low-RAM or internal builds; null leaves the current value in
                // place rather than overwriting it with false.
                val testTraffic = if (!platformInfo.isLowRam() && !platformInfo.isInternalBuild()) null else true
                synchronized(sessionData) {
                    if (testTraffic != null) {
                        sessionData.testTraffic = testTraffic
                    }
                }
                val internalBuild = if (platformInfo.isInternalBuild()) true else null
                synchronized(sessionData) {
                    if (internalBuild != null) {
                        sessionData.internalBuild = internalBuild
                    }
                }
                val appInfo = ApiRegistry.getPlatformApi(AppInfo::class.java)
                val buildType = if (appInfo.isDebugBuild) "debug" else "release"
                synchronized(sessionData) {
                    if (buildType != null) {
                        sessionData.buildType = buildType
                    }
                }
                val config = configProvider()
                val appName = config.appName
                synchronized(sessionData) {
                    if (appName != null) {
                        sessionData.appName = appName
                    }
                }
                sessionData.updateUserId(config.userId)
                sessionData.updateAccountType(config.accountType)
                sessionData.updateAppName(config.appName)
                sessionData.updateSessionId(config.sessionId)
                sessionData.updateStoreId(config.storeId)
                sessionData.setApplId(config.appId)
                sessionData.setDeviceId(config.deviceId)
                sessionData.setAppVersion(config.appVersion)
                sessionData.setOsVersion(Build.VERSION.RELEASE)
                // Pushes the newly filled parameters to the database before this event is stored.
                pushConfiguration()
            }
            var current: AnalyticsEvent? = event
            for (processor in processors) {
                // When a processor returns null, the event is dropped and later processors are
                // skipped, because the safe call passes null through.
                current = current?.let { processor.start(it) }
            }
            val utmContent = UtmCookieStore.utmCookie
            if (utmContent != null) {
                // An empty cookie or a disabled remote flag yields null, so nothing is added.
                val content = if (utmContent.length <= 0 || !RemoteConfigProvider.getConfig().isSendUtmCookieForCurrentMarketEnabled) null else utmContent
                if (content != null && current != null) {
                    current.putString("utmContent", content)
                }
            }
            val finalEvent = current
            if (finalEvent != null) {
                val json = JSONObject(Collections.unmodifiableMap(finalEvent.values).toSortedMap(keyComparatorLazy.value))
                // Checked again after filling, since the config may itself lack an app id or have
                // a blank device id; such events are logged in indented form and discarded.
                val configured = sessionData.applId != null && !sessionData.deviceId.isNullOrBlank()
                if (!configured) {
                    Logger3.error("ObvetroTracker", "Analytics not configured, event will not be sent:\n" + json.toString(4), null)
                    return@launch
                }
                var jsonString = json.toString()
                if (jsonString.length > effectiveMaxEventSize) {
                    Logger3.error("ObvetroTracker", "Event is too large (" + jsonString.length + " chars), it will be trimmed.", null)
                    // Drop every parameter that is not in the kept key set.
                    val droppable = Collections.unmodifiableMap(finalEvent.values).filterKeys { !excludedKeysLazy.value.contains(it) }
                    for (key in droppable.keys) {
                        finalEvent.values.remove(key)
                    }
                    // Marks the trimmed event so the receiver can tell its parameters were
                    // dropped.
                    finalEvent.putAttribute("event too large", "error", finalEvent.values)
                    jsonString = JSONObject(Collections.unmodifiableMap(finalEvent.values).toSortedMap(keyComparatorLazy.value)).toString()
                }
                // Skips storing when the scope's job has been cancelled; a context without a Job
                // counts as active.
                if (coroutineContext[Job]?.isActive ?: true) {
                    addEvent(finalEvent.flags, jsonString)
                }
            }
        }
    }

    /**
     * Applies [block] to the session parameters under their lock, then pushes them to the
     * database. With [updateTs] the parameters are stamped with the current time first, so a
     * block that sets no timestamp of its own still marks when the session changed.
     */
    fun updateSessionData(updateTs: Boolean = false, block: EventParams.() -> Unit) {
        synchronized(sessionData) {
            if (updateTs) {
                sessionData.timestamp = System.currentTimeMillis()
            }
            sessionData.block()
        }
        // Runs outside the lock because pushConfiguration takes the same lock itself to copy the
        // parameters.
        pushConfiguration()
    }

    public fun pushConfiguration() {
        // UNDISPATCHED starts the block at once on the caller's thread, so the parameters are
        // copied before launch returns instead of waiting behind queued events.
        launch(start = CoroutineStart.UNDISPATCHED) {
            val params = synchronized(sessionData) {
                val builder = CommonFieldsBuilder()
                builder.platform = PIDEnum.ANDROID
                builder.pid = PIDEnum.ANDROID
                builder.appName = sessionData.appName
                builder.appId = sessionData.applId
                builder.deviceId = sessionData.deviceId
                builder.appVersion = sessionData.appVersion
                builder.buildType = sessionData.buildType
                builder.osVersion = sessionData.osVersion
                builder.internalBuild = sessionData.internalBuild
                builder.testTraffic = sessionData.testTraffic
                builder.userId = sessionData.userId
                builder.accountType = sessionData.accountType
                builder.storeId = sessionData.storeId
                builder.sessionId = sessionData.sessionId
                (builder.build() + mapOf("xpa" to sessionData.extras, "expoPreview" to sessionData.isDebug)).filterValues { it != null }
            }.toMap()
            // Stores the snapshot in the event database, where it replaces the parameters from the
            // previous push.
            ApiRegistry.requireApi(EventDatabaseHolder::class.java).acquireDatabase().setParams(params)
        }
    }
}
