package seller.messagecenter.action

import access.AccessChecker
import actionicons.ActionIcons
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.miroro.glass.seller.messagecenter.service.SellerMessageTagsToBeSet
import com.miroro.glass.seller.messagecenter.service.SellerMessageUpdateTaggingRequest
import com.miroro.glass.seller.messagecenter.service.SellerMessageUpdateTaggingResponse
import com.miroro.glass.seller.messagecenter.ui.conversationList.model.MessageDetailsRequestAttributes
import com.miroro.glass.seller.messagecenter.ui.messageDetails.model.Message
import com.miroro.glass.seller.messagecenter.ui.messageDetails.model.MessageData
import features.SellerFeatures
import seller.icons.SellerIcons
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lifecycle.EventLiveDataFactory
import menu.SellerMenuItem
import menuitems.FlagMenuItem
import menuitems.SpamMenuItem
import menuitems.TagOptionMenuItem
import menuitems.UnflagMenuItem
import messageapi.MessageListState
import messageapi.SellerMessageApi
import app.model.NavigationSection
import app.module3.ApiRegistry
import app.result.ApiError
import state.TaggingState
import tagging.TagActionConfig
import tagging.TagActionEvent
import tagicons.TagIcons
import tags.TagAction
import app.seller.state2.SellerBaseViewModel

/**
 * ViewModel for seller message tagging actions (flag/spam) on message detail screens.
 */
