/*
 * Drives a seller returns list screen on top of a shared search-and-paging base class, turning the
 * chosen top chip, the filter-sheet selections and the search scope into paged returns requests.
 * The init block registers the search scope, the status chips and the two multi-select filter
 * groups. Chip taps arrive through setScope and set selectedStatus; filter-sheet edits arrive
 * through setFilterData or onFilterDataChanged and set the channel and status token lists.
 * fetchPage reads that shared state to pick either a status-group request or a filtered and search
 * request. Each successful page is appended to loadedItems. Deep links preset the chip and saved
 * filters, then either launch a search or emit an item selection on filterFlow.
 */
package app.pages

import seller.inventory.actions.EditAction
import seller.inventory.actions.SellerHomeAction
import seller.inventory.actions.ToggleAction
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.miroro.glass.seller.common.failure.ContentNotFoundFailure
import com.miroro.glass.seller.common.filter.Item
import com.miroro.glass.seller.common.filter.SellerDeepLinkAttributes
import com.miroro.glass.seller.common.filter.DorleRelData
import com.miroro.glass.seller.common.filter.TopFilter
import com.miroro.glass.seller.common.filter.TopFilterInfo
import com.miroro.glass.seller.common.filter.Type
import com.miroro.glass.seller.common.search.model.SearchGraphInfo
import com.miroro.glass.seller.common.search.model.SearchScopeItem
import com.miroro.glass.seller.common.search.model.DraneToScope
import com.miroro.glass.seller.common.shared.ui.listItem.model.CommonItemOfListInfo
import com.miroro.glass.seller.common.shared.ui.listItem.model.CommonListItemInfo
import com.miroro.glass.seller.returns.ui.returnsdetails.models.FenbeNexInfo
import lifecycle.EventLiveDataFactory
import flags.FeatureFlags
import app.seller.util.ConfigValues
import app.seller.util.DateTimeUtils
import app.seller.util.TextFormatUtils as NumericUtils
import app.seller.util.TimeZoneId
import app.context.ThemedIcons
import kotlinx.coroutines.Dispatchers
import item.config.ItemConfig
import app.model.NavigationSection
import app.orders.util.SellerOrderUtils
import app.module3.ApiRegistry
import seller.returns.SellerReturnsConfigProvider
import seller.returns.response.SellerReturnsRequest
import filter.events.FilterAction as ReturnsFilterEvent
import app.seller.returns.ReturnStatus
import app.returns2.ReturnsNavigator
import seller.search.results.DraneToViewModel
import seller.common.state.LaunchSearchEvent
import app.styledtext.StringsHelper as ViewUtils

/**
 * Overrides hooks of the base class and keeps its own selection fields, which connect the scope
 * and filter hooks to the requests built in fetchPage and loadReturnsPage.
 */
