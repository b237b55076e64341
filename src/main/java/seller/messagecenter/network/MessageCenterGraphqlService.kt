/*
 * Turns seller message-center requests into generated Apollo GraphQL operations and runs them.
 * Each method copies fields from its request object into the operation's input types and wraps
 * them in Optional. Optional.present sends the value even when it is null, while presentIfNotNull
 * leaves a null field out. The finished operation is paired with buildRequest(requestConfig.id)
 * from ApiRequestBase and run through ApolloRequestBuilder.execute(), and its ApolloResponse is
 * returned unchanged. The class declares no state of its own, so the calls do not depend on one
 * another; only updateTagging moves its work onto Dispatchers.IO.
 */
package seller.messagecenter.network

import app.apirequest.ApiRequestBase
import app.registry.Identifiable
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.GetMessageListTemplates
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.GetMessages
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_conversationList
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_getAllOrderDetails
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_mailCount
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.MarkMessageRead
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.SendMessageNewIncident
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.SendMessageOnExistingIncident
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Update_messages_tagging
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.ConversationListInput
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.EmailInput
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.ExistingEmailInput
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.Filter
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.IncidentReadStatus
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.MarkReadInput
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.MessageListInput
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.Pagination
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.SearchParams
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.TagInput
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.TagsToBeSet
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.ToBeTaggedIncidents
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.ToBeTaggedMessages
import com.miroro.glass.seller.messagecenter.service.SellerMessageTagsToBeSet
import com.miroro.glass.seller.messagecenter.service.SellerMessageUpdateTaggingRequest
import com.miroro.glass.seller.messagecenter.service.SellerSendMessageOnExistingIncidentRequestBody
import com.miroro.glass.seller.messagecenter.service.SellerSendMessageRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import apollo.request.ApolloRequestBuilder
import seller.messagecenter.request.SearchParamsRequest
import seller.messagecenter.request.SellerMarkMessageReadRequest
import seller.messagecenter.request.SellerMessageListRequest

/**
 * requestDelegate is handed to ApiRequestBase, which supplies the requestConfig and buildRequest
 * that every method below uses.
 */
