package app.messages

import androidx.core.os.bundleOf
import app.cache3.CachePolicy
import app.module3.ApiRegistry
import app.seller.flags.SellerOrderFlagsObserver
import app.startup4.NavigationEntryImpl
import com.miroro.glass.seller.common.filter.AppliedFilters
import com.miroro.glass.seller.messagecenter.service.SellerMessageTagsToBeSet
import com.miroro.glass.seller.messagecenter.service.SellerMessageUpdateTaggingRequest
import com.miroro.glass.seller.messagecenter.service.SellerSendMessageOnExistingIncidentRequestBody
import com.miroro.glass.seller.messagecenter.service.SellerSendMessageRequestBody
import com.miroro.glass.seller.messagecenter.ui.conversationList.model.MessageDetailsRequestAttributes
import com.miroro.glass.seller.messagecenter.ui.conversationList.model.SellerMessagesMailCountResponse
import deeplink.DeepLinkMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import messagecenter.SellerConversationListUseCase
import messagecenter.SellerMarkMessageReadUseCase
import messagecenter.SellerMessageDetailsUseCase
import messagecenter.SellerMessageSearchUseCase
import messagecenter.SellerMessageTemplateListUseCase
import messagecenter.SellerMessageUpdateTaggingUseCase
import messagecenter.SellerMessagesMailCountUseCase
import messagecenter.SendMessageOnExistingIncidentMutation
import messagecenter.SendNewIncidentMessageMutation
import seller.messagecenter.network.MessageCenterApi
import seller.messagecenter.network.MessageCenterGraphqlService
import seller.messagecenter.request.SearchParamsRequest
import seller.messagecenter.request.SellerMarkMessageReadRequest
import seller.messagecenter.request.SellerMessageListRequest
import java.util.LinkedHashMap
import kotlin.coroutines.CoroutineContext

/**
 * The message center's requests and screens, and the seller's unread message count. Requests go
 * to the message service endpoint that the module registers.
 */
class MessageCenterRepository(
    override val coroutineContext: CoroutineContext
) : SellerMessageRepository, CoroutineScope {

    private val service: MessageCenterApi by lazy {
        MessageCenterGraphqlService(ApiRegistry.requireApi(SellerOrderFlagsObserver::class.java))
    }

    private val unreadCount = MutableStateFlow(0)

    override fun getMessageConfig(): MessageCenterApi = service

    override fun getFilteredMessages(appliedFilters: AppliedFilters): NavigationEntryImpl =
        DeepLinkMapper.createNavigationEntry(
            R.navigation.seller_messages_graph,
            R.id.seller_conversation_list,
            bundleOf("AppliedFilters" to appliedFilters)
        )

    override fun getMessageDetails(attributes: MessageDetailsRequestAttributes): NavigationEntryImpl =
        DeepLinkMapper.createNavigationEntry(
            R.navigation.conversation_list_view_model_graph,
            R.id.sellerMessageDetailsFragment,
            bundleOf("MSG_DETAILS_ATTR" to attributes)
        )

    override fun sendMessage(
        headers: LinkedHashMap<*, *>,
        request: SellerSendMessageRequestBody
    ): SendNewIncidentMessageMutation = SendNewIncidentMessageMutation(headers, request)

    override fun sendAttachment(headers: LinkedHashMap<*, *>, cachePolicy: CachePolicy?): SellerMessageTemplateListUseCase =
        SellerMessageTemplateListUseCase(headers, cachePolicy)

    override fun sendMessageOnExistingIncident(
        headers: LinkedHashMap<*, *>,
        request: SellerSendMessageOnExistingIncidentRequestBody
    ): SendMessageOnExistingIncidentMutation = SendMessageOnExistingIncidentMutation(headers, request)

    override fun updateTagging(
        headers: LinkedHashMap<*, *>,
        request: SellerMessageUpdateTaggingRequest,
        tags: SellerMessageTagsToBeSet,
        isMessageLevel: Boolean
    ): SellerMessageUpdateTaggingUseCase = SellerMessageUpdateTaggingUseCase(headers, request, tags, isMessageLevel)

    override fun sendNewMessage(headers: LinkedHashMap<*, *>, request: SearchParamsRequest): SellerMessageSearchUseCase =
        SellerMessageSearchUseCase(headers as Map<String, Any?>, request)

    override fun sendMessageToCustomer(headers: LinkedHashMap<*, *>, incidentId: String): SellerMessageDetailsUseCase =
        SellerMessageDetailsUseCase(headers, incidentId)

    override fun sendReply(headers: LinkedHashMap<*, *>, request: SellerMarkMessageReadRequest): SellerMarkMessageReadUseCase =
        SellerMarkMessageReadUseCase(headers, request)

    override fun sendWithAttachments(headers: LinkedHashMap<*, *>, request: SellerMessageListRequest): SellerConversationListUseCase =
        SellerConversationListUseCase(headers, request)

    override fun observeUnreadCount(): MutableStateFlow<Int> = unreadCount

    /**
     * Fetches the unread count again, sending the given analytics entries with the request; the
     * count flow keeps its value when the fetch fails.
     */
    override fun tagMessages(entries: Map<String, String>) {
        launch {
            val result = SellerMessagesMailCountUseCase(entries, null).execute()
            if (result.isSuccess()) {
                unreadCount.value = (result.data as SellerMessagesMailCountResponse).unreadCount
            }
        }
    }
}

/**
 * One page of the conversation list for [payload], sent with the screen's entries as [scope]: the
 * same request as [SellerMessageRepository.sendWithAttachments], in the form Kotlin callers name it.
 */
fun SellerMessageRepository.getMessageList(scope: LinkedHashMap<*, *>, payload: SellerMessageListRequest): SellerConversationListUseCase =
    sendWithAttachments(scope, payload)
