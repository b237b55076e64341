/*
 * Loads one seller feed's details. `loadFeedList` takes either a feed item or a feed id and checks
 * catalog access and connectivity. When only an id is given, it finds the item through
 * `fetchItemPage`. `loadFeedsFor` then fetches error details, but only for items with failed rows
 * or of fitment type. Results go to `stateLiveData` and `loadingLiveData`, while `selectedItem`
 * and `errors` cache the last loaded feed so that a reload that is not forced reuses it. Failures
 * go to the base class's error display with a retry that reloads by id, forcing a refresh.
 */
package feedlist.details

import androidx.lifecycle.MutableLiveData
import app.model.NavigationSection
import app.module3.ApiRegistry
import app.result.ApiError
import app.seller.state2.SellerBaseViewModel
import app.state5.SearchErrorType
import app.state5.Severity
import app.styledtext.StringsHelper
import com.miroro.glass.seller.R
import com.miroro.glass.seller.item.model.SellerFeedItem
import com.miroro.glass.seller.item.ui.feedList.model.SellerFeedListResponse
import com.miroro.glass.seller.item.ui.itemDetails.model.SellerItemErrors
import app.theme5.FeatureFlags
import app.ui.state.ConnectionStateProvider
import sellerquery.FeedErrorQueryParam
import sellerquery.FeedFilterKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lifecycle.EventLiveDataFactory
import listing.ItemListState
import navigation2.SellerItemApi
import seller.access.SellerAccessMessageHandler
import seller.item.state.SellerItemState

class SellerFeedListDetailsViewModel : SellerBaseViewModel("SellerFeedListDetailsViewmodel", Dispatchers.IO) {
    val stateLiveData = MutableLiveData<SellerItemState>()
    val stateFlow = EventLiveDataFactory.createEventLiveData(stateLiveData)
    val loadingLiveData = MutableLiveData<Boolean>()
    /** The feed's rows; a failed lookup clears them. */
    val listLiveData = MutableLiveData<ItemListState>()

    init {
        EventLiveDataFactory.createEventLiveData(loadingLiveData)
    }

    /**
     * First page of ten records. This is sent as the query to `fetchItemSummary`.
     */
    val defaultParams: Map<FeedErrorQueryParam, String> =
        mapOf(FeedErrorQueryParam.LIMIT to "10", FeedErrorQueryParam.OFFSET to "0")
    /**
     * Same page as `defaultParams` plus the fitment feed type. Only `fetchFitmentFeedErrors` uses
     * it.
     */
    val fitmentParams: Map<FeedErrorQueryParam, String> =
        mapOf(FeedErrorQueryParam.LIMIT to "10", FeedErrorQueryParam.OFFSET to "0", FeedErrorQueryParam.FEEDTYPE to "FITMENT_PIES")
    /**
     * Error details from the last successful fetch. The alert action in `showFeedError` reads this
     * at tap time, not when the alert is shown.
     */
    var errors = SellerItemErrors()
    /**
     * Filters sent to `fetchItemPage`. `loadFeedList` writes `FEED_ID` here, and `refresh` reads
     * it back to repeat the load.
     */
    val feedParams = LinkedHashMap<FeedFilterKey, String>()
    var selectedItem: SellerFeedItem? = null

    /** Whether the device is online; offline, a load refreshes the screen instead (its network error). */
    private val isConnected: Boolean
        get() = ApiRegistry.getPlatformApi(ConnectionStateProvider::class.java).isConnected()

    /**
     * Unless forced, a cached `selectedItem` skips the request. In that case the alert is built
     * from `sellerFeedItem`, but the posted state carries the cached item. On success, the errors
     * and the item are stored before the alert, so its action sees the new errors. On failure,
     * only the state is posted: `errors` keeps its old value and no alert appears.
     */
    suspend fun fetchFeedErrors(sellerFeedItem: SellerFeedItem, forceRefresh: Boolean) {
        // Reuse the already loaded item unless a refresh is forced.
        if (!forceRefresh && selectedItem != null) {
            loadingLiveData.postValue(false)
            showFeedError(sellerFeedItem)
            selectedItem?.let { stateLiveData.postValue(SellerItemState.FeedItemState(it)) }
            return
        }
        val result = ApiRegistry.requireApi(SellerItemApi::class.java)
            .fetchItemSummary(sellerFeedItem.feedId, defaultParams)
            .executeRequest()
        if (result.isSuccess()) {
            val itemErrors = result.data as SellerItemErrors
            loadingLiveData.postValue(false)
            errors = itemErrors
            selectedItem = sellerFeedItem
            showFeedError(sellerFeedItem)
            stateLiveData.postValue(SellerItemState.FeedItemState(sellerFeedItem))
            pendingState = null
        }
        if (result.isFailure()) {
            loadingLiveData.postValue(false)
            stateLiveData.postValue(SellerItemState.FeedItemState(sellerFeedItem))
        }
    }

