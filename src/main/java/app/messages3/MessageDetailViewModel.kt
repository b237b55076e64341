/*
 * Builds the seller message detail screen as one list: a block of detail rows (heading, contact
 * reason, PO number, order number, first product's SKU and tracking number, status header)
 * followed by the thread's messages, posted as list states on _uiState. fetchMessages reads the
 * request's tags to set the spam and response-needed flags, then launches the order and message
 * loads. Incoming data goes through onDataChanged, which caches each kind and rebuilds the whole
 * list only once isFetchingDetails and hasPendingResponse are both false. detailItems, listItems
 * and statusHeaderItem are shared by every builder, so each rebuild clears them before appending.
 * Base-class action and tagging streams are mapped into screen events and snackbar feedback.
 */
package app.messages3

import app.state5.Severity
import android.text.SpannableString
import android.text.style.UnderlineSpan
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import candidate.Candidate
import com.miroro.android.seller.R
import detailsfeedback.MessageFeedback
import detailsstate.MessageDetailsEvent
import tagging.TagActionEvent
import state.TaggingState
import com.miroro.glass.seller.messagecenter.service.SellerMessageTagsToBeSet
import com.miroro.glass.seller.messagecenter.service.SellerMessageUpdateTaggingRequest
import com.miroro.glass.seller.messagecenter.service.TagInput
import com.miroro.glass.seller.messagecenter.ui.conversationList.model.MessageDetailsRequestAttributes
import com.miroro.glass.seller.messagecenter.ui.messageDetails.model.Message
import com.miroro.glass.seller.messagecenter.ui.messageDetails.model.MessageData
import com.miroro.glass.seller.messagecenter.ui.messageDetails.model.MessageMetaDataList
import com.miroro.glass.seller.messagecenter.ui.model.SellerMessageOrderDetailResponse
import com.miroro.glass.seller.messagecenter.usecase.SellerMessageMetaDataNotFoundFailure
import com.miroro.glass.seller.messagecenter.usecase.SellerMessageOrderNotFound
import com.miroro.glass.seller.messagecenter.usecase.SellerMessagesListNotFoundFailure
import seller.inbox.config.SellerInboxConfigProvider
import app.ui.click2.SellerCommonDetailsHeadingItem as HeadingItem
import app.ui.click2.SellerCommonDetailsKeyStatusItem as KeyStatusItem
import app.ui.click2.SellerCommonDetailsKeyValueItem
import app.result.ApiError
import app.context.DrawableSource
import app.context.ThemedIcons
import inbox.DetailDataType
import tags.TagAction
import accessibility2.MessageTimeUtils
import inbox.SpamTag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.navigation.NavDestination
import app.messages2.MessageListState
import app.messages2.MessageAction
import app.styledtext.StringsHelper
import app.seller.util.TagStyle
import seller.messagecenter.action.SellerActionViewModel

/**
 * View model for the seller message detail screen: builds the detail items
 * shown above the messages and updates the follow-up tag.
 */
class MessageDetailViewModel : SellerActionViewModel(Dispatchers.IO) {

    /**
     * Every list state (Partial or Loaded) is posted here from any thread; uiState exposes the
     * same instance.
     */
    private val _uiState = MutableLiveData<MessageListState>()
    val uiState: MutableLiveData<MessageListState> = _uiState

    /**
     * Read when opening the reply screen, when handleError rebuilds the list, and in every Loaded
     * state; until it is assigned it holds an empty MessageData.
     */
    @JvmField
    internal var currentMessageData: MessageData = MessageData()

