/*
 * Runs the seller home dashboard and hands its results to the UI through event LiveData streams.
 * refreshDashboard either shows a blocking info screen or, for a permitted account, starts the
 * home-initiate and message loads; a forced refresh also deletes "home-" cache files. Graph pages
 * live in pageCache under a metric key plus period key: openCachedPage emits a hit, or loads the
 * page on a miss. loadKpiValues starts one job per KPI and tracks it in inFlightJobs. Once that
 * list is empty, emitAccountVisibility posts a completion state, but only while
 * pageInitiateResponse is set. Main-thread paths set values directly, while KPI jobs use
 * postValue.
 */
package dashboard

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.data.DashboardRepository
import app.factory.SellerHomeFactory
import app.icons.shared.SharedUiIcons
import app.context.DrawableSource
import app.cache3.CachePolicy
import app.cache3.CacheRequestType
import app.module3.ApiRegistry
import app.seller.auth.SellerSessionStore
import app.seller.state2.SellerBaseViewModel
import app.state5.Severity
import app.styledtext.StringsHelper
import app.seller.util.StringUtils
import com.miroro.glass.featuresellerhome.R
import com.miroro.glass.seller.access.api.model.MessageInfoConfig
import com.miroro.glass.seller.auth.api.model.AccountRole
import com.miroro.glass.seller.auth.api.model.AccountStatus
import com.miroro.glass.seller.auth.api.model.SessionInfo
import com.miroro.glass.seller.common.shared.ui.commonitemdetailsview.SellerCommonDetailsTextWithEndImageItem
import com.miroro.glass.seller.common.shared.ui.commonitemdetailsview.SellerCommonDropDownData
import com.miroro.glass.seller.home.service.AdapterSelectionMethod
import com.miroro.glass.seller.home.service.KPI
import com.miroro.glass.seller.home.service.SellerHomePageInitiateResponse
import com.miroro.glass.seller.home.service.SellerHomeSalesGraphResponse
import com.miroro.glass.seller.home.service.SellerCallbackValueResponse
import com.miroro.glass.seller.home.ui.dashboard.DashboardEvent
import com.miroro.glass.seller.home.ui.dashboard.HomePageState
import com.miroro.glass.seller.home.ui.dashboard.PickerState
import com.miroro.glass.seller.home.ui.dashboard.model.HomePageAction
import seller.graph.model.HomePageGraphUiValues
import homeactions.DashboardNavigation
import java.io.File
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lifecycle.createEventLiveData
import sales.graph.SalesGraphHelper
import seller.account.profile.SellerProfileItem
import seller.access.SellerAccessMessageHandler
import seller.inventory.actions.DeleteAction
import seller.home.flags.HomeDashboardFlagsKt.getHomeDashboardFlags
import item.config.ItemConfig
import appinfo.AppInfo
import app.result.ApiError
import message.MessageAction as AuthAction
import app.theme5.FeatureFlags
import navigation.NavigationTarget

class DashboardViewModel : SellerBaseViewModel("SellerHomePageViewModel", Dispatchers.IO) {
    /**
     * Carries one-shot UI events such as deep links, blocking info screens and progress. It is
     * internal so the handlers built below, which receive this view model, can reach it.
     */
    internal val _actionEvents = MutableLiveData<DashboardEvent>()
    val actionEventsFlow =
        _actionEvents.createEventLiveData()

    /**
     * Receives HomePageState.Loaded from cache hits in openCachedPage and from refreshDashboard
     * when cachedDashboard is still set.
     */
    internal val _navigationEvents = MutableLiveData<HomePageState>()
    val navigationEventsFlow =
        _navigationEvents.createEventLiveData()

    /**
     * Gets picker results from onDropDownSelected via value, and CompleteState from
     * emitAccountVisibility via postValue, because the latter runs inside background KPI jobs.
     */
    private val dialogEvents = MutableLiveData<PickerState>()
    val dialogEventsFlow =
        dialogEvents.createEventLiveData()

    /**
     * A value is posted after every KPI value is written, whether from the response or the
     * fallback. refreshSignal exposes this same mutable object.
     */
    internal val _refreshEvents = MutableLiveData<Unit>()
    val refreshSignal: MutableLiveData<Unit> = _refreshEvents

    /**
     * Cleared on every permitted refresh. While it is null, emitAccountVisibility posts nothing,
     * and a non-forced refresh copies its kpiList before clearing it.
     */
    var pageInitiateResponse: SellerHomePageInitiateResponse? = null
    var salesGraphResponse: SellerHomeSalesGraphResponse? = null