    /**
     * Follows the same cache, success and failure steps as `fetchFeedErrors`, but requests
     * `fetchFeedItems` with `fitmentParams`.
     */
    suspend fun fetchFitmentFeedErrors(sellerFeedItem: SellerFeedItem, forceRefresh: Boolean) {
        // Reuse the already loaded item unless a refresh is forced.
        if (!forceRefresh && selectedItem != null) {
            loadingLiveData.postValue(false)
            showFeedError(sellerFeedItem)
            selectedItem?.let { stateLiveData.postValue(SellerItemState.FeedItemState(it)) }
            return
        }
        val result = ApiRegistry.requireApi(SellerItemApi::class.java)
            .fetchFeedItems(sellerFeedItem.feedId, fitmentParams)
            .executeRequest()
        if (result.isSuccess()) {
            val itemErrors = result.data as SellerItemErrors
            loadingLiveData.postValue(false)
            errors = itemErrors
            selectedItem = sellerFeedItem
            showFeedError(sellerFeedItem)
            stateLiveData.postValue(SellerItemState.FeedItemState(sellerFeedItem))
            pendingState = null
        }
        if (result.isFailure()) {
            loadingLiveData.postValue(false)
            stateLiveData.postValue(SellerItemState.FeedItemState(sellerFeedItem))
        }
    }

    /**
     * Uses `loadingLiveData.value`, so it must run on the main thread. Unless forced, a true
     * result from `replayPendingError` skips the load. Without catalog access (`isLoading` false),
     * it goes to `refresh`, which shows the no-access state.
     */
    fun loadFeedList(sellerFeedItem: SellerFeedItem?, feedId: String?, forceRefresh: Boolean) {
        if (forceRefresh || !replayPendingError()) {
            if (!isLoading()) {
                refresh(true)
                return
            }
            // A null or empty id is stored as an empty string, so a later `refresh` reads an empty
            // id rather than a stale one.
            feedParams[FeedFilterKey.FEED_ID] = if (feedId.isNullOrEmpty()) "" else feedId
            // Neither an item nor a non-blank id to load: for example, a null item with id `"  "`
            // shows the load error.
            if (sellerFeedItem == null && (feedId == null || feedId.isBlank())) {
                showLoadError(feedId)
            } else if (!isConnected) {
                // Offline with access, `refresh` calls `loadFeedById` with the id just stored.
                refresh(true)
            } else {
                loadingLiveData.value = true
                if (sellerFeedItem != null) {
                    loadingLiveData.value = false
                    // Compared with `equals`. Passing the already cached item again without force
                    // gives `false` for the fetch's force flag, so the cached errors are reused.
                    val isLoaded = selectedItem == sellerFeedItem
                    selectedItem = sellerFeedItem
                    loadFeedsFor(sellerFeedItem, forceRefresh || !isLoaded)
                    return
                }
                // A forced load by id drops the cached item, so a previously loaded feed is not
                // taken as this one.
                if (forceRefresh) {
                    selectedItem = null
                }
                loadFeedById(feedId)
            }
        }
    }

    /**
     * The screen's refresh (without catalog access, or offline) is this screen's load, not the
     * base's sign-out: the no-access state, or the feed asked for by its id, whose failure shows.
     */
    override fun refresh(isDelayNeeded: Boolean) {
        // `isLoading` reports catalog access, so without access the screen shows no-access, and
        // with access it repeats the load by the stored id.
        if (!isLoading()) {
            showNoAccess(true)
        } else {
            loadFeedById(feedParams[FeedFilterKey.FEED_ID])
        }
    }