    /**
     * The screen's events: a confirmed spam or no-response choice opens its sheet, carrying the
     * thread's newest message.
     */
    val events = MediatorLiveData<MessageDetailsEvent>().apply {
        // Only the spam and no-response confirmations become screen events; every other tag action
        // is dropped here.
        addSource(mutableTagActionEvent) { event ->
            when (event) {
                is TagActionEvent.ConfirmSpam -> value = MessageDetailsEvent.MarkAsSpam(event.message)
                is TagActionEvent.ConfirmNoResponse -> value = MessageDetailsEvent.MarkNoResponseNeeded(event.message)
                else -> {}
            }
        }
        // The reply button posts the loaded order detail; the reply screen opens for this thread.
        // The PO number and item id spans post the screen they open.
        addSource(actionEvent) { action ->
            if (action is MessageAction.OrderDetail) {
                // The thread id comes from the request attributes stored by fetchMessages, so a
                // reply opened before fetchMessages has run carries whatever those attributes
                // held.
                value = MessageDetailsEvent.OpenReply(action.orderDetail, requestAttributes.incidentId, currentMessageData.commType)
            } else if (action is MessageAction.Attachment) {
                // The PO and item spans post the screen to open; with no navigator registered it is
                // null and nothing opens.
                action.attachment?.let { value = MessageDetailsEvent.OpenAttachment(it) }
            }
        }
    }

    /** Whether a load is running: the loading views show and the message list hides. */
    val visibilityEvents = progressFlow

    /** Whether the thread still needs a response: the reply button and the status header follow it. */
    val listUpdateEvents = responseNeeded

    /** Snackbars and alerts for the outcome of a tag update. */
    val messageFeedback = MediatorLiveData<MessageFeedback>().apply {
        // Flagging and unflagging both give the same TagUpdated feedback; any other state, such as
        // SpamReported, posts nothing.
        addSource(mutableTaggingState) { state ->
            when (state) {
                TaggingState.Flagged, TaggingState.Unflagged -> value = MessageFeedback.TagUpdated
                TaggingState.Error -> value = MessageFeedback.Failure
                else -> {}
            }
        }
    }

    /**
     * The page the screen's events are sent from: the page name its fragment copied into the
     * entries ("" before the fragment's view is created).
     */
    val sourcePage: String
        get() = entries["sellerPageName"].orEmpty()

    /**
     * While this or hasPendingResponse is true, onDataChanged only caches its arguments and posts
     * nothing.
     */
    var isFetchingDetails: Boolean = false
    /**
     * Set by fetchMessages just before it launches the order-details load.
     */
    var hasPendingResponse: Boolean = false
    @JvmField
    internal var orderDetailResponse: SellerMessageOrderDetailResponse = SellerMessageOrderDetailResponse()
    /**
     * Passed unchanged into every Loaded state.
     */
    internal var orderId: String? = null
    /**
     * Cleared by handleError when the order is not found; while false the PO number row is plain
     * text instead of a clickable link.
     */
    private var includeMetaData = true
    internal val messageItems = mutableListOf<String>()
    internal val detailItems = mutableListOf<Candidate>()
    internal val listItems = mutableListOf<Candidate>()
    /**
     * Latest value of each data kind, keyed by type; a newer value overwrites the old one and
     * entries are never removed.
     */
    private val pendingData = mutableMapOf<DetailDataType, Any>()
    private var taggingRequest: SellerMessageUpdateTaggingRequest? = null
    /**
     * The header from the last buildHeader call; buildProductItems appends it to the detail rows
     * when the thread needs a response or is marked as spam.
     */
    internal var statusHeaderItem: KeyStatusItem? = null
    private var dispName: String = ""

    /**
     * Refreshes the status header in place, then posts a Partial state: one MessageMetaDataList
     * holding a copy of the detail rows, followed by the current messages.
     */
    override fun onMessageDataUpdated(messageData: MessageData) {
        buildHeader(messageData)
        listItems.clear()
        listItems.add(MessageMetaDataList(detailItems.toList()))
        listItems.addAll(messages.toList())
        _uiState.postValue(MessageListState.Partial(listItems.toList()))
    }

    /** Fetches the thread's messages again by its thread (incident) id. */
    fun loadMessageDetails(threadId: String) {
        // Runs on the view model's dispatcher (IO, from the constructor) and is cancelled with
        // viewModelScope.
        viewModelScope.launch(dispatcher) { MessageDetailsLoader(this@MessageDetailViewModel, threadId).load() }
    }

