package seller.feedlist

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.analytics3.FilterAnalyticsEvent
import app.model.NavigationSection
import app.module3.ApiRegistry
import app.result.ApiError
import app.seller.item2.SellerItemConfigProvider
import app.styledtext.StringsHelper
import com.miroro.glass.seller.common.filter.SellerDeepLinkAttributes
import com.miroro.glass.seller.item.ui.feedList.model.SellerFeedListResponse
import item.config.ItemConfig
import kotlinx.coroutines.Dispatchers
import lifecycle.EventLiveData
import lifecycle.EventLiveDataFactory
import navigation2.SellerItemApi
import seller.inventory.actions.EditAction
import seller.inventory.actions.ToggleAction
import seller.search.results.DraneToViewModel
import sellerquery.FeedFilterKey

/**
 * View model of the activity feed: pages through the seller's feeds (newest first) with
 * [SellerItemApi.fetchItemPage] and turns a tapped feed into the navigation to its details.
 */
class SellerFeedListViewModel : DraneToViewModel("SellerFeedListViewModel", Dispatchers.IO) {

    private val title = StringsHelper.getString(R.string.seller_activity_feed_title)

    private val feedParams = LinkedHashMap<FeedFilterKey, String>()

    private val viewStateLiveData = MutableLiveData<FilterAnalyticsEvent>()
    val viewState: EventLiveData<FilterAnalyticsEvent> = EventLiveDataFactory.createEventLiveData(viewStateLiveData)

    /** Feed row tap: opens the feed's details screen. */
    val clickHandler = FeedSelectClickHandler { item ->
        val entry = ApiRegistry.requireApi(SellerItemApi::class.java).updateFeedItem(item, item.feedId ?: "")
        viewStateLiveData.value = FilterAnalyticsEvent.FilterEventWithPayload(entry)
    }

    override fun getFeedbackItems(): List<ItemConfig> {
        val config = SellerItemConfigProvider.provide()
        val configs: MutableList<ItemConfig> = mutableListOf()
        if (!scopeEnabled) {
            if (config.isSellerItemSearchEnabled()) configs += EditAction.INSTANCE
            if (config.getSellerItemLearnEnabled()) configs += ToggleAction(true)
        }
        return configs.toList()
    }

    override suspend fun fetchPage(
        startIndex: String,
        pageSize: String,
        pageCountCallback: DraneToViewModel.PageCountCallback,
        failureCallback: DraneToViewModel.FailureHandler
    ) {
        val result = ApiRegistry.requireApi(SellerItemApi::class.java)
            .fetchItemPage("desc", startIndex, pageSize, feedParams, false)
            .executeRequest()
        if (result.isSuccess()) {
            val response = result.data as SellerFeedListResponse
            loadedItems.addAll(response.lineItems)
            val totalCount = response.totalRecords
            pageCountCallback(totalCount, loadedItems.size < totalCount)
        }
        if (result.isFailure()) {
            failureCallback(result.error() as ApiError, startIndex, pageSize)
        }
    }

    /** A link's feed id (seller/feed?feedId=...): the list asks for that feed. */
    override fun onDeepLinkEnd(attrs: SellerDeepLinkAttributes) {
        attrs.queryAttributes["feedId"]?.let { feedParams[FeedFilterKey.FEED_ID] = it }
    }

    override fun onMenuAction(actionId: Int): Boolean {
        if (actionId == R.id.menu_action_toggle) {
            handleDeepLink(true, Uri.parse(SellerItemConfigProvider.provide().getSellerLearnAboutActivityFeedURL()))
            return true
        }
        return super.onMenuAction(actionId)
    }

    override fun getSearchContext(): NavigationSection {
        return NavigationSection.CATALOG
    }

    override fun getAnalyticsTag(): String {
        return title
    }

    override fun getPageSize(): String {
        return SellerItemConfigProvider.provide().getSellerActivityFeedItemsPerPage().toString()
    }
}