    /** Asks for the feed [feedId] (set in [feedParams]) and loads its errors, or shows why it can't. */
    private fun loadFeedById(feedId: String?) {
                // Requests up to 25 records, sorted `"desc"` from offset `"0"`, filtered by
                // `feedParams`. When `totalRecords` is 0, the feed is treated as not found and the
                // load error is shown.
                scope.launch(dispatcher) {
                    val result = ApiRegistry.requireApi(SellerItemApi::class.java)
                        .fetchItemPage("desc", "0", "25", feedParams, true)
                        .executeRequest()
                    if (result.isSuccess()) {
                        val response = result.data as SellerFeedListResponse
                        if (response.totalRecords == 0) {
                            loadingLiveData.postValue(false)
                            showLoadError(feedId)
                        } else {
                            // The first line item becomes the feed. It is cached before
                            // `loadFeedsFor`, which is forced so the fresh item's errors are
                            // fetched.
                            val item = response.lineItems[0]
                            selectedItem = item
                            loadingLiveData.postValue(false)
                            loadFeedsFor(item, true)
                        }
                    }
                    if (result.isFailure()) {
                        val error = result.error() as ApiError
                        loadingLiveData.postValue(false)
                        // A failed lookup clears the rows before the base class handles the error.
                        // The retry reloads by the same id, forcing a refresh.
                        listLiveData.postValue(ItemListState(emptyList()))
                        handleFailure(error, true, { loadFeedList(null, feedId, true) }, "SellerFeeds")
                    }
                }
    }

    /**
     * The fail-menu text goes first and the page heading second. The retry forces a reload by id,
     * and the error type is `NoAccess`.
     */
    fun showLoadError(feedId: String?) {
        val string = StringsHelper.getString(R.string.seller_error_page_heading_text)
        val string2 = StringsHelper.getString(R.string.seller_fail_top_menu_text)
        val retry = StringsHelper.getString(R.string.just_retry)
        showGlobalErrorWithDefaults(
            string2,
            string,
            retry,
            { loadFeedList(null, feedId, true) },
            SearchErrorType.NoAccess,
            FeatureFlags.instance.lockError
        )
    }

    fun showFeedError(sellerFeedItem: SellerFeedItem) {
        // No alert when no items failed. One failed item uses the single-item text, and two or
        // more use the multiple-items text.
        if (sellerFeedItem.itemsFailed <= 0) return
        showAlert(
            if (sellerFeedItem.itemsFailed > 1) StringsHelper.getString(R.string.seller_feed_multiple_failed_items) else StringsHelper.getString(R.string.seller_feed_one_failed_item),
            StringsHelper.getString(R.string.seller_feed_reduced),
            { stateLiveData.value = SellerItemState.ErrorState(errors) },
            Severity.Error,
            false
        )
    }

    fun loadFeedsFor(sellerFeedItem: SellerFeedItem, forceRefresh: Boolean) {
        // The fitment type is checked first, so a fitment feed with failed items still uses the
        // fitment request. For example, an item with 3 failures and another type calls
        // `fetchFeedErrors`.
        if (sellerFeedItem.itemsFailed > 0 || sellerFeedItem.feedType == "FITMENT_PIES") {
            scope.launch(dispatcher) {
                loadingLiveData.postValue(false)
                if (sellerFeedItem.feedType == "FITMENT_PIES") {
                    fetchFitmentFeedErrors(sellerFeedItem, forceRefresh)
                } else {
                    fetchFeedErrors(sellerFeedItem, forceRefresh)
                }
            }
            return
        }
        // No failures and not fitment: no request is made, and the item's state is posted right
        // away.
        loadingLiveData.postValue(false)
        stateLiveData.postValue(SellerItemState.FeedItemState(sellerFeedItem))
        pendingState = null
    }

    override fun isCancelable(): Boolean {
        val sellerAccessMessageHandler = ApiRegistry.getApi(SellerAccessMessageHandler::class.java)
        // False when no access handler is registered, as in the other two overrides.
        return sellerAccessMessageHandler != null && sellerAccessMessageHandler.hasResourceAccess(NavigationSection.CATALOG)
    }

    override fun isErrorShown(): Boolean {
        val sellerAccessMessageHandler = ApiRegistry.getApi(SellerAccessMessageHandler::class.java)
        return sellerAccessMessageHandler != null && sellerAccessMessageHandler.isResourceRestricted(NavigationSection.CATALOG)
    }

    override fun isLoading(): Boolean {
        val sellerAccessMessageHandler = ApiRegistry.getApi(SellerAccessMessageHandler::class.java)
        // True only when a handler is registered and grants catalog access. `loadFeedList` and
        // `refresh` use this as their access gate.
        return sellerAccessMessageHandler != null && sellerAccessMessageHandler.canAccessResource(NavigationSection.CATALOG)
    }
}