open class SellerActionViewModel(dispatcher: CoroutineDispatcher) :
    SellerBaseViewModel("SellerActionViewModel", dispatcher) {

    /**
     * Local tag state that menuItems reads; invalidateMenu is called after each change so the menu
     * is rebuilt from the new value.
     */
    var isFlagged = false
    var isMarkedAsSpam = false

    val mutableActionsEnabled = MutableLiveData<Boolean>()
    val actionsEnabled = EventLiveDataFactory.createEventLiveData(mutableActionsEnabled)

    val mutableTaggingState = MediatorLiveData<TaggingState>()
    val taggingState = EventLiveDataFactory.createEventLiveData(mutableTaggingState)

    val mutableResponseNeeded = MediatorLiveData<Boolean>()
    val responseNeeded = EventLiveDataFactory.createEventLiveData(mutableResponseNeeded)

    val mutableTagActionEvent = MediatorLiveData<TagActionEvent>()
    val tagActionEvent = EventLiveDataFactory.createEventLiveData(mutableTagActionEvent)

    val messages = ArrayList<Message>()
    var requestAttributes = MessageDetailsRequestAttributes("", "", emptyList())

    /**
     * No-argument constructor that runs on the default dispatcher from Dispatchers.IO.
     */
    constructor() : this(Dispatchers.IO)

    /**
     * Each capability needs both the access flag from the base class and its feature switch; view
     * access gates only conversation view, while tagging, reply and flagging all need edit access.
     */
    fun actionConfig(): TagActionConfig {
        val conversationViewEnabled = viewActionsEnabled && SellerFeatures.current().isConversationViewEnabled()
        val taggingEnabled = editActionsEnabled && SellerFeatures.current().isTaggingEnabled()
        val replyEnabled = editActionsEnabled && SellerFeatures.current().isReplyEnabled()
        val flaggingEnabled = editActionsEnabled && SellerFeatures.current().isFlaggingEnabled()
        return TagActionConfig(conversationViewEnabled, flaggingEnabled, taggingEnabled, replyEnabled)
    }

    /**
     * Called once a tag action has finished elsewhere. A non-null message is shown first, then
     * local state is updated, then any returned data is passed to onMessageDataUpdated.
     */
    fun onTagActionCompleted(action: TagAction, message: String?, data: MessageData?) {
        if (message != null) {
            SellerBaseViewModel.showMessage(this, message)
        }
        when (action) {
            TagAction.SPAM -> {
                isMarkedAsSpam = true
                // Spam is recorded here as SpamReported, whereas a successful SPAM in
                // updateTagging only emits SpamTagged and does not set isMarkedAsSpam.
                mutableTaggingState.postValue(TaggingState.SpamReported)
                invalidateMenu()
            }
            TagAction.NO_RESPONSE -> mutableResponseNeeded.postValue(false)
            else -> {}
        }
        if (data != null) {
            onMessageDataUpdated(data)
        }
    }

    /**
     * Only emits a confirmation event; nothing is sent until updateTagging is called. Spam and
     * no-response confirmations carry the newest message, or null when messages is empty.
     */
    fun onTagActionSelected(action: TagAction) {
        when (action) {
            TagAction.FLAG -> mutableTagActionEvent.postValue(TagActionEvent.ConfirmFlag)
            TagAction.UNFLAG -> mutableTagActionEvent.postValue(TagActionEvent.ConfirmUnflag)
            TagAction.SPAM -> mutableTagActionEvent.postValue(TagActionEvent.ConfirmSpam(messages.lastOrNull()))
            TagAction.NO_RESPONSE -> mutableTagActionEvent.postValue(TagActionEvent.ConfirmNoResponse(messages.lastOrNull()))
            else -> {}
        }
    }

    /**
     * Checks run in order and stop at the first failure: an empty threadId, then a missing or
     * empty orderId when requiresOrderId is set, then no tags for SPAM or NO_RESPONSE. None of
     * these failures starts loading.
     */
    fun updateTagging(
        request: SellerMessageUpdateTaggingRequest,
        tagsToBeSet: SellerMessageTagsToBeSet,
        requiresOrderId: Boolean,
        action: TagAction
    ) {
        scope.launch {
            if (request.threadId.isEmpty()) {
                mutableTaggingState.postValue(TaggingState.Error)
                return@launch
            }
            if (requiresOrderId) {
                val orderId = request.orderId
                if (orderId == null || orderId.isEmpty()) {
                    mutableTaggingState.postValue(TaggingState.Error)
                    return@launch
                }
            }
            // Spam and no-response tagging need at least one tag selected
            if (action == TagAction.SPAM || action == TagAction.NO_RESPONSE) {
                val tags = tagsToBeSet.tagInput?.tags
                if (tags == null || tags.isEmpty()) {
                    mutableTaggingState.postValue(TaggingState.NoTagSelected)
                    return@launch
                }
            }
            // Loading is cleared separately in the success branch and in the failure branch. A
            // result that is neither success nor failure would leave it set.
            onLoading(true)
            val result = ApiRegistry.requireApi(SellerMessageApi::class.java)
                .updateTagging(requestSource, request, tagsToBeSet, requiresOrderId)
                .await()
            if (result.isSuccess()) {
                val response = result.value() as SellerMessageUpdateTaggingResponse?
                MessageListState.Refresh.required = true
                when (action) {
                    TagAction.FLAG -> {
                        isFlagged = true
                        mutableTaggingState.postValue(TaggingState.Flagged)
                        invalidateMenu()
                    }
                    TagAction.UNFLAG -> {
                        isFlagged = false
                        mutableTaggingState.postValue(TaggingState.Unflagged)
                        invalidateMenu()
                    }
                    TagAction.SPAM -> mutableTaggingState.postValue(TaggingState.SpamTagged)
                    TagAction.NO_RESPONSE -> mutableTaggingState.postValue(TaggingState.NoResponseTagged)
                    else -> {}
                }
                onLoading(false)
            }
            if (result.isFailure()) {
                val error = result.error() as ApiError?
                onLoading(false)
                mutableTaggingState.postValue(TaggingState.Error)
            }
        }
    }

    open fun onMessageDataUpdated(data: MessageData) {}

    /**
     * Flag and Unflag are exclusive and depend on isFlagged. Spam replaces the generic tag option,
     * so both are never shown together.
     */
    final override fun menuItems(): List<SellerMenuItem> {
        val config = actionConfig()
        val messageDirection = messages.lastOrNull()?.messageDirection
        val items = ArrayList<SellerMenuItem>()
        val flaggingEnabled = config.flaggingEnabled
        if (flaggingEnabled && isFlagged) {
            items.add(UnflagMenuItem(2131364605, 2131954414, ActionIcons.unflag(), true, 2131364444, false, 2131100152, null, 832))
        } else if (flaggingEnabled) {
            items.add(FlagMenuItem(2131364586, 2131954344, SellerIcons.flag, true, 2131364444, false, 0, null, 960))
        }
        val taggingEnabled = config.taggingEnabled
        // Only conversations started by the customer can be reported as spam
        if (taggingEnabled && !isMarkedAsSpam && messageDirection != null) {
            if (messageDirection == "CUSTOMER_TO_SELLER"
                || messageDirection == "PRE_TRANSACTION_CUSTOMER_TO_SELLER"
            ) {
                items.add(SpamMenuItem(2131364600, 2131954401, TagIcons.spam, true, 2131364444, false, 0, null, 960))
                // Returning early here skips the generic tag option below.
                return items.toList()
            }
        }
        if (taggingEnabled) {
            items.add(TagOptionMenuItem(2131364592, 2131954325, TagIcons.tag, true, 2131364444, false, 0, null, 960))
        }
        return items.toList()
    }

    /**
     * A missing AccessChecker means no access. The same rule applies to write and manage access
     * below.
     */
    final override fun hasReadAccess(): Boolean {
        val accessChecker = ApiRegistry.getApi(AccessChecker::class.java)
        return accessChecker != null && accessChecker.canRead(NavigationSection.INBOX)
    }

    final override fun hasWriteAccess(): Boolean {
        val accessChecker = ApiRegistry.getApi(AccessChecker::class.java)
        return accessChecker != null && accessChecker.canWrite(NavigationSection.INBOX)
    }

    final override fun hasManageAccess(): Boolean {
        val accessChecker = ApiRegistry.getApi(AccessChecker::class.java)
        return accessChecker != null && accessChecker.canManage(NavigationSection.INBOX)
    }

    /**
     * Only the flag, unflag and spam ids are handled here. Any other id returns false so the
     * caller can handle it, including the tag option id.
     */
    final override fun onMenuItemSelected(itemId: Int): Boolean {
        var handled = true
        if (itemId == 2131364586) {
            onTagActionSelected(TagAction.FLAG)
        } else {
            ActionIcons.unflag()
            if (itemId == 2131364605) {
                onTagActionSelected(TagAction.UNFLAG)
            } else if (itemId == 2131364600) {
                onTagActionSelected(TagAction.SPAM)
            } else {
                handled = false
            }
        }
        return handled
    }
}