    /**
     * Reused by a refresh that neither forces nor fetches. It is cleared together with
     * salesGraphResponse and pageCache whenever graph data is reloaded.
     */
    internal var cachedDashboard: HomePageGraphUiValues? = null
    /**
     * refreshJob and kpiJob guard against duplicate loads: refreshDashboard launches a new one
     * only when the previous job is missing or no longer active.
     */
    private var refreshJob: Job? = null
    private var kpiJob: Job? = null

    private val homeActions = MutableLiveData<DashboardNavigation>()
    val homeActionsFlow =
        homeActions.createEventLiveData()

    /**
     * Null when no DashboardRepository is registered. Otherwise the counts flow is collected in
     * the view model scope's context.
     */
    val accountState = ApiRegistry.getApi(DashboardRepository::class.java)?.getCounts()?.asLiveData(scope.coroutineContext)

    internal var lastKeyPrefix = ""
    internal var lastKeySuffix = ""

    /**
     * Keys are the concatenation metricKey + periodKey, the same form openCachedPage uses for
     * lookups.
     */
    internal val pageCache = mutableMapOf<String, HomePageGraphUiValues>()
    internal val keyFormatter = SalesGraphHelper()

    /**
     * A synchronized list, because KPI jobs remove themselves from background threads while
     * loadKpiValues adds to it. An empty list means every tracked job has finished.
     */
    private val inFlightJobs: MutableList<Job> = Collections.synchronizedList(mutableListOf<Job>())
    /**
     * Keeps the previous response's KPIs across a non-forced refresh, which nulls
     * pageInitiateResponse.
     */
    internal val kpiList = mutableListOf<KPI>()

    private val metricHandler = GraphSelectionHandler(this)
    private val refreshHandler = GraphRefreshHandler(this)

    /**
     * Each handler receives this view model so it can use the internal state above.
     */
    internal val adapterSelection = AdapterSelectionMethod(
        KpiSelectionHandler(this),
        AdvertisingClickHandler(this),
        ActionItemSelectionHandler(this)
    )

    /**
     * Looks up a graph page by metric key plus period key. A hit is emitted at once without a
     * request. A miss starts loadSalesGraph, and clearCache is passed through to it.
     */
    fun openCachedPage(type: String?, date: String?, clearCache: Boolean) {
        val metricKey = keyFormatter.getMetricKey(type)
        val periodKey = keyFormatter.getPeriodKey(date)
        // The lookup key is the two formatted keys joined with no separator, so it only matches
        // entries stored under the same concatenation.
        val cached = pageCache[metricKey + periodKey]
        if (cached != null) {
            _navigationEvents.value = HomePageState.Loaded(cached)
        } else {
            // On a miss the load runs on the background dispatcher. Null type or date reach the
            // loader as empty strings.
            viewModelScope.launch(dispatcher) {
                loadSalesGraph(metricKey, clearCache, periodKey, type.orEmpty(), date.orEmpty())
            }
        }
    }

    /**
     * force picks NetworkFirst over CacheFirst for every KPI request. Earlier jobs are not
     * cancelled here; they only stop being tracked.
     */
    internal fun loadKpiValues(kpis: List<KPI>, force: Boolean) {
        // Clear tracked KPI jobs
        inFlightJobs.clear()

        // For each KPI
        kpis.forEach { kpi ->

            var kpiJob: Job? = null

            // LAZY start lets the job be added to inFlightJobs before it can run, so a quick job
            // cannot finish and remove itself before it is ever added.
            kpiJob = scope.launch(dispatcher, start = CoroutineStart.LAZY) {
                // A KPI without callback values, type or name returns here with no request and an
                // unchanged value.
                val callback = kpi.callBackValues ?: return@launch
                val callbackType = callback.type ?: return@launch
                val callbackName = callback.name ?: return@launch

                val api = ApiRegistry.requireApi(SellerHomeFactory::class.java)
                // The timeout flag is in seconds and converted to milliseconds, so a flag of 30
                // gives 30000. The cache file name starts with "home-", so a forced refresh in
                // refreshDashboard deletes it.
                val request = api.createCallBackCardsEvent(
                    callbackName,
                    callbackType,
                    entries,
                    CachePolicy(
                        cacheTimeout = TimeUnit.SECONDS.toMillis(
                            getHomeDashboardFlags().homeKpiCacheTimeout
                        ),
                        cacheRequestType = if (force) CacheRequestType.NetworkFirst else CacheRequestType.CacheFirst,
                        cacheFilePath = "home-kpi-value$callbackName"
                    )
                )

                val response = request.execute()
                // Success and failure are checked separately, so a response matching neither
                // leaves the job tracked and emits nothing.
                if (response.isSuccess()) {
                    // Set KPI value
                    kpi.value = (response.data as SellerCallbackValueResponse).value
                    // Notify UI that data changed
                    _refreshEvents.postValue(Unit)
                    // Mark this KPI job as completed
                    inFlightJobs.remove(kpiJob)

                    // Posts the completion state only if this was the last tracked job.
                    emitAccountVisibility()
                }

                if (response.isFailure()) {
                    val e = response.error
                    // Removed before the completion check at the end of this branch, so a failed
                    // KPI still counts as finished.
                    inFlightJobs.remove(kpiJob)

                    // Fall back to a default KPI value
                    kpi.value = StringUtils.formatText()
                    // Notify UI
                    _refreshEvents.postValue(Unit)

                    // The error is cast to ApiError. The block builds a warning alert whose action
                    // retries every KPI in this batch with force true, using a copy of the list.
                    handleFailure(
                        failure = e as ApiError
                    ) {
                        val negativeBtnText = StringsHelper.getString(R.string.sh_negative_btn_text)
                        val message = StringsHelper.getString(R.string.sh_feedback_dialog_message)
                        showAlert(
                            message,
                            negativeBtnText,
                            onAction = { viewModelScope.launch { loadKpiValues(kpis.toList(), true) } },
                            severity = Severity.Warning,
                            isCancelable = true
                        )
                    }

                    emitAccountVisibility()
                }
            }

            // Track this job as in-flight
            inFlightJobs.add(kpiJob)
            kpiJob.start()
        }
    }

