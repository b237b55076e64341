/*
 * Handles flag, unflag, spam and no-response tagging for a seller message thread. Menu selections
 * become Confirm events on tagActionEvent. Tagging requests go through updateTagging, which
 * reports TaggingState values that actionEvent turns into screen actions. The menu comes from
 * getFeedbackItems, which combines actionConfig (base-class access flags and feature switches)
 * with the local isFlagged and isMarkedAsSpam values and the last loaded message's direction.
 * After a flag change or a reported spam outcome, postFeedback makes the menu re-read that state.
 * The mutable LiveData sources are written only with postValue, so coroutine threads can update
 * them.
 */
package seller.messagecenter.action

import access.AccessChecker
import app.theme5.FeatureFlags
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.miroro.android.seller.R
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
import item.config.ItemConfig
import menuitems.FlagMenuItem
import menuitems.SpamMenuItem
import menuitems.TagOptionMenuItem
import menuitems.UnflagMenuItem
import messaging.MessageCenterState
import app.messages.SellerMessageRepository
import app.messages2.MessageAction
import app.messages2.MessageViewConfig
import app.model.NavigationSection
import app.module3.ApiRegistry
import app.result.ApiError
import state.TaggingState
import tagging.TagActionConfig
import tagging.TagActionEvent
import tags.TagAction
import app.seller.state2.SellerBaseViewModel

/**
 * ViewModel for seller message tagging actions (flag/spam) on message detail screens.
 */
