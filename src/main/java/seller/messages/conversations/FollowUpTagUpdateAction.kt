/*
 * Sets or clears the "Follow Up" incident tag on one conversation through SellerMessageRepository,
 * then mirrors the change in the view model's loaded list. On success it finds the loaded row with
 * a matching incidentId, rebuilds its ConversationData with the adjusted tag list, and puts the
 * rebuilt row back at the same position. It then calls notifyChanges and shows a toast. It must
 * run in a coroutine, and ConversationListViewModel.updateConversation launches it.
 */
package seller.messages.conversations

import app.collections.CollectionIndexer
import app.messages.SellerMessageRepository
import app.module3.ApiRegistry
import app.result.ApiError
import app.styledtext.StringsHelper
import com.miroro.glass.seller.messagecenter.service.SellerMessageTagsToBeSet
import com.miroro.glass.seller.messagecenter.service.SellerMessageUpdateTaggingRequest
import com.miroro.glass.seller.messagecenter.service.SellerMessageUpdateTaggingResponse
import com.miroro.glass.seller.messagecenter.service.TagInput
import com.miroro.glass.seller.messagecenter.ui.conversationList.model.ConversationData
import com.miroro.glass.seller.messagecenter.ui.conversationList.model.ConversationInformation

class FollowUpTagUpdateAction(
    private val viewModel: ConversationListViewModel,
    private val conversationId: String,
    private val followUp: Boolean,
) {

    /**
     * The whole update is one suspend call; the local list is changed only after the server
     * reports success.
     */
    suspend fun invoke() {
        val conversationId = conversationId
        val followUp = followUp
        val viewModel = viewModel
        val repository = ApiRegistry.requireApi(SellerMessageRepository::class.java)
        val messageScope = viewModel.entries

        // The request addresses the conversation only by incident id; the message id is sent as
        // null.
        repository.updateTagging(
            messageScope,
            SellerMessageUpdateTaggingRequest(
                incidentId = conversationId,
                messageId = null,
            ),
            SellerMessageTagsToBeSet(
                incidentTags = if (followUp) {
                    // Setting the flag sends only an add label and clearing it sends only a remove
                    // label, so other tags on the conversation are left as they are.
                    TagInput(
                        addTagLabel = listOf("Follow Up"),
                    )
                } else {
                    TagInput(
                        removeTagLabel = listOf("Follow Up"),
                    )
                },
            ),
            false,
        ).execute().apply {
            // The local list is edited only on success, so a failed request leaves the row as it
            // was.
            if (isSuccess()) {
                val response = data as SellerMessageUpdateTaggingResponse
                // Matches on incidentId, which is the conversationId passed in from the swipe.
                // When no loaded row matches, no row is replaced, but the notification and toast
                // below still run.
                val conversation: ConversationInformation? = viewModel.loadedItems
                    .filterIsInstance<ConversationInformation>()
                    .find { it.conversationData.incidentId == conversationId }

                conversation?.let { item ->
                    val index = CollectionIndexer.indexOfOrNull(viewModel.loadedItems, item)
                    // The position is read before the removal, so reinserting at that index puts
                    // the rebuilt row back where it was.
                    viewModel.loadedItems.remove(item)
                    val followUpTag = "Follow Up"
                    // Works on a copy of the tags. With ["Customer Care"] and followUp true, the
                    // result is ["Customer Care", "Follow Up"]. Adding is skipped when the tag is
                    // already present, and removal takes out only the first "Follow Up".
                    val tagsList = item.conversationData.incidentTags.toMutableList()

                    // The local tag is set or cleared according to followUp, matching the server
                    // state.
                    if (!followUp) {
                        tagsList.remove(followUpTag)
                    } else if (!tagsList.contains(followUpTag)) {
                        tagsList.add(followUpTag)
                    }

                    // Copies every field unchanged except incidentTags.
                    val updatedConversationData = ConversationData(
                        customerName = item.conversationData.customerName,
                        createdAt = item.conversationData.createdAt,
                        subject = item.conversationData.subject,
                        incidentId = item.conversationData.incidentId,
                        purchaseOrderNo = item.conversationData.purchaseOrderNo,
                        customerOrderNo = item.conversationData.customerOrderNo,
                        incidentTags = tagsList.toList(),
                        lastMessage = item.conversationData.lastMessage,
                        contactReason = item.conversationData.contactReason,
                        commType = item.conversationData.commType,
                    )

                    // The rebuilt row keeps the original secondaryData.
                    index?.let {
                        viewModel.loadedItems.add(
                            index = it,
                            element = ConversationInformation(
                                conversationData = updatedConversationData,
                                secondaryData = item.secondaryData,
                            ),
                        )
                    }
                }

                // Called once per successful request, whether or not a row was replaced, so the
                // screen redraws from loadedItems.
                viewModel.notifyChanges()

                // The message text is chosen by followUp, with one string for flagging and another
                // for unflagging, even though the parameter is named errorMessage.
                viewModel.showToast(
                    errorMessage = if (followUp) {
                        StringsHelper.getString(R.string.business_seller_trader_flag_conversation_set_success)
                    } else {
                        StringsHelper.getString(R.string.business_seller_trader_un_flag_conversation_set_success)
                    },
                )
            }

            if (isFailure()) {
                error as ApiError
            }
        }
    }
}