    /**
     * A null uri is ignored. A uri containing the app's scheme goes to the UI as OpenDeepLink; any
     * other is parsed and handled with isLoggedIn set to true.
     */
    fun handleDeepLink(uri: String?) {
        if (uri != null) {
            if (uri.contains(ApiRegistry.getPlatformApi(AppInfo::class.java).scheme)) {
                _actionEvents.value = DashboardEvent.OpenDeepLink(uri)
            } else
                handleDeepLink(isLoggedIn = true, uri = Uri.parse(uri))
        }
    }

    fun refreshDashboard(forceRefresh: Boolean, homePageAction: HomePageAction?, fetchFromServer: Boolean) {
        //Show Update access messge if SellerAccessMessageHandler returns true
        val checkHasActives = ApiRegistry.getApi(SellerAccessMessageHandler::class.java)?.isAccessMessageShown == true
        // The access message pre-empts all loading, though the notification check at the end still
        // runs.
        if (checkHasActives) {

            val title = StringsHelper.getString(R.string.sh_access_blocking_title)
            val message = StringsHelper.getString(R.string.sh_access_blocking_message)
            val action = SharedUiIcons.defaultIconResource.getValue(SharedUiIcons::class.java, SharedUiIcons::defaultIconResource) as DrawableSource
            val infoConfig = MessageInfoConfig(title, message, action)
            _actionEvents.value = DashboardEvent.LaunchBlockingInfoScreen(infoConfig)
        } else {
            // isCancelable decides between loading the dashboard and showing the sign-out blocking
            // screen.
            val isSignable = isCancelable()
            var cache: HomePageGraphUiValues? = null

            //Show signout if account is inactive or not admin role
            if (isSignable) {
                onLoading(true)
                // A forced refresh leaves kpiList as it is; otherwise it is refilled from the
                // response about to be cleared.
                if (!forceRefresh){
                    kpiList.clear()
                    pageInitiateResponse?.kpiList?.let { it1 -> kpiList.addAll(it1) }
                }

                pageInitiateResponse = null
                //clearing all cache store related to HomePage (forceFresh = true)
                if (forceRefresh) {
                    // The directory is created if missing. Every file whose name contains "home-"
                    // is then deleted, including the KPI cache files named "home-kpi-value…".
                    val dir = File(ApiRegistry.getPlatformApi(SellerSessionStore::class.java).getSellerName(), "local_cache")
                    if (!dir.exists()) {
                        dir.mkdirs()
                    }

                    val path = dir.absolutePath
                    // A null listing is treated as empty, so the loop simply does nothing.
                    val listOfFiles = java.io.File(path).listFiles() ?: emptyArray()

                    for (file in listOfFiles) {
                        if (file.name.contains("home-")) {
                            file.delete()
                        }
                    }
                }

                _actionEvents.value = DashboardEvent.Progress(true)
                // An active initiate load is reused rather than started again.
                if (refreshJob?.isActive != true) {
                    refreshJob = viewModelScope.launch(dispatcher) {
                        loadHomeInitiate(forceRefresh)
                    }
                }


                // Either flag drops all graph state and loads messages, passing on the
                // forceRefresh value.
                if (forceRefresh || fetchFromServer) {
                    salesGraphResponse = null
                    cachedDashboard = null
                    pageCache.clear()
                    if (kpiJob?.isActive != true) {
                        kpiJob = viewModelScope.launch(dispatcher) {
                            loadMessage(forceRefresh)
                        }
                    }
                } else {
                    // With no fetch requested, the cached dashboard is shown. Without one, the
                    // same reset as the fetch path runs, with loadMessage(false).
                    cache = cachedDashboard
                    if (cache != null) {
                        _navigationEvents.value = HomePageState.Loaded(cache)
                    } else {
                        salesGraphResponse = null
                        cachedDashboard = null
                        pageCache.clear()
                        if (kpiJob?.isActive != true) {
                            kpiJob = viewModelScope.launch(dispatcher) {
                                loadMessage(false)
                            }
                        }
                    }
                }
            } else {
                // The account is not permitted: loading stops and a blocking screen offers the
                // Signout action.
                onLoading(false)
                val title = StringsHelper.getString(R.string.sh_signout_blocking_title)
                val message = StringsHelper.getString(R.string.sh_profile_signout_dialog_message)
                val action = FeatureFlags.instance.lockError
                val infoConfig = MessageInfoConfig(title, message, action, AuthAction.Signout)
                _actionEvents.value = DashboardEvent.LaunchBlockingInfoScreen(infoConfig)
            }
        }
        // Runs after every branch: a Notification target always navigates to Profile.
        if (homePageAction?.action == NavigationTarget.Notification) {
            homeActions.value = DashboardNavigation.Profile
        }
    }