open class SellerActionViewModel(dispatcher: CoroutineDispatcher) :
    SellerBaseViewModel("SellerActionViewModel", dispatcher) {

    /**
     * Local tag state that getFeedbackItems reads; postFeedback is called after each change so the menu
     * is rebuilt from the new value.
     */
    var isFlagged = false
    var isMarkedAsSpam = false

    /**
     * Each mutable source below is paired with the value EventLiveDataFactory builds from it; this
     * class posts to the first of each pair and observers use the second.
     */
    val mutableActionsEnabled = MutableLiveData<Boolean>()
    val actionsEnabled = EventLiveDataFactory.createEventLiveData(mutableActionsEnabled)

    /**
     * Carries every tagging outcome: Error, NoTagSelected, InProgress, Flagged, Unflagged,
     * SpamTagged and NoResponseTagged from updateTagging, and SpamReported from
     * onTagActionCompleted; actionEvent listens to it as well.
     */
    val mutableTaggingState = MediatorLiveData<TaggingState>()
    val taggingState = EventLiveDataFactory.createEventLiveData(mutableTaggingState)

    /**
     * Posted false when a no-response tag completes in onTagActionCompleted.
     */
    val mutableResponseNeeded = MediatorLiveData<Boolean>()
    val responseNeeded = EventLiveDataFactory.createEventLiveData(mutableResponseNeeded)

    /**
     * Spam and no-response confirmations carry the last loaded message, or null when messages is
     * empty.
     */
    val mutableTagActionEvent = MediatorLiveData<TagActionEvent>()
    val tagActionEvent = EventLiveDataFactory.createEventLiveData(mutableTagActionEvent)

    /**
     * Actions for the screen: the spam screen's outcome of each tagging state, and what the
     * detail screen posts itself (a reply with the loaded order, say).
     */
    val actionEvent = MediatorLiveData<MessageAction>().apply {
        // Only states for which SpamActionEvent.from gives a non-null action reach actionEvent;
        // any other state leaves its current value unchanged.
        addSource(mutableTaggingState) { state ->
            SpamActionEvent.from(state)?.let { value = it }
        }
    }

    /**
     * The last entry decides whether the Spam menu item is offered and is handed to spam and
     * no-response confirmations.
     */
    val messages = ArrayList<Message>()
    /**
     * Holds empty strings and an empty list until a screen assigns real attributes.
     */
    var requestAttributes = MessageDetailsRequestAttributes("", "", emptyList())

    /**
     * No-argument constructor that runs on the default dispatcher from Dispatchers.IO.
     */
    constructor() : this(Dispatchers.IO)

    /**
     * Each switch needs both a base-class access flag and a current feature switch. Viewing uses
     * viewActionsEnabled, while flagging, tagging and reply use editActionsEnabled. For example,
     * with edit access but tagging switched off, flagging and reply stay on and tagging is off.
     * Arguments go in the order view, flag, tag, reply.
     */
    fun actionConfig(): TagActionConfig {
        val conversationViewEnabled = viewActionsEnabled && SellerFeatures.current().isConversationViewEnabled()
        val taggingEnabled = editActionsEnabled && SellerFeatures.current().isTaggingEnabled()
        val replyEnabled = editActionsEnabled && SellerFeatures.current().isReplyEnabled()
        val flaggingEnabled = editActionsEnabled && SellerFeatures.current().isFlaggingEnabled()
        return TagActionConfig(conversationViewEnabled, flaggingEnabled, taggingEnabled, replyEnabled)
    }

    /**
     * Shows the optional toast first, then applies action-specific state, then passes any new data
     * to onMessageDataUpdated. Only SPAM and NO_RESPONSE change state here; every other action
     * gets just the toast and data steps.
     */
    fun onTagActionCompleted(action: TagAction, message: String?, data: MessageData?) {
        if (message != null) {
            showToast(message)
        }
        when (action) {
            TagAction.SPAM -> {
                // Set before postFeedback so the rebuilt menu no longer offers Spam.
                isMarkedAsSpam = true
                mutableTaggingState.postValue(TaggingState.SpamReported)
                postFeedback()
            }
            TagAction.NO_RESPONSE -> mutableResponseNeeded.postValue(false)
            else -> {}
        }
        if (data != null) {
            onMessageDataUpdated(data)
        }
    }

    /**
     * Only posts a confirmation event and sends no request. Actions other than the four listed are
     * ignored.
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
     * Checks run in order and stop at the first failure: an empty thread (incident) id, then a
     * missing or empty message id when requiresOrderId is set, then no message tags to add for
     * SPAM or NO_RESPONSE. None of these failures starts loading.
     */
    fun updateTagging(
        request: SellerMessageUpdateTaggingRequest,
        tagsToBeSet: SellerMessageTagsToBeSet,
        requiresOrderId: Boolean,
        action: TagAction
    ) {
        // Validation runs inside the coroutine, so even early failures are reported through
        // mutableTaggingState rather than to the caller.
        scope.launch {
            if (request.incidentId.isEmpty()) {
                mutableTaggingState.postValue(TaggingState.Error)
                return@launch
            }
            if (requiresOrderId) {
                val orderId = request.messageId
                if (orderId == null || orderId.isEmpty()) {
                    mutableTaggingState.postValue(TaggingState.Error)
                    return@launch
                }
            }
            // Spam and no-response tagging need at least one tag selected
            if (action == TagAction.SPAM || action == TagAction.NO_RESPONSE) {
                val tags = tagsToBeSet.messageTags?.addTagLabel
                if (tags == null || tags.isEmpty()) {
                    mutableTaggingState.postValue(TaggingState.NoTagSelected)
                    return@launch
                }
            }
            // Loading starts only after every check passes; both the success and the failure
            // branch below turn it off.
            onLoading(true)
            mutableTaggingState.postValue(TaggingState.InProgress)
            // The repository is looked up from ApiRegistry on each call. The request runs with
            // execute(), passing the base class's entries along with the request values.
            val result = ApiRegistry.requireApi(SellerMessageRepository::class.java)
                .updateTagging(entries, request, tagsToBeSet, requiresOrderId)
                .execute()
            if (result.isSuccess()) {
                val response = result.getOrNull() as SellerMessageUpdateTaggingResponse?
                MessageCenterState.refreshRequired = true
                when (action) {
                    TagAction.FLAG -> {
                        // Flag state changes only after the update succeeds; postFeedback then
                        // rebuilds the menu so Flag turns into Unflag.
                        isFlagged = true
                        mutableTaggingState.postValue(TaggingState.Flagged)
                        postFeedback()
                    }
                    TagAction.UNFLAG -> {
                        isFlagged = false
                        mutableTaggingState.postValue(TaggingState.Unflagged)
                        postFeedback()
                    }
                    // Spam and no-response successes post their state without touching
                    // isMarkedAsSpam; onTagActionCompleted sets that field instead.
                    TagAction.SPAM -> mutableTaggingState.postValue(TaggingState.SpamTagged)
                    TagAction.NO_RESPONSE -> mutableTaggingState.postValue(TaggingState.NoResponseTagged)
                    else -> {}
                }
                onLoading(false)
            }
            // On failure, loading stops and the same Error state as the validation failures is
            // posted, so observers see no difference between the two.
            if (result.isFailure()) {
                val error = result.error() as ApiError?
                onLoading(false)
                mutableTaggingState.postValue(TaggingState.Error)
            }
        }
    }

    /** The tagging update as the spam, no-response and message detail screens start it. */
    fun launchTagUpdate(request: SellerMessageUpdateTaggingRequest, tagsToBeSet: SellerMessageTagsToBeSet, requiresOrderId: Boolean, action: TagAction) =
        updateTagging(request, tagsToBeSet, requiresOrderId, action)

    /**
     * Subclass hook called from onTagActionCompleted when new message data arrives; does nothing
     * here.
     */
    open fun onMessageDataUpdated(data: MessageData) {}

    /** The message actions the detail screen offers, from the same access and switches as the menu. */
    fun buildMenuState(): MessageViewConfig {
        val config = actionConfig()
        // Reply, flag and tagging fill the first three fields; the fourth also takes
        // taggingEnabled, so those two actions are shown or hidden together.
        return MessageViewConfig(config.replyEnabled, config.flaggingEnabled, config.taggingEnabled, config.taggingEnabled)
    }

    /**
     * Builds at most one flag item (Unflag when isFlagged, otherwise Flag), then either a Spam
     * item or a Tag item, never both. For example, a thread with flagging and tagging on, not yet
     * spam, whose last message is CUSTOMER_TO_SELLER gets Flag and Spam. The same thread with a
     * last message in any other direction gets Flag and Tag.
     */
    final override fun getFeedbackItems(): List<ItemConfig> {
        val config = actionConfig()
        val messageDirection = messages.lastOrNull()?.commType
        val items = ArrayList<ItemConfig>()
        val flaggingEnabled = config.flaggingEnabled
        if (flaggingEnabled && isFlagged) {
            items.add(UnflagMenuItem(R.id.unflag_menu_item_2, R.string.seller_action_view_model_unflag_menu_item, FeatureFlags.instance.unflag, true, R.id.unflag_menu_item, false, R.color.seller_action_view_model_unflag_menu_item, null, 832))
        } else if (flaggingEnabled) {
            items.add(FlagMenuItem(R.id.flag_menu_item, R.string.seller_action_view_model_flag_menu_item, FeatureFlags.instance.flagFill, true, R.id.unflag_menu_item, false, 0, null, 960))
        }
        val taggingEnabled = config.taggingEnabled
        // Only conversations started by the customer can be reported as spam
        if (taggingEnabled && !isMarkedAsSpam && messageDirection != null) {
            if (messageDirection == "CUSTOMER_TO_SELLER"
                || messageDirection == "PRE_TRANSACTION_CUSTOMER_TO_SELLER"
            ) {
                items.add(SpamMenuItem(R.id.spam_menu_item, R.string.seller_action_view_model_spam_menu_item, SellerIcons.INSTANCE.addSpam, true, R.id.unflag_menu_item, false, 0, null, 960))
                // Returning here keeps Spam and Tag from both appearing.
                return items.toList()
            }
        }
        if (taggingEnabled) {
            items.add(TagOptionMenuItem(R.id.tag_option_menu_item, R.string.seller_action_view_model_tag_option_menu_item, SellerIcons.INSTANCE.smallTag, true, R.id.unflag_menu_item, false, 0, null, 960))
        }
        return items.toList()
    }

    /**
     * All three access checks look at the INBOX section and return false when no AccessChecker is
     * registered.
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
     * Matches Unflag by unflag_menu_item_2, the id getFeedbackItems gives that item. Any other id,
     * including the Tag option, returns false so the caller can handle it.
     */
    final override fun onMenuAction(itemId: Int): Boolean {
        var handled = true
        if (itemId == R.id.flag_menu_item) {
            onTagActionSelected(TagAction.FLAG)
        } else {
            FeatureFlags.instance.unflag
            if (itemId == R.id.unflag_menu_item_2) {
                onTagActionSelected(TagAction.UNFLAG)
            } else if (itemId == R.id.spam_menu_item) {
                onTagActionSelected(TagAction.SPAM)
            } else {
                handled = false
            }
        }
        return handled
    }
}
