/*
 * Drives the seller's conversation list. It configures the base paged-search view model with one
 * inbox search scope and two filter groups. It turns filter choices, from the user or from a deep
 * link, into request fields. It loads pages of 25 conversations from SellerMessageRepository into
 * loadedItems. applyFilters writes statusByType, selectedStatuses and selectedTypes, and
 * fetchConversations reads them, so a filter change only reaches the server on the next page
 * fetch. Menu items built in getFeedbackItems come back through onMenuAction, which posts one-shot
 * LiveData events to the screen, and row swipes are handed to FollowUpTagUpdateAction.
 */
package seller.messages.conversations

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.context.ThemedIcons
import app.theme5.FeatureFlags
import app.messages.SellerMessageRepository
import app.messages.getMessageList
import app.model.NavigationSection
import app.module3.ApiRegistry
import app.result.ApiError
import app.styledtext.StringsHelper
import common.wrapper.FilterKey
import common.wrapper.Holder
import common.wrapper.Outcome
import common.wrapper.StatusType
import com.miroro.glass.seller.common.failure.ContentNotFoundFailure
import com.miroro.glass.seller.common.filter.Item
import com.miroro.glass.seller.common.filter.SellerDeepLinkAttributes
import com.miroro.glass.seller.common.filter.DorleRelData
import com.miroro.glass.seller.common.filter.Type
import com.miroro.glass.seller.common.search.model.SearchGraphInfo
import com.miroro.glass.seller.common.search.model.SearchScopeItem
import com.miroro.glass.seller.messagecenter.ui.conversationList.model.MessageDetailsRequestAttributes
import com.miroro.glass.seller.messagecenter.ui.conversationList.model.SellerConversationListResponse
import seller.inbox.config.SellerInboxConfigProvider
import seller.inventory.actions.EditAction
import seller.inventory.actions.SellerHomeAction
import seller.inventory.actions.ToggleAction
import seller.messagecenter.request.SellerMessageListRequest
import seller.search.results.DraneToViewModel
import item.config.ItemConfig
import item.config.variants.ItemConfigVariantA
import lifecycle.EventLiveDataFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConversationListViewModel() : DraneToViewModel(
    "SellerConversationListViewModel",
    Dispatchers.IO,
) {

    /**
     * Resolved once, at construction, and returned as the analytics tag.
     */
    private val title = StringsHelper.getString(R.string.business_seller_trader_message_center_title)
    /**
     * Starts with a single STATUS_TYPE entry, which fetchConversations sends as the status until
     * applyFilters first runs with non-empty data. After that the entry is present only when a
     * known status label is selected.
     */
    private val statusByType = mutableMapOf(
        FilterKey.STATUS_TYPE to "",
    )
    /**
     * Both lists hold request tag names produced by toTypeLabel. selectedTypes receives only the
     * follow-up tag and is sent as incidentTags. selectedStatuses receives every other selected
     * type and is sent as tags.
     */
    private val selectedTypes = arrayListOf<String>()
    private val selectedStatuses = arrayListOf<String>()

    /**
     * Receives Holder.instance when the info icon is tapped; infoNavigationFlow exposes it to the
     * screen as one-shot events.
     */
    internal val navigationEvents = MutableLiveData<Holder>()
    val infoNavigationFlow = EventLiveDataFactory.createEventLiveData(navigationEvents)

    /** Screens to open: the details of a conversation, from a tapped row or a deep link. */
    internal val actionEvents = MutableLiveData<Outcome>()
    val messageDetailsFlow = EventLiveDataFactory.createEventLiveData(actionEvents)

    /**
     * Private source for composeEvents; onMenuAction posts Unit here.
     */
    private val composeEventLiveData = MutableLiveData<Unit>()
    /** One event per tap on the compose action; the screen opens the compose screen for it. */
    val composeEvents = EventLiveDataFactory.createEventLiveData(composeEventLiveData)

    init {
        // Registers one inbox scope, built from the same message-center string, as the scope list,
        // the current scope and the initial scope, together with the search graph resources and
        // the availability label.
        updateSearchScope(
            scopeItems = mutableListOf(
                SearchScopeItem(
                    searchScopeName = StringsHelper.getString(R.string.business_seller_trader_common_message_center),
                    searchScopeHint = StringsHelper.getString(R.string.business_seller_trader_common_message_center),
                ),
            ),
            label = "inbox",
            scopeItem = SearchScopeItem(
                searchScopeName = StringsHelper.getString(R.string.business_seller_trader_common_message_center),
                searchScopeHint = StringsHelper.getString(R.string.business_seller_trader_common_message_center),
            ),
            graphInfo = SearchGraphInfo(
                startIndex = R.navigation.conversation_list_view_model_graph,
                pageSize = R.id.graph_color_id,
                graphName = StringsHelper.getString(
                    R.string.business_seller_trader_message_placeholder_search,
                ),
            ),
            initialScope = SearchScopeItem(
                searchScopeName = StringsHelper.getString(R.string.business_seller_trader_common_message_center),
                searchScopeHint = StringsHelper.getString(R.string.business_seller_trader_common_message_center),
            ),
            scopeType = StringsHelper.getString(R.string.business_seller_trader_message_availability),
        )

        // The keys "status" and "type" must match the keys that applyFilters switches on and that
        // onDeepLinkStart fills. The item values are the localized labels, which applyFilters and
        // toTypeLabel compare against.
        val filterData = arrayListOf(
            DorleRelData.Radio(
                StringsHelper.getString(R.string.business_seller_trader_common_status),
                "status",
                Type.Radio,
                listOf(
                    Item(
                        value = StringsHelper.getString(R.string.business_seller_trader_message_status_unread),
                    ),
                    Item(
                        value = StringsHelper.getString(R.string.business_seller_trader_message_status_read),
                    ),
                    Item(
                        value = StringsHelper.getString(R.string.business_seller_trader_message_status_failed),
                    ),
                ),
            ),
            DorleRelData.MultiSelect(
                StringsHelper.getString(R.string.business_seller_trader_common_type),
                "type",
                Type.MultiSelect,
                listOf(
                    Item(
                        value = StringsHelper.getString(R.string.business_seller_trader_conversation_tag_response_needed),
                    ),
                    Item(
                        value = StringsHelper.getString(R.string.business_seller_trader_conversation_tag_follow_up),
                    ),
                    Item(
                        value = StringsHelper.getString(R.string.business_seller_trader_conversation_tag_customer_care),
                    ),
                    Item(
                        value = StringsHelper.getString(R.string.business_seller_trader_conversation_tag_seller_reported),
                    ),
                ),
            ),
        )
        // Assigned only after both groups are built, so the base class receives the complete
        // filter list.
        this.filterData = filterData
    }

    override suspend fun fetchPage(
        nextCursor: String,
        searchQuery: String,
        onSuccess: DraneToViewModel.PageCountCallback,
        onFailure: DraneToViewModel.FailureHandler,
    ) {
        // Hands this instance to fetchConversations, which reads the filter fields and appends
        // results to loadedItems.
        fetchConversations(this, nextCursor, searchQuery, onSuccess, onFailure)
    }

    /**
     * Builds one SellerMessageListRequest from the current filter fields, runs it, appends the
     * returned conversations to loadedItems and reports the total through onSuccess, or passes the
     * ApiError to onFailure.
     */
    private suspend fun fetchConversations(
        viewModel: ConversationListViewModel,
        nextCursor: String?,
        searchQuery: String?,
        onSuccess: DraneToViewModel.PageCountCallback,
        onFailure: DraneToViewModel.FailureHandler,
    ) {
        // Pages hold 25 conversations; the cursor is the number already loaded
        val currentPage = if (nextCursor != null && (nextCursor.toInt() / 25) > 0) {
            (nextCursor.toInt() / 25) + 1
        } else {
            // A null cursor or one below 25 gives page 1. A cursor of 30 gives 30 / 25 = 1, so
            // page 2; a cursor of 50 gives page 3.
            1
        }

        val repository = ApiRegistry.requireApi(SellerMessageRepository::class.java)
        val messageScope = viewModel.entries

        val projectedIncidentTags = viewModel.selectedTypes
        val projectedTags = viewModel.selectedStatuses
        // Null when the last applyFilters run cleared the map without matching a status label.
        val projectedStatus = viewModel.statusByType[FilterKey.STATUS_TYPE]
        // The search text sent is the scope label while a scope is enabled, and blank otherwise;
        // the searchQuery argument only travels back to onFailure.
        val queryByParam = if (viewModel.scopeEnabled) {
            viewModel.searchScope.scopeLabel
        } else {
            ""
        }

        repository.getMessageList(
            scope = messageScope,
            payload = SellerMessageListRequest().apply {
                status = projectedStatus
                incidentTags = projectedIncidentTags
                tags = projectedTags
                start = currentPage
                // Must stay equal to the 25 in the page arithmetic above, or pages would overlap
                // or skip conversations.
                limit = 25
                search = queryByParam
            },
        ).execute().apply {
            if (isSuccess()) {
                (successValue() as SellerConversationListResponse).apply {
                    // Appends to the existing items instead of replacing them, so each page
                    // accumulates. With totalCount 60 and 50 items loaded, the second onSuccess
                    // argument is true, meaning more pages remain.
                    viewModel.loadedItems.addAll(conversationItems)
                    onSuccess(
                        totalCount,
                        viewModel.loadedItems.size < totalCount,
                    )
                }
            }

            if (isFailure()) {
                // The cursor and query are returned unchanged, so the base class can repeat the
                // same page request.
                onFailure(failureValue() as ApiError, nextCursor, searchQuery)
            }
        }
    }

    override fun setFilterData(filterData: ArrayList<DorleRelData>) {
        applyFilters(filterData = filterData)
        // Local fields are updated before the base class receives the data, so anything it
        // triggers sees the new filters.
        super.setFilterData(filterData)
    }

    override fun onFilterDataChanged(filterData: ArrayList<DorleRelData>) {
        // Updates only the local request fields; unlike setFilterData, this does not forward the
        // data to the base class.
        applyFilters(filterData = filterData)
    }

    private fun applyFilters(filterData: ArrayList<DorleRelData>) {
        // An empty list leaves the previous selections in place. A non-empty list rebuilds all
        // three collections from scratch, so deselected items drop out.
        if (filterData.isNotEmpty()) {
            statusByType.clear()
            selectedStatuses.clear()
            selectedTypes.clear()
            filterData.map { dorleRelData ->
                when (dorleRelData) {
                    is DorleRelData.Radio -> {
                        when (dorleRelData.key) {
                            "status" -> {
                                // When no status item is selected, the key stays absent after the
                                // clear. When several are selected, the last one in the list wins.
                                dorleRelData.items.filter {
                                    it.selected
                                }.map { status ->
                                    when (status.value) {
                                        StringsHelper.getString(R.string.business_seller_trader_message_status_unread) -> {
                                            statusByType[FilterKey.STATUS_TYPE] = StatusType.UNREAD.value
                                        }

                                        StringsHelper.getString(R.string.business_seller_trader_message_status_read) -> {
                                            statusByType[FilterKey.STATUS_TYPE] = StatusType.READ.value
                                        }

                                        StringsHelper.getString(R.string.business_seller_trader_message_status_failed) -> {
                                            statusByType[FilterKey.STATUS_TYPE] = StatusType.FAILED.value
                                        }

                                        else -> {
                                            // A selected value matching none of the three labels
                                            // removes the key, so no status is sent.
                                            statusByType.remove(key = FilterKey.STATUS_TYPE)
                                        }
                                    }
                                }
                            }
                            else -> {}
                        }
                    }

                    is DorleRelData.MultiSelect -> {
                        when (dorleRelData.key) {
                            "type" -> {
                                dorleRelData.items.filter { type ->
                                    type.selected
                                }.forEach { selectedSource ->
                                    if (selectedSource.value == StringsHelper.getString(R.string.business_seller_trader_conversation_tag_follow_up)) {
                                        // Only the follow-up label goes to selectedTypes. For
                                        // example, selecting "Customer Care" and the follow-up
                                        // label gives tags ["Customer Care"] and incidentTags
                                        // ["Follow Up"].
                                        selectedTypes.add(selectedSource.value.toTypeLabel())
                                    } else {
                                        selectedStatuses.add(selectedSource.value.toTypeLabel())
                                    }
                                }
                            }
                            else -> {}
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    override fun onDeepLinkStart(deepLinkAttributes: SellerDeepLinkAttributes) {
        // Converts deep link values into the same localized labels that the filter items use, so
        // applySavedFilters can match them. Keys other than "type" and "status" are dropped, and a
        // repeated key replaces its earlier list.
        val mapOfAttributes = linkedMapOf<String, ArrayList<String>>()
        deepLinkAttributes.attributes.map { pair ->
            if (pair.first == "type") {
                val types = arrayListOf<String>()
                pair.second.map { type ->
                    types.add(type.toStatusLabel())
                }
                mapOfAttributes["type"] = types
            }

            if (pair.first == "status") {
                val statuses = arrayListOf<String>()
                pair.second.map { status ->
                    statuses.add(status.toStatusLabel())
                }
                mapOfAttributes["status"] = statuses
            }
        }
        // The saved map uses the same keys as the filter groups built in init.
        this.applySavedFilters(saved = mapOfAttributes)
    }

    override fun onDeepLinkEnd(deepLinkAttributes: SellerDeepLinkAttributes) {
        val query = deepLinkAttributes.queryAttributes
        // A details event is posted only when both incidentid and purchaseorderno are non-blank.
        // Either one missing or blank means nothing is posted, so the elvis fallbacks below are
        // never taken.
        if (query.isNotEmpty()) {
            val incidentId = query["incidentid"]
            val purchaseOrderNumber = query["purchaseorderno"]
            if (incidentId.isNullOrBlank().not() && purchaseOrderNumber.isNullOrBlank().not()) {
                val attributes = MessageDetailsRequestAttributes(
                    incidentId = incidentId ?: "",
                    purchaseOrderNo = purchaseOrderNumber ?: "",
                    tags = emptyList(),
                )
                // postValue can be called from a background thread; messageDetailsFlow delivers
                // the wrapped result to the screen.
                actionEvents.postValue(
                    Outcome.Value(
                        ApiRegistry.requireApi(SellerMessageRepository::class.java).getMessageDetails(
                            attributes,
                        ),
                    ),
                )
            }
        }
    }

    override fun getFeedbackItems(): List<ItemConfig> {
        return mutableListOf<ItemConfig>().apply {
            // When the user lacks edit access, or while a search scope is active, the list stays
            // empty. Otherwise items are added in a fixed order: edit, seller home, compose, info
            // icon and toggle, each gated by its inbox config flag.
            if (isCancelable() && !scopeEnabled) {
                if (SellerInboxConfigProvider.getSellerInboxConfig().isSearchEnabled()) {
                    add(EditAction.INSTANCE)
                }
                if (SellerInboxConfigProvider.getSellerInboxConfig().isFilterEnabled()) {
                    add(SellerHomeAction.INSTANCE)
                }
                // The compose action (2131364582, which onMenuAction and the screen's tracking
                // take), when the inbox allows composing.
                if (SellerInboxConfigProvider.getSellerInboxConfig().isComposeEnabled()) {
                    add(ItemConfig(2131364582, R.string.business_seller_trader_message_compose, FeatureFlags.instance.icCompose,
                        true, R.id.menu_item_view_tooltip, false, 0, null, 960))
                }
                // The info icon appears only while an error is shown and the learn option is
                // enabled.
                val toolTipVisible = isErrorShown() && SellerInboxConfigProvider.getSellerInboxConfig().isLearnEnabled()
                if (toolTipVisible) {
                    add(
                        // id, content description, icon, end icon, balloon anchor and full height; the
                        // cursor and query take their defaults (mask bits 128 and 512).
                        ItemConfigVariantA(
                            R.id.action_info_icon,
                            R.string.business_seller_trader_common_info_icon_label,
                            ThemedIcons.infoCircleIcon,
                            false,
                            R.id.menu_view,
                            false,
                            0,
                            null,
                            640,
                        ),
                    )
                }
                if (SellerInboxConfigProvider.getSellerInboxConfig().isLearnEnabled()) {
                    // The toggle is created with the inverse of the info icon's visibility, so it
                    // is true exactly when the icon is not added.
                    add(ToggleAction(!toolTipVisible))
                }
            }
        }.toList()
    }

    /**
     * Returns true for actions handled here and lets the base class decide for every other id.
     */
    override fun onMenuAction(actionId: Int): Boolean {
        return when {
            actionId == R.id.action_info_icon -> {
                // Holder.instance carries no data; the event itself tells the screen to navigate.
                navigationEvents.postValue(Holder.instance)
                true
            }
            // Opens the link configured for the inbox
            actionId == 2131364447 -> {
                // The configured URL string is parsed and handed to the base class's deep link
                // handling.
                handleDeepLink(true, Uri.parse(SellerInboxConfigProvider.getSellerInboxConfig().getLearnAboutRespondingUrl()))
                true
            }
            // Compose a new message, when the inbox allows it
            actionId == 2131364582 && SellerInboxConfigProvider.getSellerInboxConfig().isComposeEnabled() -> {
                // When composing is disabled, this branch is skipped and the id falls through to
                // super.onMenuAction.
                composeEventLiveData.postValue(Unit)
                true
            }
            else -> super.onMenuAction(actionId)
        }
    }

    /** Rows can be swiped (to flag or unflag) only with edit access, like the detail screen's flag action. */
    fun canSwipe(): Boolean = isCancelable()

    /** A row's swipe set ([followUp] true) or cleared the follow-up flag of [conversationId]. */
    fun updateConversation(followUp: Boolean, conversationId: String) {
        // The tagging request runs in the base class's coroutine scope on its dispatcher, and the
        // action updates loadedItems when it succeeds.
        scope.launch(dispatcher) {
            FollowUpTagUpdateAction(this@ConversationListViewModel, conversationId, followUp).invoke()
        }
    }

    override fun getSearchContext(): NavigationSection = NavigationSection.INBOX

    /**
     * Shown when a load returns no conversations, using the no-messages icon and the generic
     * no-results text.
     */
    override fun createContentNotFound(): ContentNotFoundFailure =
        ContentNotFoundFailure(
            icon = FeatureFlags.instance.noMessages,
            titleText = StringsHelper.getString(R.string.business_seller_trader_message_header_conversation_list),
            displayText = StringsHelper.getString(R.string.business_seller_trader_search_results_no_results),
        )

    override fun getAnalyticsTag(): String = title

    /**
     * Reads the page size from the inbox config on every call; fetchConversations uses its own
     * fixed limit instead.
     */
    override fun getPageSize(): String = SellerInboxConfigProvider.getSellerInboxConfig().getListPageSize().toString()

    override fun getEmptyStateMessage(paginationError: Boolean, emptyState: Boolean): String {
        // A pagination error and an empty state both return the same subtitle; only when both
        // flags are false is the else value returned.
        return if (paginationError) {
            StringsHelper.getString(R.string.business_seller_trader_search_results_from_app_generic_error_subtitle)
        } else if (emptyState) {
            StringsHelper.getString(R.string.business_seller_trader_search_results_from_app_generic_error_subtitle)
        } else {
            ""
        }
    }

    /**
     * The two extensions map in opposite directions: toStatusLabel turns deep link words into
     * displayed labels, and toTypeLabel turns displayed type labels into request tag names.
     */
    companion object {
        // Maps a deep link filter value to its displayed label
        fun String.toStatusLabel(): String = when (this) {
            "failed" -> StringsHelper.getString(R.string.business_seller_trader_message_status_failed)
            "unread" -> StringsHelper.getString(R.string.business_seller_trader_message_status_unread)
            "flagged" -> StringsHelper.getString(R.string.business_seller_trader_conversation_tag_follow_up)
            "read" -> StringsHelper.getString(R.string.business_seller_trader_message_status_read)
            "spam" -> StringsHelper.getString(R.string.business_seller_trader_conversation_tag_seller_reported)
            "responseneeded" -> StringsHelper.getString(R.string.business_seller_trader_conversation_tag_response_needed)
            "customercare" -> StringsHelper.getString(R.string.business_seller_trader_conversation_tag_customer_care)
            else -> ""
        }

        // Maps a displayed type label to the tag name sent in requests
        fun String.toTypeLabel(): String = when (this) {
            // Each branch compares against the string as resolved at call time, so the match
            // follows the current locale. A status label or any other text falls through to else.
            StringsHelper.getString(R.string.business_seller_trader_conversation_tag_response_needed) -> "Response Needed"
            StringsHelper.getString(R.string.business_seller_trader_conversation_tag_follow_up) -> "Follow Up"
            StringsHelper.getString(R.string.business_seller_trader_conversation_tag_customer_care) -> "Customer Care"
            StringsHelper.getString(R.string.business_seller_trader_conversation_tag_seller_reported) -> "Seller Reported"
            else -> ""
        }
    }
}