    /**
     * Called at the end of every KPI job that gets a success or failure.
     */
    private fun emitAccountVisibility() {
        // Emits only once every KPI value job has finished
        if (inFlightJobs.size == 0) {
            val sessionInfo: SessionInfo? =
                ApiRegistry.getPlatformApi(SellerSessionStore::class.java).getSessionInfo()
            // True only when session info exists and is not internal.
            val isOfferRole =
                sessionInfo != null && sessionInfo.isInternal.not()
            // Posted: the KPI jobs that end here run on the view model's background dispatcher.
            if (pageInitiateResponse != null) {
                dialogEvents.postValue(PickerState.CompleteState(isOfferRole))

            }
        }
    }

    /**
     * onMenuAction maps these two items by their pageIndex.
     */
    override fun getFeedbackItems(): List<ItemConfig> = listOf(SellerProfileItem.defaultInstance, DeleteAction.INSTANCE)
    /**
     * Returns true when mart accounts exist and either a registered access handler reports no
     * restriction, or the account is Active with the Admin role. A missing handler falls through
     * to the status check, so an active non-admin account is refused unless a handler is present
     * and unrestricted.
     */
    override fun isCancelable(): Boolean {
        val martInfo = ApiRegistry.getPlatformApi(SellerSessionStore::class.java).getMartAccounts()
        var b = false
        if (martInfo != null) {
            // Allowed whenever the access handler reports no restriction
            val checkHasActives = ApiRegistry.getApi(SellerAccessMessageHandler::class.java)
            if (checkHasActives != null && !checkHasActives.isAccessRestricted) {
                return true
            }

            val isActive = martInfo.accountInfo.status == AccountStatus.Active.value

            val isAdminRole = martInfo.role == AccountRole.Admin.value
            if (isActive && isAdminRole) return true
        }
        return b
    }

    /**
     * Returns false for ids it does not handle.
     */
    override fun onMenuAction(id: Int): Boolean {
        return when (id) {
            SellerProfileItem.defaultInstance.pageIndex -> {
                homeActions.value = DashboardNavigation.Profile
                true
            }

            DeleteAction.INSTANCE.pageIndex -> {
                homeActions.value = DashboardNavigation.Inventory
                true
            }

            else -> false
        }
    }

    /**
     * A new metric is built from the sales graph already loaded for the period.
     */
    fun onFirstFieldChanged(metricType: String, period: String) = metricHandler(metricType, period)

    /**
     * A new period loads its sales graph, unless that page is already cached.
     */
    fun onSecondFieldChanged(metricType: String, period: String) = refreshHandler(metricType, period)

    /**
     * Dropdowns whose typeId differs from lastRequestCode are ignored. The first selected
     * text-with-image item is reported, or an empty string if none is selected.
     */
    override fun onDropDownSelected(position: Int, selected: SellerCommonDropDownData) {
        if (selected.typeId == lastRequestCode) {
            val response = selected.list.filterIsInstance<SellerCommonDetailsTextWithEndImageItem>()
                .firstOrNull { it.isItemSelected }
            dialogEvents.value = PickerState.PickerResponseState(
                id = selected.typeId,
                item = response?.textValue ?: ""
            )
        }
    }
}