    /**
     * Toggles the "Follow Up" tag: if the thread is flagged, the tag goes in TagInput's second
     * slot and the feedback action is UNFLAG; otherwise it goes in the first slot and the action
     * is FLAG. The request is assigned just above, so the let block always runs.
     */
    fun applyTagUpdate(tag: String) {
        taggingRequest = SellerMessageUpdateTaggingRequest(tag, null)
        val tagsToSet = if (isFlagged) {
            val inp = TagInput(null, listOf("Follow Up"))
            SellerMessageTagsToBeSet(inp)
        } else {
            val inp = TagInput(listOf("Follow Up"), null)
            SellerMessageTagsToBeSet(inp)
        }
        taggingRequest?.let {
            val fbType = if (isFlagged) TagAction.UNFLAG else TagAction.FLAG
            launchTagUpdate(it, tagsToSet, false, fbType)
        }
    }

    /**
     * Appends rows to detailItems without clearing them; the rebuild in onDataChanged clears the
     * list before calling this.
     */
    fun buildMessageItems(messageData: MessageData, includeMetaData: Boolean) {
        val reason = messageData.contactReason
        // A null or empty contact reason falls back to the default text; a reason of " " is not
        // empty, so it is shown as is.
        dispName = when {
            reason != null && reason.isNotEmpty() -> reason
            else -> StringsHelper.getString(R.string.message_detail_view_model_text)
        }
        detailItems.add(HeadingItem(detailsTitle = StringsHelper.getString(R.string.message_detail_view_model_details_title)))
        detailItems.add(SellerCommonDetailsKeyValueItem(label = StringsHelper.getString(R.string.message_detail_view_model_label_4), value = dispName))

        val poNumber = messageData.poNumber
        // The PO row is added whenever the number is non-null; it becomes an underlined click span
        // over the whole text only if includeMetaData is true and order details are enabled in the
        // inbox config.
        if (poNumber != null) {
            val cStr = SpannableString(poNumber)
            cStr.setSpan(UnderlineSpan(), 0, cStr.length, 0)
            val spanListner = ClickableUserSpan(this, poNumber)
            cStr.setSpan(spanListner, 0, cStr.length, 0)
            detailItems.add(
                SellerCommonDetailsKeyValueItem(
                    label = StringsHelper.getString(R.string.message_detail_view_model_label_2),
                    value = poNumber,
                    spannableText = if (includeMetaData && SellerInboxConfigProvider.getSellerInboxConfig().isViewOrderDetailsEnabled()) cStr else null
                )
            )
        }

        val orderNumber = messageData.orderNumber
        // Only a null order number skips the row; an empty string still adds one.
        if (orderNumber != null) {
            detailItems.add(SellerCommonDetailsKeyValueItem(label = StringsHelper.getString(R.string.message_detail_view_model_label), value = orderNumber))
        }
        // This pass adds no KeyStatusItem, so on a freshly cleared list the call only refreshes
        // statusHeaderItem, which buildProductItems may append later.
        buildHeader(messageData)
    }

    /**
     * Sorts each argument by type (metadata, order details, list of messages), caches it in
     * pendingData and builds its rows at once; arguments of any other type are ignored.
     */
    fun onDataChanged(vararg data: Any) {
        val msgs = mutableListOf<Message>()
        data.forEach {
            when (it) {
                is MessageData -> {
                    pendingData[DetailDataType.MetaData] = it
                    buildMessageItems(it, includeMetaData)
                }
                is SellerMessageOrderDetailResponse -> {
                    pendingData[DetailDataType.MessageOrderData] = it
                    buildProductItems(it)
                }
                is List<*> -> {
                    pendingData[DetailDataType.Messages] = it
                    msgs.clear()
                    msgs.addAll(it.filterIsInstance<Message>())
                }
            }
        }
        // The full list is only rebuilt from the cached data once no fetch is running
        when {
            // Returning here keeps the data cached, so a later call made once both flags are false
            // rebuilds the list from everything received so far.
            isFetchingDetails || hasPendingResponse -> return
            // Without cached MessageData nothing is built or posted, even if messages or order
            // details are cached.
            pendingData[DetailDataType.MetaData] is MessageData -> {
                val messageData = pendingData[DetailDataType.MetaData] as MessageData
                detailItems.clear()
                buildMessageItems(messageData, includeMetaData)
                // A missing or non-list entry leaves the message part empty; only Message elements
                // are kept.
                val messageList = pendingData[DetailDataType.Messages] as? List<*>
                val messages = mutableListOf<Message>()
                messages.clear()
                messageList?.let { messages.addAll(it.filterIsInstance<Message>()) }
                (pendingData[DetailDataType.MessageOrderData] as? SellerMessageOrderDetailResponse)?.let { buildProductItems(it) }
                listItems.clear()
                listItems.add(MessageMetaDataList(detailItems.toList()))
                listItems.addAll(messages.toList())
                // Loading is turned off before the Loaded state is posted. Example:
                // onDataChanged(data, list) with both flags false gives
                // [MessageMetaDataList(rows), message1, message2, ...].
                onLoading(false)
                _uiState.postValue(MessageListState.Loaded(listItems.toList(), orderId, buildMenuState(), currentMessageData))
            }
        }
    }

