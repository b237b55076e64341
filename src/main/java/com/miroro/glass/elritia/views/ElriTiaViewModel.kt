/*
 * Turns scanner results into handler dispatch, feedback events and analytics, and turns in-store
 * session changes into location state for the scanner UI. In-store session updates and
 * startTaskHandler post a location result into _scannerStateData. Two mediator sources pass each
 * result to coroutine checks, and only when no handler was given. A handleScanResult call picks
 * one matching handler, logs analytics, then either posts the handler's feedback or posts an
 * unsupported-scan error. Every public stream wraps a private LiveData through toEvent, and values
 * are written with postValue, so background coroutines can write them.
 */
package com.miroro.glass.elritia.views

import app.analytics.events.AnalyticsTracker
import app.analytics.events.AsyncEvent
import app.analytics.events.ModuleViewEvent
import android.content.Context
import android.graphics.RectF
import android.os.Bundle
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import obdatro.FeedbackResult
import obdatro.ScanType
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.elritia.DefaultElriTiaConfig
import com.miroro.glass.elritia.ElriTiaConfig
import com.miroro.glass.elritia.config.HelpPageConfig
import com.miroro.glass.elritia.data.ScanResult
import com.miroro.glass.elritia.data.ScanResultUtils
import com.miroro.glass.elritia.handlers.ElriTiaHandler
import com.miroro.glass.elritia.handlers.GlobalTaskScannerHandler
import diagnostics2.DiagnosticMetaData
import diagnostics2.LogSink
import events.EventSource
import glass.platform.permissions.api.PermissionsFlowController
import app.instore.InStoreLocationProvider
import app.instore.InStoreSession
import fendemex.FendeMexFeature
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import lifecycle.createEventLiveData as toEvent
import logging.Logger3 as Logger
import membership.WalmartPlusService
import scanner.barcode.BarcodeHandlerOrder
import app.permission.PermissionType
import app.flags.PlatformInfo
import receipts.ReceiptFeature
import app.module3.ApiRegistry
import scanner.flags.ScannerFlagsHolder
import app.scanner.ui.ElriTiaError
import elritia.cache.ScannerTaskHandler
import app.viewmodel.ScopedViewModel

/**
 * ViewModel that manages scanner handlers, scan processing and analytics.
 *
 * This is where the core logic for handling scanner state, navigation,
 * and analytics tracking lives.
 */