class MessageCenterGraphqlService(
    requestDelegate: Identifiable,
) : ApiRequestBase(requestDelegate), MessageCenterApi {

    /**
     * Marks incident(s) as read.
     *
     * @param request - request params, see [SellerMarkMessageReadRequest]
     */
    override suspend fun markMessageRead(
        request: SellerMarkMessageReadRequest
    ): ApolloResponse<MarkMessageRead.Data> {
        // Always sends exactly one IncidentReadStatus. presentIfNotNull drops a null incidentId or
        // messageIds from that entry instead of sending an explicit null. For example, a request
        // with only messageIds set sends an entry with no incidentId field.
        val body = MarkMessageRead(
            payload = Optional.present(
                MarkReadInput(
                    incidents = Optional.present(
                        listOf(
                            IncidentReadStatus(
                                incidentId = Optional.presentIfNotNull(request.incidentId),
                                messageIds = Optional.presentIfNotNull(request.messageIds)
                            )
                        )
                    )
                )
            )
        )

        // The response is returned as execute() produced it; this method adds no check of response
        // errors or missing data.
        return ApolloRequestBuilder(buildRequest(requestConfig.id), body).execute()
    }

    /**
     * Sends message on existing incident.
     *
     * @param request - request params, see [SellerSendMessageOnExistingIncidentRequestBody]
     */
    override suspend fun sendExistingIncidentMessage(
        request: SellerSendMessageOnExistingIncidentRequestBody
    ): ApolloResponse<SendMessageOnExistingIncident.Data> {
        // All three fields use Optional.present, so a null incidentId, message or commType is sent
        // as an explicit null rather than omitted.
        val body = SendMessageOnExistingIncident(
            payload = Optional.present(
                ExistingEmailInput(
                    incidentId = Optional.present(request.incidentId),
                    message = Optional.present(request.message),
                    commType = Optional.present(request.commType)
                )
            )
        )

        return ApolloRequestBuilder(buildRequest(requestConfig.id), body).execute()
    }

    /**
     * Sends message as new incident.
     *
     * @param request - request params, see [SellerSendMessageRequestBody]
     */
    override suspend fun sendNewIncidentMessage(
        request: SellerSendMessageRequestBody
    ): ApolloResponse<SendMessageNewIncident.Data> {
        // The request's customerOrderNumber maps to the schema field customerOrderNo. As above,
        // null values are sent as explicit nulls.
        val body = SendMessageNewIncident(
            payload = Optional.present(
                EmailInput(
                    customerOrderNo = Optional.present(request.customerOrderNumber),
                    message = Optional.present(request.message),
                    subject = Optional.present(request.subject),
                    itemId = Optional.present(request.itemId)
                )
            )
        )

        return ApolloRequestBuilder(buildRequest(requestConfig.id), body).execute()
    }

    /**
     * Gets the conversation list.
     *
     * @param request - request params, see [SellerMessageListRequest]
     */
    override suspend fun getConversationList(
        request: SellerMessageListRequest
    ): ApolloResponse<Get_messages_conversationList.Data> {
        // The input, its Pagination and its Filter are always sent, and each leaf is present even
        // when the request value is null. start and limit pass through unchanged, so start = 20
        // and limit = 10 become Pagination(start = 20, limit = 10) with no page arithmetic here.
        val body = Get_messages_conversationList(
            payload = Optional.present(
                ConversationListInput(
                    search = Optional.present(request.search),
                    pagination = Optional.present(
                        Pagination(
                            start = Optional.present(request.start),
                            limit = Optional.present(request.limit)
                        )
                    ),
                    filter = Optional.present(
                        Filter(
                            tags = Optional.present(request.tags),
                            incidentTags = Optional.present(request.incidentTags),
                            status = Optional.present(request.status)
                        )
                    )
                )
            ),
        )

        return ApolloRequestBuilder(buildRequest(requestConfig.id), body).execute()
    }

    /**
     * Gets message list templates.
     */
    override suspend fun getMessageListTemplates(): ApolloResponse<GetMessageListTemplates.Data> {
        // This operation takes no variables, so the generated class is built with no arguments.
        return ApolloRequestBuilder(buildRequest(requestConfig.id), GetMessageListTemplates()).execute()
    }

    /**
     * Updates messages or incidents tags.
     *
     * @param tags - req.messageTags if [isMessageLevel] is true, otherwise req.incidentTags
     */
    override suspend fun updateTagging(
        request: SellerMessageUpdateTaggingRequest,
        tags: SellerMessageTagsToBeSet,
        isMessageLevel: Boolean
    ): ApolloResponse<Update_messages_tagging.Data> {
        // This is the only method that switches dispatcher. Both building the body and executing
        // it run on Dispatchers.IO, and the block's last expression becomes the return value.
        return withContext(Dispatchers.IO) {
            // message level tags the single message inside the incident, otherwise the incident itself
            val body = Update_messages_tagging(
                payload = Optional.present(
                    TagInput(
                        incidents = Optional.present(
                            listOf(
                                ToBeTaggedIncidents(
                                    incidentId = request.incidentId,
                                    tags = if (isMessageLevel) {
                                        // At message level the incident's own tags are absent, so
                                        // only the messages entry below carries tag changes.
                                        Optional.absent()
                                    } else {
                                        // TagsToBeSet is never null here, so this is always
                                        // present. A null incidentTags, or a null list inside it,
                                        // becomes an empty list. For example, tags.incidentTags ==
                                        // null sends add = [] and remove = [].
                                        Optional.presentIfNotNull(
                                            TagsToBeSet(
                                                add = Optional.present(
                                                    tags.incidentTags?.addTagLabel ?: emptyList()
                                                ),
                                                remove = Optional.present(
                                                    tags.incidentTags?.removeTagLabel ?: emptyList()
                                                ),
                                            )
                                        )
                                    },
                                    messages = if (isMessageLevel) {
                                        // Unlike the incident branch, the message tag lists are
                                        // not defaulted. A null messageTags sends add and remove
                                        // as explicit nulls, because Optional.present keeps null
                                        // values.
                                        Optional.present(
                                            listOf(
                                                ToBeTaggedMessages(
                                                    messageId = request.messageId ?: "",
                                                    tags = Optional.presentIfNotNull(
                                                        TagsToBeSet(
                                                            add = Optional.present(tags.messageTags?.addTagLabel),
                                                            remove = Optional.present(tags.messageTags?.removeTagLabel),
                                                        )
                                                    )
                                                )
                                            )
                                        )
                                    } else {
                                        // At incident level no messages entry is sent, so only the
                                        // incident's tags change.
                                        Optional.absent()
                                    }
                                )
                            ),
                        )
                    )
                )
            )

            ApolloRequestBuilder(buildRequest(requestConfig.id), body).execute()
        }
    }

    /**
     * Get mails count.
     */
    override suspend fun getMailCount(): ApolloResponse<Get_messages_mailCount.Data> {
        // This operation takes no variables; the count comes back in the response data.
        return ApolloRequestBuilder(buildRequest(requestConfig.id), Get_messages_mailCount()).execute()
    }

    /**
     * Looks up order details. orderGroups is passed to SearchParams without an Optional wrapper,
     * while the other fields are wrapped in Optional.present. The request's ids list fills the
     * schema field id.
     */
    override suspend fun getOrderDetails(
        request: SearchParamsRequest
    ): ApolloResponse<Get_messages_getAllOrderDetails.Data> {
        return ApolloRequestBuilder(
            buildRequest(requestConfig.id),
                Get_messages_getAllOrderDetails(
                    params = Optional.present(
                        SearchParams(
                            orderGroups = request.orderGroups,
                            searchBy = Optional.present(request.searchBy),
                            id = Optional.present(request.ids),
                            detailPage = Optional.present(request.detailPage),
                        )
                    )
                )
            ).execute()
    }

    /**
     * The orderId argument is sent as the incidentId of MessageListInput. The fully qualified
     * return type is the same GetMessages.Data class that is imported above.
     */
    override suspend fun getMessages(
        orderId: String
    ): ApolloResponse<com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.GetMessages.Data> {
        return ApolloRequestBuilder(
            buildRequest(requestConfig.id),
                GetMessages(
                    payload = Optional.present(
                        MessageListInput(incidentId = Optional.present(orderId))
                    )
                )
            ).execute()
    }
}