    fun handleError(error: ApiError) {
        // When the order is missing, the list is rebuilt from the current metadata and messages,
        // with the PO link turned off and no order rows.
        if (error is SellerMessageOrderNotFound) {
            includeMetaData = false
            detailItems.clear()
            onDataChanged(currentMessageData, messages)
        } else if (error is SellerMessagesListNotFoundFailure || error is SellerMessageMetaDataNotFoundFailure) {
            val message = StringsHelper.getString(R.string.message_detail_view_model_message)
            val title = StringsHelper.getString(R.string.message_detail_view_model_title)
            showAlert(title, message, { fetchMessages(requestAttributes, true) }, Severity.Warning, false)
        } else handleFailure(error, true, { fetchMessages(requestAttributes, true) }, "SellerInbox")
    }

    fun buildHeader(messageData: MessageData) {
        // slaFlagged is read right after the SLA text is computed.
        var slaText: String? = MessageTimeUtils.slaText(messageData.createdAt, requestAttributes.tags)
        val slaFlagged = MessageTimeUtils.slaFlagged
        val spamReported = this.isMarkedAsSpam
        var statusIcon: DrawableSource? = null
        var tagStyle: TagStyle? = null
        // Precedence: spam first (spam text, red), then response needed with non-blank SLA text
        // (clock icon, spark), then response needed with slaFlagged (overdue-style text, tertiary
        // red); otherwise no status text. Example: not spam, response needed, SLA text "",
        // slaFlagged false gives a header with a null status and no style.
        if (spamReported) {
            slaText = StringsHelper.getString(R.string.message_detail_view_model_sla_text_2)
            tagStyle = TagStyle.PRIMARY_RED
        } else if (mutableResponseNeeded.value == true && !slaText.isNullOrBlank()) {
            statusIcon = ThemedIcons.iconClock
            tagStyle = TagStyle.TERTIARY_SPARK
        } else if (mutableResponseNeeded.value == true && slaFlagged) {
            slaText = StringsHelper.getString(R.string.message_detail_view_model_sla_text)
            tagStyle = TagStyle.TERTIARY_RED
        } else {
            slaText = null
        }
        val statusHeader = KeyStatusItem(
            icon = statusIcon,
            tagKey = StringsHelper.getString(R.string.message_detail_view_model_status_text),
            statusName = slaText,
            statusTag = tagStyle
        )
        // Replacing in place keeps the header at its current position in the rows; if no header is
        // present, the list is unchanged.
        detailItems.replaceAll { item -> if (item is KeyStatusItem) statusHeader else item }
        statusHeaderItem = statusHeader
    }

