/*
 * Pages seller notifications into the base list, sorted latest-first or by priority as picked
 * through the query text, and appends a SellerLastNotification once everything is loaded.
 * fetchPage builds each request from the sort key, the configured page size and a page counter
 * that refresh and setQuery reset to zero; each success sets the counter from the response. Card
 * taps go through fetchNotificationDetails, which updates one notification's status in a
 * coroutine, and quick links go through handleQuickLinkActions. refresh also posts whether the
 * account is in onboarding.
 */
package seller.notifications.settings

import android.content.Context
import android.net.Uri

import androidx.lifecycle.MutableLiveData

import seller.inventory.actions.ToggleAction
import candidate.Candidate
import item.config.ItemConfig
import app.data.SellerDataSource
import app.state5.SearchErrorType
import seller.common.state.ProgressEvent
import app.context.ThemedIcons
import app.result.ApiError
import app.theme5.FeatureFlags
import app.model.NavigationSection
import app.module3.ApiRegistry
import seller.search.results.DraneToViewModel
import seller.search.results.DraneToViewModel.FailureHandler
import seller.search.results.DraneToViewModel.PageCountCallback
import app.seller.auth.SellerSessionStore
import app.seller.notifications.SellerNotificationSettingsProvider
import app.styledtext.StringsHelper.getString
import monitoring.UserActivityMonitor

import lifecycle.createEventLiveData

import com.miroro.glass.seller.auth.api.model.AccountStatus
import com.miroro.glass.seller.common.failure.ContentNotFoundFailure
import com.miroro.glass.seller.common.shared.ui.commonitemdetailsview.SellerCommonDetailsTextWithEndImageItem
import com.miroro.glass.seller.notifications.service.SellerGetNotificationsResponse
import com.miroro.glass.seller.notifications.service.SellerLastNotification
import com.miroro.glass.seller.notifications.service.SellerNotification

