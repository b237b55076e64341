package seller.messagecenter.network

import com.apollographql.apollo3.api.ApolloResponse
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.GetMessageListTemplates
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.GetMessages
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_conversationList
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_getAllOrderDetails
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_mailCount
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.MarkMessageRead
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.SendMessageNewIncident
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.SendMessageOnExistingIncident
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Update_messages_tagging
import com.miroro.glass.seller.messagecenter.service.SellerMessageTagsToBeSet
import com.miroro.glass.seller.messagecenter.service.SellerMessageUpdateTaggingRequest
import com.miroro.glass.seller.messagecenter.service.SellerSendMessageOnExistingIncidentRequestBody
import com.miroro.glass.seller.messagecenter.service.SellerSendMessageRequestBody
import seller.messagecenter.request.SearchParamsRequest
import seller.messagecenter.request.SellerMarkMessageReadRequest
import seller.messagecenter.request.SellerMessageListRequest

/**
 * The message center's GraphQL calls: conversations, their messages, replies and new messages,
 * tags, read marks, the unread count, templates and the orders a message is about.
 */
interface MessageCenterApi {
    suspend fun markMessageRead(request: SellerMarkMessageReadRequest): ApolloResponse<MarkMessageRead.Data>

    suspend fun sendExistingIncidentMessage(
        request: SellerSendMessageOnExistingIncidentRequestBody
    ): ApolloResponse<SendMessageOnExistingIncident.Data>

    suspend fun sendNewIncidentMessage(request: SellerSendMessageRequestBody): ApolloResponse<SendMessageNewIncident.Data>

    suspend fun getConversationList(request: SellerMessageListRequest): ApolloResponse<Get_messages_conversationList.Data>

    suspend fun getMessageListTemplates(): ApolloResponse<GetMessageListTemplates.Data>

    suspend fun updateTagging(
        request: SellerMessageUpdateTaggingRequest,
        tags: SellerMessageTagsToBeSet,
        isMessageLevel: Boolean
    ): ApolloResponse<Update_messages_tagging.Data>

    suspend fun getMailCount(): ApolloResponse<Get_messages_mailCount.Data>

    suspend fun getOrderDetails(request: SearchParamsRequest): ApolloResponse<Get_messages_getAllOrderDetails.Data>

    suspend fun getMessages(orderId: String): ApolloResponse<GetMessages.Data>
}