class ElriTiaViewModel(
    @JvmField val config: ElriTiaConfig,
    scopeId: String?,
    private val searchAllHandlers: Boolean,
    @JvmField val handler: ElriTiaHandler?,
    savedStateBundle: Bundle,
) : ScopedViewModel("ElriTiaViewModel") {

    // No-arg constructor using the default scanner configuration.
    constructor() : this(DefaultElriTiaConfig(), null, true, null, Bundle())

    /**
     * Set to the handler a scan was dispatched to, and cleared when a scan finds no usable
     * handler.
     */
    private var currentHandler: ElriTiaHandler? = null
    /**
     * Set only by startTaskHandler; once true, stopTaskHandler returns before posting any stop
     * event.
     */
    private var taskStarted = false
    var stopped = false

    // Live data holders used to drive the UI.
    private val _scanResult = MutableLiveData<FeedbackResult>()
    val scanResult = _scanResult.toEvent()

    /**
     * Shared input for both mediator sources below: each location result posted here is seen by
     * both of them.
     */
    internal val _scannerStateData = MutableLiveData<LocationState.UserLocationResult>()
    private val _scannerLocationState = MediatorLiveData<LocationState>()
    val scannerState = _scannerLocationState.toEvent()

    internal val _navigationEvents = MediatorLiveData<ScannerFooterData>()
    val navigationEvents = _navigationEvents.toEvent()

    @JvmField
    val helpPageConfigData = MutableLiveData<HelpPageConfig>()
    val helpPageConfig = helpPageConfigData.toEvent()

    private val _unsupportedScan = MutableLiveData<ElriTiaError>()
    val unsupportedScan = _unsupportedScan.toEvent()

    private val _taskStart = MutableLiveData<GlobalTaskScannerHandler>()
    val taskStart = _taskStart.toEvent()

    private val _taskStop = MutableLiveData<GlobalTaskScannerHandler>()
    val taskStop = _taskStop.toEvent()

    @JvmField
    val permissionData = MutableLiveData<LocationEvent>()
    val permission = permissionData.toEvent()

    @JvmField
    val scanAreaData = MutableLiveData<RectF>()
    val scanArea = scanAreaData.toEvent()

    init {
        // Keep scanner state observers alive and connect them to async helpers.
        _scannerLocationState.addSource(_scannerStateData) { scannerLocationResult ->
            if (!hasHandler()) {
                // The check calls suspend task-handler methods, so it runs on IO instead of in the
                // main-thread mediator callback.
                scope.launch(Dispatchers.IO) {
                    checkScannerState(scannerLocationResult)
                }
            }
        }
        // This mediator's own value is never set here; its source only forwards into
        // _scannerLocationState through checkTaskScannerState.
        _navigationEvents.addSource(_scannerStateData) { scannerLocationResult ->
            if (hasHandler()) {
                /* Nothing to do when a handler was passed in. */
            } else {
                scope.launch(Dispatchers.Default) {
                    checkTaskScannerState(scannerLocationResult)
                }
            }
        }

        // Watch in-store session changes and forward them as location results.
        scope.launch(Dispatchers.IO) {
            // When no provider is registered, the chain yields null, nothing is collected and this
            // coroutine ends at once.
            val sngProvider = ApiRegistry.getApi(InStoreLocationProvider::class.java)
            // The comparator treats two sessions as equal when isActive matches, so a change in
            // sign-in state alone is not re-emitted; for example active/signed-out followed by
            // active/signed-in produces no new result.
            sngProvider?.observeState()
                ?.filterNotNull()
                ?.distinctUntilChanged { old, new -> old.isActive == new.isActive }
                ?.collect { session ->
                    _scannerStateData.postValue(userLocationResult(session))
                }
        }
    }

    /** Determine whether incremental task state should be checked and emit it if needed. */
    internal suspend fun checkScannerState(scannerLocationResult: LocationState.UserLocationResult) {
        val scannerTaskHandler: ScannerTaskHandler =
            ApiRegistry.requireApi(ScannerTaskHandler::class.java)
        // The flag is read after the required task handler is resolved, so a missing handler fails
        // even while the feature is off.
        if (!ScannerFlagsHolder.getScannerFlags().isInStoreGetPriceEnabled()) {
            return
        }
        // A true first result ends the check; the location state is posted only when the third
        // result is true, and only after the fifth call returns.
        if (scannerTaskHandler.handleFirstResult()) return
        if (scannerTaskHandler.handleThirdResult()) {
            scannerTaskHandler.handleFifthResult()
            _scannerLocationState.postValue(scannerLocationResult)
        }
    }

    // Checks the second task flag and forwards the result unless the task handler already handled it.
    internal suspend fun checkTaskScannerState(scannerLocationResult: LocationState.UserLocationResult) {
        val scannerTaskHandler: ScannerTaskHandler =
            ApiRegistry.requireApi(ScannerTaskHandler::class.java)
        if (!ScannerFlagsHolder.getScannerFlags().isPreciseLocationBannerEnabled()) {
            return
        }
        if (!scannerTaskHandler.handleSecondResult()) {
            scannerTaskHandler.handleFourthResult()
            _scannerLocationState.postValue(scannerLocationResult)
        }
    }

    /**
     * Sends one async analytics event that records in-store state, membership and whether the
     * in-store provider is enabled; an absent provider reports false.
     */
    internal suspend fun trackScanAnalytics(analyticEvent: String) {
        val analyticsTracker: AnalyticsTracker =
            ApiRegistry.getPlatformApi(AnalyticsTracker::class.java)

        analyticsTracker.track(
            AsyncEvent(
                analyticEvent,
                "ctx" to "elriTia",
                "isInStore" to isStoreSelected(),
                "hasWalmartPlus" to checkMembership(),
                "isSngEnabled" to
                        (ApiRegistry.getApi(InStoreLocationProvider::class.java)?.isEnabled()
                            ?: false),
            )
        )
    }

    companion object {
        @JvmStatic
        fun isStoreSelected(): Boolean {
            // Reads the provider's current state value without collecting; a missing provider, a
            // null state or an inactive session all give false.
            return ApiRegistry.getApi(InStoreLocationProvider::class.java)?.observeState()?.value?.isActive
                ?: false
        }
    }

    /**
     * The location result of [session]: in store while it is active, in a scan-and-go store when
     * that feature is registered too, restricted while its user is signed out.
     */
    private suspend fun userLocationResult(session: InStoreSession?): LocationState.UserLocationResult {
        // A null session gives false for in-store, the scan-and-go flag and the signed-out flag,
        // because null == false is false; membership is still queried.
        val isInStore = session?.isActive ?: false
        return LocationState.UserLocationResult(
            isInStore,
            isInStore && ApiRegistry.getApi(FendeMexFeature::class.java) != null,
            checkMembership(),
            session?.isUserLoggedIn == false,
        )
    }

    /**
     * Returns Nothing because error() always throws an IllegalStateException, whose message ends
     * with the comma-separated simple class names of all matching handlers.
     */
    private fun throwMultipleHandlersError(
        baseMessage: String,
        matchingHandlers: List<ElriTiaHandler>,
    ): Nothing {
        val handlerNames = matchingHandlers.joinToString { it.javaClass.simpleName }
        error(
            "$baseMessage More details at /docs/tutorials/scanner-global-integration.md under \"Multiple Handlers match the same scanned barcode\". $handlerNames"
        )
    }

    private fun findMatchingHandlers(
        handler: ElriTiaHandler?,
        searchAllHandlers: Boolean,
        scanResult: ScanResult,
    ): List<ElriTiaHandler> =
        when {
            // The handler passed in wins only if it matches the result; if it does not match and
            // searchAllHandlers is true, the search falls through to every registered handler.
            handler?.matchesResult(scanResult) == true -> {
                listOf(handler)
            }
            searchAllHandlers -> {
                // Matching registry handlers are sorted by BarcodeHandlerOrder, so the first
                // element later becomes the one that is dispatched.
                ApiRegistry.getCapabilities(ElriTiaHandler::class.java)
                    .filter { it.matchesResult(scanResult) }
                    .sortedWith(BarcodeHandlerOrder<ElriTiaHandler>())
            }
            else -> emptyList()
        }

    /** Returns a mapping of scanner faceplate permission and location states used in analytics */
    val locationParams: Array<Pair<String, Any?>>
        get() {
            val permissionsController = ApiRegistry.getPlatformApi(PermissionsFlowController::class.java)
            // locationEnabled below is true if either permission is held; for example coarse
            // granted and fine denied gives true.
            val coarseLocation = permissionsController.hasPermissions(PermissionType.COARSE_LOCATION)
            val fineLocation = permissionsController.hasPermissions(PermissionType.FINE_LOCATION)
            return arrayOf(
                "scannerType" to "elriTia",
                "locationEnabled" to (coarseLocation || fineLocation),
                "coarseLocationPermissions" to coarseLocation,
                "fineLocationPermissions" to fineLocation,
            )
        }

    /** Returns the supported scan types for the scanner */
    fun getScanTypes() =
        config.getSupportedTypes() +
                setOfNotNull(
                    ScanType.RECEIPT
                        .takeIf { ApiRegistry.getApi(ReceiptFeature::class.java)?.isEnabled() != true }
                )

    /**
     * The scan goes through match, optional ambiguity check, choice of the first handler,
     * analytics, then dispatch or the unsupported path, in that order.
     */
    suspend fun handleScanResult(context: Context, scanResult: ScanResult) {
        val matchingHandlers = findMatchingHandlers(handler, searchAllHandlers, scanResult)

        // The ambiguity check runs only on low-RAM devices; elsewhere several matches are allowed
        // and the first one in the order is used.
        if (ApiRegistry.getPlatformApi(PlatformInfo::class.java).isLowRam) {
            val networkHandlers = matchingHandlers.filter { it.isNetworkRequired() }
            // Network and local handlers are counted separately: one of each passes, while two
            // network handlers throw even if no local one matches.
            if (networkHandlers.size > 1) {
                throwMultipleHandlersError(
                    "Multiple high precedence Handler implementations were found for the scanned barcode.",
                    matchingHandlers,
                )
            }
            // The error message lists all matching handlers, not only the local ones that were
            // counted.
            val localHandlers = matchingHandlers.filter { !it.isNetworkRequired() }
            if (localHandlers.size > 1) {
                throwMultipleHandlersError(
                    "Multiple low precedence Handler implementations were found for the scanned barcode.",
                    matchingHandlers,
                )
            }
        }

        // Only the first match is considered; if it is unavailable, no later match is tried and
        // the scan takes the unsupported path.
        val singleHandlerForResult =
            matchingHandlers
                .firstOrNull()
                ?.takeIf { it.isAvailable() }

        // Tag is logged for diagnosis; when no handler is usable the analytics handler name falls
        // back to elriTiaErrorHandler.
        val handlerTag = singleHandlerForResult?.TAG ?: "No handler found"
        Logger.log("ElriTiaViewModel", "handleScanResultData(): [MATCHED HANDLER] $handlerTag")

        // The analytics event is sent before dispatch, so it is recorded even when a handler then
        // fails or the scan is unsupported.
        ApiRegistry.getPlatformApi(AnalyticsTracker::class.java)
            .track(
                ModuleViewEvent(
                    ContextEnum.elriTia,
                    PageEnum.scanItem,
                    null,
                    null,
                    "eventName" to "scanSuccess",
                    *locationParams,
                    "payload" to ScanResultUtils.getScanValue(scanResult),
                    "symbology" to ScanResultUtils.getScanType(scanResult),
                    "url" to
                            (scanResult as? ScanResult.TalbemexImageScanResult)?.url.orEmpty(),
                    "handler" to (singleHandlerForResult?.handler?.name ?: "elriTiaErrorHandler"),
                    "isManualEntry" to (scanResult.let { it is ScanResult.ManualBarcodeEntryScanResult }.toString()),
                )
            )

        if (singleHandlerForResult != null) {
            dispatchToHandler(context, singleHandlerForResult, scanResult)
        } else {
            // The error carries no detail; the diagnostic event below records only symbology and
            // the manual-entry flag.
            _unsupportedScan.postValue(ElriTiaError(null))
            currentHandler = null
            ApiRegistry.getPlatformApi(LogSink::class.java).logEvent(
                "UnsupportedScanEvent",
                DiagnosticMetaData(
                    EventSource.GLOBAL_SCANNER,
                    "UnsupportedScan",
                    mapOf(
                        "symbology" to ScanResultUtils.getScanType(scanResult),
                        "isManualEntry" to (scanResult.let { it is ScanResult.ManualBarcodeEntryScanResult }.toString())
                    )
                ),
                "Unsupported Scan found"
            )
        }
    }

    /**
     * currentHandler is set before the suspend call, so it already names this handler while
     * handleResult is still running.
     */
    private suspend fun dispatchToHandler(
        context: Context,
        handler: ElriTiaHandler,
        scanResult: ScanResult,
    ) {
        currentHandler = handler
        // The handler's suspend result is posted as-is to scanResult observers; an exception here
        // skips the post.
        val handlerResult: FeedbackResult = handler.handleResult(context, scanResult)

        // Forward handler output to feedback live data.
        _scanResult.postValue(handlerResult)
    }

    /**
     * Marks the task as started, then posts a snapshot of the current session as a location result
     * on IO, which feeds both mediator sources.
     */
    fun startTaskHandler() {
        taskStarted = true
        scope.launch(Dispatchers.IO) {
            _scannerStateData.postValue(
                userLocationResult(ApiRegistry.getApi(InStoreLocationProvider::class.java)?.observeState()?.value)
            )
        }
        // A start event is emitted only when a handler was passed in and it is a
        // GlobalTaskScannerHandler; other handler types emit nothing.
        if (hasHandler()) {
            (handler as? GlobalTaskScannerHandler)?.let { _taskStart.postValue(it) }
        }
    }

    /**
     * stopped is set on every call, including those that return early.
     */
    fun stopTaskHandler() {
        stopped = true
        // After startTaskHandler has run, this returns right after marking stopped, so no stop
        // event is posted.
        if (taskStarted) {
            return
        }

        if (hasHandler()) {
            (handler as? GlobalTaskScannerHandler)?.let { _taskStop.postValue(it) }
        } else {
            // Without a configured handler, stopping falls back to starting the task handler.
            startTaskHandler()
        }
    }

    /** Returns true if the [ElriTiaHandler] was configured to handle results */
    fun hasHandler(): Boolean = handler != null

    /**
     * Reports false when no membership service is registered; otherwise returns the service's
     * suspend membership answer.
     */
    internal suspend fun checkMembership(): Boolean {
        val walmartPlusService = ApiRegistry.getApi(WalmartPlusService::class.java) ?: return false
        return walmartPlusService.isMember()
    }
}