import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotificationsViewModel : DraneToViewModel("c", Dispatchers.IO) {

    override fun getSearchContext(): NavigationSection = NavigationSection.NOTIFICATION
    override fun getAnalyticsTag(): String = title

    val title: String = getString(R.string.seller_notification_title)
    /**
     * Set only by setQuery; its sortKey goes into every page request.
     */
    private var sortOrder: SortOrder = SortOrder.DESC
    /**
     * Last page the server reported; the next request asks for this plus one, so zero means start
     * from page 1.
     */
    private var pageNumber = 0

    /**
     * Posted by refresh with whether the account status is onboarding-active, and exposed through
     * the event LiveData below.
     */
    private val onboardingActiveLiveData = MutableLiveData<Boolean>()
    val onboardingActiveFlow = onboardingActiveLiveData.createEventLiveData()

    /**
     * Yields one ToggleAction(true) when the in-app learn setting is on, and an empty read-only
     * list otherwise.
     */
    override fun getFeedbackItems(): List<ItemConfig> {
        val items = mutableListOf<ItemConfig>()
        val isEnabled = SellerNotificationSettingsProvider.getSettings().isInAppNotificationsLearnEnabled()
        if (isEnabled) {
            items.add(ToggleAction(true))
        }
        return items.toList()
    }

    override fun getPageSize(): String {
        return SellerNotificationSettingsProvider.getSettings().pageSize.toString()
    }

    override fun refresh(hard: Boolean) {
        // Cleared before the base refresh so the next page request starts over at page 1.
        pageNumber = 0
        super.refresh(hard)

        if (isCancelable()) {
            val sellerSessionStore = ApiRegistry.getPlatformApi(SellerSessionStore::class.java)
            val accountStatus = sellerSessionStore.getMartAccounts()?.accountInfo?.status
            // A null session, account info or status compares unequal and posts false; postValue
            // allows posting from a background thread.
            onboardingActiveLiveData.postValue(accountStatus == (AccountStatus.OnboardingActive.value))
        }
    }

    override fun setQuery(query: String?) {
        pageNumber = 0
        // Matches the localized sort labels; null or any other text falls back to latest-first
        // (DESC).
        sortOrder = when (query) {
            getString(R.string.seller_notifications_sort_by_latest) -> SortOrder.DESC
            getString(R.string.seller_notifications_sort_by_priority) -> SortOrder.PRIORITY
            else -> SortOrder.DESC
        }
        super.setQuery(query)
    }

    override suspend fun fetchPage(
        query: String,
        params: String,
        pageCountCallback: PageCountCallback,
        failureHandler: FailureHandler
    ) {
        val dataSource = ApiRegistry.requireApi(SellerDataSource::class.java)
        // A page size that doesn't parse as a number is sent as 0; the request asks for the page
        // after the counter, so the first request asks for page 1.
        val page = dataSource.createPage(entries, sortOrder.sortKey, (getPageSize().toIntOrNull() ?: 0), pageNumber + 1)
        var result = page.execute()

        if (result.isSuccess()) {
            val response = (result.data as SellerGetNotificationsResponse)
            // A missing page number resets the counter, so the following request asks for page 1
            // again.
            pageNumber = response.meta.page ?: 0
            val newItems = response.notifications.filterIsInstance<Candidate>().toMutableList()
            val count = response.meta.count
            // Already-loaded items plus this page's count; with no count it is 0, which ends the
            // list only when totalCount is also 0 or missing. Example: 20 loaded, count 20,
            // totalCount 45 gives 40, not the last page; the next page gives 40 + 5 = 45, which is
            // the last.
            val currentCount = (if (count != null) loadedItems.size + count else 0)

            val totalCount = response.meta.totalCount ?: 0
            val isLastPage = currentCount >= (totalCount)
            // Marks the end of the list once every notification has been loaded
            if (isLastPage) {
                newItems.add(SellerLastNotification(isLastPage))
            }
            loadedItems.addAll(newItems)
            pageCountCallback((totalCount ?: 0), !isLastPage)
        }

        // Checked separately from isSuccess; a content-not-found error shows the no-notifications
        // empty state, and any other error goes to the base failureHandler.
        if (result.isFailure()) {
            when (val error = result.error as ApiError) {
                is ContentNotFoundFailure -> {
                    showGlobalErrorWithDefaults(
                        getString(R.string.seller_notifications_title),
                        getString(R.string.seller_no_notifications_found),
                        null,
                        null,
                        SearchErrorType.ContentNotFoundFailure,
                        FeatureFlags.instance.emptyStateImage
                    )
                    notifyFiltersUpdated()
                    summaryLiveData.postValue(ProgressEvent(false))
                }
                else -> failureHandler(error, query, params)
            }
        }
    }

    override fun onMenuAction(menuItemId: Int): Boolean {
        // Every menu action counts as user activity; the more-info item also opens the learn-about
        // URL as a deep link, and the return value always comes from the base class.
        UserActivityMonitor.instance.onUserInteraction()
        when (menuItemId) {
            R.id.menu_item_notification_more_info -> {
                handleDeepLink(true, Uri.parse(SellerNotificationSettingsProvider.getSettings().getLearnAboutInAppUrl()))
            }
            else -> { }
        }
        return super.onMenuAction(menuItemId)
    }

    fun fetchNotificationDetails(position: Int, status: String, shouldToggleNotificationStatus: Boolean): Job? {
        // position counts only the SellerNotification entries, so the end marker and other types
        // are skipped; an out-of-range position or a missing eventId returns null without
        // launching.
        val notifications = loadedItems.filterIsInstance<SellerNotification>()
        val candidate = notifications.getOrNull(position) ?: return null
        val eventId = candidate.eventId ?: return null
        return scope.launch(dispatcher) {
            val updateParams = UpdateNotificationStatusParams(eventId, status)
            val updateNotificationStatusAction = ApiRegistry.requireApi(UpdateNotificationStatusAction::class.java)
            // Hands the view model, the notification and its position to the action along with the
            // status and toggle flag.
            updateNotificationStatusAction.execute(updateParams, this@NotificationsViewModel, candidate, position, status, shouldToggleNotificationStatus)
        }
    }

    /**
     * Quick link of a notification card, by the card's event type: opens the in-app screen that
     * the type links to. Types without a quick link do nothing.
     */
    fun handleQuickLinkActions(context: Context, eventType: String) {
        val linkType = QuickLinkType.fromType(eventType) ?: return
        // invoke is a suspend function, so it must run in a coroutine; Dispatchers.Main keeps the
        // Context-based routing on the main thread.
        scope.launch(Dispatchers.Main) {
            OpenQuickLinkAction(context, this@NotificationsViewModel, linkType)()
        }
    }

    init {
        // Priority is listed first and marked selected, and the query is set to the same label, so
        // priority is the starting sort.
        contentItems = listOf(
            SellerCommonDetailsTextWithEndImageItem(
                getString(R.string.seller_notifications_sort_by_priority),
                isItemSelected = true
            ),
            SellerCommonDetailsTextWithEndImageItem(
                getString(R.string.seller_notifications_sort_by_latest),
                isItemSelected = false
            )
        )
        query = getString(R.string.seller_notifications_sort_by_priority)
    }
}