class ReturnsListViewModel :
    DraneToViewModel("SellerReturnsListViewModel", Dispatchers.IO) {

    companion object {
        /**
         * Maps a localized label back to a fixed English phrase, which updateSelectedFilters then
         * upper-cases into a request token; for example the in-transit label gives "In transit",
         * which becomes "IN_TRANSIT". Branches are tried in order, so if two resources resolve to
         * the same text, the first one wins. Any other string comes back unchanged.
         */
        fun toDisplayStatus(status: String): String {
            return when (status) {
                ViewUtils.getString(R.string.customer_care_channel) -> "Customer Care"
                ViewUtils.getString(R.string.initiated_status) -> "Initiated"
                ViewUtils.getString(R.string.intransit_filter) -> "In transit"
                ViewUtils.getString(R.string.delivered_rc_filter) -> "Delivered at RC"
                ViewUtils.getString(R.string.invoiced_filter) -> "Invoiced"
                ViewUtils.getString(R.string.cancelled_filter) -> "Cancelled"
                ViewUtils.getString(R.string.received_status) -> "Received"
                ViewUtils.getString(R.string.action_needed_status) -> "Action needed"
                ViewUtils.getString(R.string.no_other_allowed_scope_customer_return) -> "Customer"
                ViewUtils.getString(R.string.no_other_allowed_scope_branch_return) -> "Store"
                ViewUtils.getString(R.string.no_other_allowed_scope_carrier_return) -> "Carrier Return"
                ViewUtils.getString(R.string.no_other_allowed_scope_seller_return) -> "Seller Return"
                else -> status
            }
        }

        /**
         * Maps a chip label to a ReturnStatus and returns null for anything it doesn't list, so
         * callers using ?.let keep their previous status. The in-transit, delivered, invoiced and
         * cancelled labels are not chips; they are the labels that onDeepLinkStart can produce.
         */
        fun toStatusEnum(status: String): ReturnStatus? {
            return when (status) {
                ViewUtils.getString(R.string.initiated_filter) -> ReturnStatus.Initiated
                ViewUtils.getString(R.string.received_filter) -> ReturnStatus.Received
                ViewUtils.getString(R.string.completed_filter) -> ReturnStatus.Completed
                ViewUtils.getString(R.string.action_needed_filter) -> ReturnStatus.ActionNeeded
                ViewUtils.getString(R.string.all_filter) -> ReturnStatus.All
                ViewUtils.getString(R.string.intransit_filter) -> ReturnStatus.InTransit
                ViewUtils.getString(R.string.delivered_rc_filter) -> ReturnStatus.DeliveredAtRc
                ViewUtils.getString(R.string.invoiced_filter) -> ReturnStatus.Invoiced
                ViewUtils.getString(R.string.cancelled_filter) -> ReturnStatus.Cancelled
                else -> null
            }
        }

        /**
         * Builds the filter sheet as two multi-select groups, made from labels only.
         * updateSelectedFilters matches the group titles, and onDeepLinkStart fills the keys
         * "InitiatedChannel" and "CurrentStatus". setScope calls this again so that a chip change
         * replaces the whole sheet.
         */
        fun buildFilterData(): ArrayList<DorleRelData> {
            return arrayListOf(
                DorleRelData.MultiSelect(
                    ViewUtils.getString(R.string.initiated_channel_title),
                    "InitiatedChannel",
                    Type.MultiSelect,
                    listOf(
                        Item(ViewUtils.getString(R.string.no_other_allowed_scope_customer_return)),
                        Item(ViewUtils.getString(R.string.no_other_allowed_scope_branch_return)),
                        Item(ViewUtils.getString(R.string.customer_care_channel)),
                        Item(ViewUtils.getString(R.string.no_other_allowed_scope_carrier_return)),
                        Item(ViewUtils.getString(R.string.no_other_allowed_scope_seller_return))
                    )
                ),
                DorleRelData.MultiSelect(
                    ViewUtils.getString(R.string.current_status_title),
                    "CurrentStatus",
                    Type.MultiSelect,
                    listOf(
                        Item(ViewUtils.getString(R.string.initiated_status)),
                        Item(ViewUtils.getString(R.string.intransit_filter)),
                        Item(ViewUtils.getString(R.string.delivered_rc_filter)),
                        Item(ViewUtils.getString(R.string.invoiced_filter)),
                        Item(ViewUtils.getString(R.string.cancelled_filter)),
                        Item(ViewUtils.getString(R.string.received_status)),
                        Item(ViewUtils.getString(R.string.action_needed_status))
                    )
                )
            )
        }
    }

    /**
     * Also returned as the analytics tag.
     */
    val title: String = ViewUtils.getString(R.string.title)
    /**
     * Only this class writes it: on a failed filtered page and at the end of a deep link. The UI
     * observes the event wrapper filterFlow instead.
     */
    private val filterEvent = MutableLiveData<ReturnsFilterEvent>()
    val filterFlow = EventLiveDataFactory.createEventLiveData(filterEvent)
    /**
     * Replaced, not appended, by each successful page, so it holds only the latest page. Reading
     * it before the first success throws UninitializedPropertyAccessException.
     */
    private lateinit var sellerReturns: List<FenbeNexInfo>
    /**
     * Null means nothing is selected in the channel group. A non-null list holds tokens such as
     * "CARRIER_RETURN" and switches fetchPage to the filtered request.
     */
    private var selectedInitiatedChannel: ArrayList<String>? = null
    /**
     * Same rule as the channel list, but for the current-status group; the tokens come from
     * toDisplayStatus, such as "ACTION_NEEDED".
     */
    private var selectedCurrentStatus: ArrayList<String>? = null
    /**
     * Holds the ReturnStatus value of the active chip. It starts as "Initiated" to match the
     * default chip set in init.
     */
    private var selectedStatus: String = "Initiated"
    /**
     * The order of additions is the order of the chips. The same list is reused to rebuild the
     * chip row after a failed filtered page.
     */
    val topFilterNames: ArrayList<String> = ArrayList()

    /**
     * Marks this screen as the returns section for the shared search UI.
     */
    override fun getSearchContext(): NavigationSection {
        return NavigationSection.RETURNS
    }

    override fun getAnalyticsTag(): String {
        return title
    }

    /**
     * Used when a page holds no returns; the image comes from a feature-flag instance, and the
     * texts come from string resources.
     */
    override fun createContentNotFound(): ContentNotFoundFailure {
        return ContentNotFoundFailure(
            icon = app.theme5.FeatureFlags.instance.emptyStateImage,
            titleText = ViewUtils.getString(R.string.content_not_found_title),
            displayText = ViewUtils.getString(R.string.content_not_found_message)
        )
    }

    /**
     * The message of an empty result, which the base asks for with its search scope on (as
     * [isError]: a search that matched no returns) and its filters selected (as
     * [isCallPresentInProgress]); with neither, the empty state shows an empty string, not a message.
     */
    override fun getEmptyStateMessage(isError: Boolean, isCallPresentInProgress: Boolean): String {
        return if (isError) {
            ViewUtils.getString(R.string.failed_to_fetch)
        } else if (isCallPresentInProgress) {
            ViewUtils.getString(R.string.no_data)
        } else {
            ""
        }
    }

    /**
     * The order matters: the search scope first, then the chips with their default, then the
     * filter sheet.
     */
    init {
        // Offers a single scope: the All label, carrying the seller-order search type as its
        // value.
        val scopes = arrayListOf(
            SearchScopeItem(
                ViewUtils.getString(R.string.all_filter),
                ViewUtils.getString(R.string.view_all_orders_search_type_seller_order)
            )
        )
        val searchType = ViewUtils.getString(R.string.view_all_orders_search_type_seller_order)
        val selectedScopeItem = SearchScopeItem(searchType, searchType)
        val defaultSearchType = ViewUtils.getString(R.string.view_all_orders_search_type_seller_order)
        val defaultScopeItem = SearchScopeItem(defaultSearchType, defaultSearchType)
        // The key "returns" is the same one onDeepLinkEnd uses for its search scope, so a
        // deep-linked search stays in this context.
        updateSearchScope(
            scopes,
            "returns",
            selectedScopeItem,
            graphInfo = SearchGraphInfo(
                R.drawable.vtc_search_by_item_id,
                R.id.edge_facet_value,
                graphName = ViewUtils.getString(R.string.average_seller_product_rating)
            ),
            initialScope = defaultScopeItem,
            scopeType = ViewUtils.getString(R.string.search_hint)
        )
        topFilterNames.add(ViewUtils.getString(R.string.initiated_filter))
        topFilterNames.add(ViewUtils.getString(R.string.received_filter))
        topFilterNames.add(ViewUtils.getString(R.string.completed_filter))
        topFilterNames.add(ViewUtils.getString(R.string.action_needed_filter))
        topFilterNames.add(ViewUtils.getString(R.string.all_filter))
        // Initiated is the default chip, which agrees with the initial value of selectedStatus.
        addTopFilters(topFilterNames, ViewUtils.getString(R.string.initiated_filter))
        filterData = buildFilterData()
    }

    /**
     * Handles a chip tap. The channel and status selections are cleared before super runs because
     * fetchPage sends the filtered request whenever either one is non-null; left set, they would
     * make the new chip's status ignored.
     */
    override fun setScope(scope: String) {
        // A label that toStatusEnum doesn't know keeps the previous status.
        toStatusEnum(scope)?.let { selectedStatus = it.value }
        filterData = buildFilterData()
        selectedInitiatedChannel = null
        selectedCurrentStatus = null
        super.setScope(scope)
    }

    /**
     * The selection fields are updated first, so they already reflect the new list by the time
     * super runs.
     */
    override fun setFilterData(list: ArrayList<DorleRelData>) {
        updateSelectedFilters(list)
        super.setFilterData(list)
    }

    /**
     * The page size from config is turned into a String to match the base signature.
     */
    override fun getPageSize(): String {
        return SellerReturnsConfigProvider.getConfig().getSellerReturnsItemsPerPage().toString()
    }

    /**
     * Uses one of two request paths. The status path sends returnGroup, offset, limit and the date
     * window, maps each return to a list row, and reports whether more rows remain. For example,
     * 20 loaded of 45 in total gives true, and 45 of 45 gives false. A failure hands back the
     * error with the original page arguments.
     */
    override suspend fun fetchPage(
        pageNumber: String,
        totalCount: String,
        handleResponse: PageCountCallback,
        handleFailure: FailureHandler
    ) {
        // A scope search or a chip filter always queries all statuses through the filtered request
        if (scopeEnabled || selectedInitiatedChannel != null || selectedCurrentStatus != null) {
            // Moves both the status and the chip row to All, so the list shown while filters or a
            // search are active is not tied to one status.
            selectedStatus = ViewUtils.getString(R.string.all_filter)
            filterInfo.defaultFilter = ViewUtils.getString(R.string.all_filter)
            loadReturnsPage(
                pageNumber ?: "",
                totalCount ?: ConfigValues.versionName,
                handleResponse,
                handleFailure
            )
            // Returning here keeps the status request below from also running for the same page.
            return
        }
        // The All chip, whether localized or the literal "All", sends a null group; any other
        // value is upper-cased with spaces replaced by underscores, so "Action needed" becomes
        // "ACTION_NEEDED".
        val status = if (selectedStatus != ViewUtils.getString(R.string.all_filter) && selectedStatus != "All") {
            selectedStatus.uppercase().replace(" ", "_")
        } else {
            null
        }
        // Looks up the registered returns API for this request.
        val query = ApiRegistry.requireApi(ReturnsNavigator::class.java)
        // A page argument that isn't a number falls back to offset 0; for example, an empty string
        // gives 0.
        val offset = try {
            Integer.parseInt(pageNumber)
        } catch (e: Exception) {
            0
        }
        // The limit gets the same parse-or-zero handling as the offset.
        val limit = try {
            Integer.parseInt(totalCount ?: ConfigValues.versionName)
        } catch (e: Exception) {
            0
        }
        // This request carries no search text or chip lists: only the group, the page window and
        // the date window from SellerOrderUtils.
        val result = query
            .createFilterModel(
                entries, SellerReturnsRequest(
                    returnGroup = status,
                    startIndex = offset,
                    nextMark = limit,
                    fromDate = SellerOrderUtils.getWindowStartMillis(),
                    toDate = SellerOrderUtils.getWindowEndMillis()
                ),
                false
            )
            .execute()
        // Success and failure are checked separately, not as if and else.
        if (result.isSuccess()) {
            val response = result.data
            sellerReturns = response.returnsList
            // Rows are appended rather than replaced, so the comparison with totalCount below
            // counts every page loaded so far. For the status label, an empty result from
            // getStatusText falls back to the raw returnStatus. The request date is parsed from an
            // ISO-style timestamp with milliseconds and offset and reformatted as month, day and
            // year in the PST zone id.
            loadedItems.addAll(response.returnsList.map { returnInfo ->
                CommonItemOfListInfo(
                    header1 = ViewUtils.getString(R.string.filter_current),
                    header1Value = returnInfo.returnOrderId,
                    header2 = ViewUtils.getString(R.string.header_title),
                    header2Value = NumericUtils.formatSignedNumber(
                        returnInfo.orderAmount,
                        false
                    ),
                    timestamp = DateTimeUtils.convertDateString(
                        returnInfo.returnRequestDate,
                        "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                        "MMM dd, yyyy",
                        TimeZoneId.PST
                    ),
                    listItemInfo = listOf(
                        CommonListItemInfo(
                            returnInfo.mainTitle,
                            returnInfo.itemTitle,
                            ViewUtils.getString(R.string.sub_text),
                            returnInfo.shortSubTitle,
                            ViewUtils.getString(R.string.sub_title),
                            returnInfo.primarySubTitle,
                            status = SellerOrderUtils.getStatusText(
                                returnInfo.returnStatus,
                                returnInfo.replacedBy
                            ).ifEmpty { returnInfo.returnStatus },
                            tagType = SellerOrderUtils.getStatusColor(returnInfo.returnStatus)
                        )
                    ),
                    extraParam = returnInfo.cancelReasonText
                )
            })
            handleResponse.invoke(response.totalCount, loadedItems.size < response.totalCount)
        }
        if (result.isFailure()) {
            handleFailure.invoke(result.error, pageNumber, totalCount)
        }
    }

    /**
     * Only records the selection and does not call super.
     */
    override fun onFilterDataChanged(list: ArrayList<DorleRelData>) {
        updateSelectedFilters(list)
    }

    /**
     * Adds menu items only when isCancelable holds and no search scope is active. Each item also
     * needs its own config flag, so the list holds zero to three entries.
     */
    override fun getFeedbackItems(): List<ItemConfig> {
        return buildList<ItemConfig> {
            if (isCancelable() && !scopeEnabled) {
                if (SellerReturnsConfigProvider.getConfig().isSellerReturnsSearchEnabled()) {
                    add(EditAction.INSTANCE)
                }
                if (SellerReturnsConfigProvider.getConfig().isSellerReturnsFilterEnabled()) {
                    add(SellerHomeAction.INSTANCE)
                }
                if (SellerReturnsConfigProvider.getConfig().isSellerReturnsLearnEnabled()) {
                    add(ToggleAction(true))
                }
            }
        }.toList()
    }

    /**
     * Turns the selected labels into request tokens per group. The space test runs first, so any
     * label containing a space, channel labels included, takes the toDisplayStatus path; for
     * example, the action-needed label becomes "ACTION_NEEDED". Channel labels without spaces get
     * fixed tokens such as "IN_STORE". Other labels become their display phrase upper-cased, so
     * the invoiced label becomes "INVOICED".
     */
    fun updateSelectedFilters(list: ArrayList<DorleRelData>) {
        for (filterItem in list) {
            when (filterItem) {
                is DorleRelData.MultiSelect -> {
                    val selectedFilterItems = ArrayList<String>()
                    for (item in filterItem.items) {
                        if (item.selected) {
                            if (item.value.contains(" ")) {
                                selectedFilterItems.add(toDisplayStatus(item.value).uppercase().replace(" ", "_"))
                            } else if (item.value == ViewUtils.getString(R.string.no_other_allowed_scope_carrier_return)) {
                                selectedFilterItems.add("CARRIER_RETURN")
                            } else if (item.value == ViewUtils.getString(R.string.no_other_allowed_scope_seller_return)) {
                                selectedFilterItems.add("SELLER_RETURN")
                            } else if (item.value == ViewUtils.getString(R.string.no_other_allowed_scope_branch_return)) {
                                selectedFilterItems.add("IN_STORE")
                            } else if (item.value == ViewUtils.getString(R.string.no_other_allowed_scope_customer_return)) {
                                selectedFilterItems.add("MY_ACCOUNT")
                            } else {
                                selectedFilterItems.add(toDisplayStatus(item.value).uppercase())
                            }
                        }
                    }
                    // A group with no selection goes back to null, which lets fetchPage return to
                    // the status path once both groups are empty. Groups with other titles are
                    // left untouched.
                    if (selectedFilterItems.isNotEmpty()) {
                        when (filterItem.title) {
                            ViewUtils.getString(R.string.initiated_channel_title) -> {
                                selectedInitiatedChannel = selectedFilterItems
                            }

                            ViewUtils.getString(R.string.current_status_title) -> {
                                selectedCurrentStatus = selectedFilterItems
                            }
                        }
                    } else {
                        if (filterItem.title == ViewUtils.getString(R.string.initiated_channel_title)) {
                            selectedInitiatedChannel = null
                        } else if (filterItem.title == ViewUtils.getString(R.string.current_status_title)) {
                            selectedCurrentStatus = null
                        }
                    }
                }

                is DorleRelData.Radio -> {

                }

                is DorleRelData.Range -> {

                }

                is DorleRelData.SingleSelectGroup -> {

                }
            }
        }
    }

    /**
     * Handles the filtered and search request. It sends the search text only when a scope is
     * active and its label is non-empty, and it sends both chip lists, where null means no filter
     * on that group. Success is handled the same way as the status path. On failure it also emits
     * a FilterChanged event that rebuilds the chip row with All as the default, together with the
     * base's scopeCallback.
     */
    private suspend fun loadReturnsPage(
        pageNumber: String,
        totalCount: String?,
        handleResponse: PageCountCallback,
        handleFailure: FailureHandler
    ) {
        // A blank scope label sends no search text, so the filters alone decide the results.
        val rma = if (scopeEnabled && searchScope.scopeLabel.isNotEmpty()) {
            searchScope.scopeLabel
        } else {
            null
        }
        val query = ApiRegistry.requireApi(ReturnsNavigator::class.java)
        val offset = try {
            Integer.parseInt(pageNumber)
        } catch (e: Exception) {
            0
        }
        val limit = try {
            Integer.parseInt(totalCount ?: ConfigValues.versionName)
        } catch (e: Exception) {
            0
        }
        // Unlike the status path, no returnGroup is set here, so the selection lists and search
        // text alone narrow the results.
        val result = query
            .createFilterModel(
                entries, SellerReturnsRequest(
                    startIndex = offset,
                    nextMark = limit,
                    fromDate = SellerOrderUtils.getWindowStartMillis(),
                    toDate = SellerOrderUtils.getWindowEndMillis(),
                    searchQuery = rma,
                    initiatedChannelFilters = selectedInitiatedChannel,
                    currentStatusFilter = selectedCurrentStatus
                ),
                false
            )
            .execute()
        if (result.isSuccess()) {
            val response = result.data
            sellerReturns = response.returnsList
            loadedItems.addAll(response.returnsList.map { returnInfo ->
                CommonItemOfListInfo(
                    header1 = ViewUtils.getString(R.string.filter_current),
                    header1Value = returnInfo.returnOrderId,
                    header2 = ViewUtils.getString(R.string.header_title),
                    header2Value = NumericUtils.formatSignedNumber(
                        returnInfo.orderAmount,
                        false
                    ),
                    timestamp = DateTimeUtils.convertDateString(
                        returnInfo.returnRequestDate,
                        "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                        "MMM dd, yyyy",
                        TimeZoneId.PST
                    ),
                    listItemInfo = listOf(
                        CommonListItemInfo(
                            returnInfo.mainTitle,
                            returnInfo.itemTitle,
                            ViewUtils.getString(R.string.sub_text),
                            returnInfo.shortSubTitle,
                            ViewUtils.getString(R.string.sub_title),
                            returnInfo.primarySubTitle,
                            status = SellerOrderUtils.getStatusText(
                                returnInfo.returnStatus,
                                returnInfo.replacedBy
                            ).ifEmpty { returnInfo.returnStatus },
                            tagType = SellerOrderUtils.getStatusColor(returnInfo.returnStatus)
                        )
                    ),
                    extraParam = returnInfo.cancelReasonText
                )
            })
            handleResponse.invoke(response.totalCount, loadedItems.size < response.totalCount)
        }
        if (result.isFailure()) {
            handleFailure.invoke(result.error, pageNumber, totalCount)
            // Resets the chip row to All after the failure, matching the status that fetchPage
            // forced before the call.
            filterEvent.value = ReturnsFilterEvent.FilterChanged(
                TopFilterInfo(
                    filters = ArrayList(topFilterNames.map { topFilter ->
                        TopFilter(topFilter)
                    }),
                    defaultFilter = ViewUtils.getString(R.string.all_filter)
                ), scopeCallback
            )
        }
    }

    /**
     * The help item opens the refund-issue URL from config as a deep link. The result always comes
     * from super, so the base sees every item, help included.
     */
    override fun onMenuAction(itemId: Int): Boolean {
        ThemedIcons.infoCircleIcon
        when (itemId) {
            R.id.menu_item_help -> handleDeepLink(
                true,
                Uri.parse(SellerReturnsConfigProvider.getConfig().getSellerLearnAboutRefundIssueURL())
            )
        }
        return super.onMenuAction(itemId)
    }

    /**
     * Maps the lower-case top-filter name to a chip or status label, with anything unknown treated
     * as initiated. toStatusEnum only recognises the labels it lists, so a label it doesn't match
     * leaves selectedStatus as it was.
     */
    override fun onDeepLinkStart(deepLinkAttributes: SellerDeepLinkAttributes) {
        val status = when (deepLinkAttributes.topFilter.name) {
            "initiated" -> ViewUtils.getString(R.string.initiated_status)
            "intransit" -> ViewUtils.getString(R.string.intransit_filter)
            "deliveredatrc" -> ViewUtils.getString(R.string.delivered_rc_filter)
            "invoiced" -> ViewUtils.getString(R.string.invoiced_filter)
            "cancelled" -> ViewUtils.getString(R.string.cancelled_filter)
            "received" -> ViewUtils.getString(R.string.received_status)
            "completed" -> ViewUtils.getString(R.string.completed_filter)
            "actionneeded" -> ViewUtils.getString(R.string.action_needed_filter)
            else -> ViewUtils.getString(R.string.initiated_status)
        }
        toStatusEnum(status)?.let { selectedStatus = it.value }
        // The chip row's default follows whatever selectedStatus now holds.
        filterInfo.defaultFilter = selectedStatus

        // Keys the saved filters with the sheet keys from buildFilterData. Each value goes through
        // getActionLabel, and attribute names are compared exactly as lower case. A repeated
        // attribute name overwrites the earlier list.
        val filterTagResultMap = mutableMapOf<String, List<String>>()
        deepLinkAttributes.attributes.forEach {
            if (it.first == "initiatedchannel") {
                val list = mutableListOf<String>()
                it.second.forEach {
                    list.add(SellerOrderUtils.getActionLabel(it))
                }
                filterTagResultMap["InitiatedChannel"] = list
            } else if (it.first == "currentstatus") {
                val list = mutableListOf<String>()
                it.second.forEach {
                    list.add(SellerOrderUtils.getActionLabel(it))
                }
                filterTagResultMap["CurrentStatus"] = list
            }
        }
        applySavedFilters(filterTagResultMap)
    }

    /**
     * Reads the link's query parameters. If rma or lineid is missing or blank, a non-blank search
     * parameter launches a search in the "returns" scope. Only when both rma and lineid are
     * present does it emit ItemSelected, with rma as the row id and lineid as its extra parameter;
     * for example, rma=X and lineid=Y selects that return directly. An empty map does nothing.
     */
    override fun onDeepLinkEnd(deepLinkAttributes: SellerDeepLinkAttributes) {
        val searchString = deepLinkAttributes.queryAttributes
        if (searchString.isNotEmpty()) {
            if (searchString["rma"].isNullOrBlank() || searchString["lineid"].isNullOrBlank()) {
                val search = searchString["search"]
                if (!search.isNullOrBlank()) {
                    val searchType = ViewUtils.getString(R.string.view_all_orders_search_type_seller_order)
                    // Builds the same scope item and graph info as init, with the link's search
                    // text as the label.
                    val currentScope = DraneToScope(
                        "returns",
                        SearchScopeItem(searchType, searchType),
                        scopeLabel = search,
                        graphInfo = SearchGraphInfo(
                            R.drawable.vtc_search_by_item_id,
                            R.id.edge_facet_value,
                            graphName = ViewUtils.getString(R.string.average_seller_product_rating)
                        )
                    )
                    navigationUiModel.value = LaunchSearchEvent(currentScope)
                }
            } else {
                filterEvent.value =
                    ReturnsFilterEvent.ItemSelected(
                        CommonItemOfListInfo(
                            header1Value = searchString["rma"],
                            extraParam = searchString["lineid"]
                        )
                    )
            }
        }
    }
}