    fun fetchMessages(requestAttributes: MessageDetailsRequestAttributes, shouldRetry: Boolean) {
        // A first call that replays a pending error stops here; retries always go on.
        if (!shouldRetry && replayPendingError()) return
        // With the conversation view turned off, the code only refreshes and none of the request
        // attributes are read.
        if (!actionConfig().conversationViewEnabled) refresh(true) else {
            this.requestAttributes = requestAttributes
            // Spam tags must match exactly, while the two response tags ignore case, so "customer
            // care" still marks the thread as needing a response. Neither flag is cleared here.
            requestAttributes.tags.forEach { tag ->
                SpamTag.entries.forEach { spamTag ->
                    if (tag == spamTag.tagName) isMarkedAsSpam = true
                }
                when {
                    tag.equals("Response Needed", ignoreCase = true) -> mutableResponseNeeded.postValue(true)
                    tag.equals("Customer Care", ignoreCase = true) -> mutableResponseNeeded.postValue(true)
                }
            }
            // messageFeedback ignores SpamReported, so this posts no snackbar.
            if (isMarkedAsSpam) mutableTaggingState.postValue(TaggingState.SpamReported)
            val hasOrderId = !this.requestAttributes.purchaseOrderNo.isBlank()
            val purchaseOrderNo = this.requestAttributes.purchaseOrderNo
            val hasOrderIdToFetch = hasOrderId
            val listItems = this.listItems
            val uiState = this._uiState
            val loadingState = this.loadingState
            val dispatcher = this.dispatcher
            // Without a retry, no order fetch starts and the cached list is posted again as
            // Loaded. With a retry, hasPendingResponse holds back onDataChanged's rebuild while
            // loadOrderDetails runs.
            if (hasOrderIdToFetch && (shouldRetry || !replayPendingError())) {
                onLoading(true)
                if (!shouldRetry) {
                    onLoading(false)
                    uiState.postValue(MessageListState.Loaded(listItems.toList(), orderId, buildMenuState(), currentMessageData))
                }
                val orderId2 = purchaseOrderNo
                if (shouldRetry) {
                    hasPendingResponse = true
                    viewModelScope.launch(dispatcher) { loadOrderDetails(orderId2) }
                }
            }
            // Same pattern for the thread id: a retry launches the message load, and a first call
            // posts feedback and the cached list. When a first call has both a PO number and a
            // thread id, Loaded is posted twice.
            if (!this.requestAttributes.incidentId.isBlank() && (shouldRetry || !replayPendingError())) {
                val incidentId = this.requestAttributes.incidentId
                onLoading(true)
                if (shouldRetry)
                    // loadMessageDetails launches its own coroutine, so this launch only starts a
                    // second one.
                    viewModelScope.launch(dispatcher) { loadMessageDetails(incidentId) }
                else {
                    onLoading(false)
                    postFeedback()
                    uiState.postValue(MessageListState.Loaded(listItems.toList(), orderId, buildMenuState(), currentMessageData))
                }
            }
        }
    }

    /**
     * Appends rows after the metadata rows and never clears detailItems.
     */
    fun buildProductItems(orderDetailResponse: SellerMessageOrderDetailResponse) {
        // Only the first product is shown; with no products the SKU and tracking rows are skipped.
        val product = orderDetailResponse.productDetails.firstOrNull()
        val skuSpanListner = product?.let { ClickableContactSpan(this, it.sku) }
        if (product != null && !product.sku.isNullOrBlank() && SellerInboxConfigProvider.getSellerInboxConfig().isViewItemDetailsEnabled()) {
            val skuStr = SpannableString(product.sku)
            skuStr.setSpan(UnderlineSpan(), 0, skuStr.length, 0)
            skuStr.setSpan(skuSpanListner, 0, skuStr.length, 0)
            detailItems.add(
                SellerCommonDetailsKeyValueItem(
                    label = StringsHelper.getString(R.string.message_detail_view_model_label_3),
                    spannableText = skuStr
                )
            )
        }
        // The row shows the tracking number, but its span is built from the tracking URL.
        val trackingLinkSpanListner = product?.let { LinkSpan(this, it.trackingUrl) }
        if (product != null && !product.trackingNo.isNullOrBlank() && SellerInboxConfigProvider.getSellerInboxConfig().isViewTrackingDetailsEnabled()) {
            val trackingLinkStr = SpannableString(product.trackingNo)
            trackingLinkStr.setSpan(UnderlineSpan(), 0, trackingLinkStr.length, 0)
            trackingLinkStr.setSpan(trackingLinkSpanListner, 0, trackingLinkStr.length, 0)
            detailItems.add(
                SellerCommonDetailsKeyValueItem(
                    label = StringsHelper.getString(R.string.message_detail_view_model_label_5),
                    spannableText = trackingLinkStr
                )
            )
        }
        // The status header is appended last, after the product rows; later buildHeader calls
        // replace it at that position.
        if (mutableResponseNeeded.value == true || isMarkedAsSpam) {
            statusHeaderItem?.let { detailItems.add(it) }
        }
    }
}
