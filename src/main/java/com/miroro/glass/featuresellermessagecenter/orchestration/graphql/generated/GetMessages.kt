/*
 * Defines a GraphQL query that fetches one message list, made of incident metadata and its
 * messages with attachments, for an optional MessageListInput. The Apollo runtime identifies the
 * operation through id, document and name. It writes the payload variable through
 * serializeVariables and parses the response through adapter and rootField into the nested,
 * all-nullable data classes below, which mirror the query's selection set.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.adapter.GetMessages_ResponseAdapter
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.adapter.GetMessages_VariablesAdapter
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.selections.GetMessagesSelections
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.MessageListInput

/**
 * Defaulting to Optional.Absent leaves the variable out of the request, whereas
 * Optional.Present(null) sends an explicit null.
 */
data class GetMessages(
    val payload: Optional<MessageListInput?> = Optional.Absent
) : Query<GetMessages.Data> {

    companion object {
        /**
         * Returned by id() to identify this exact document, so it must change whenever
         * OPERATION_DOCUMENT changes.
         */
        const val OPERATION_ID: String = "b025039ffe0784afef9acf60d1cc3a296ccc945f32569898a92868f62494417c"
        const val OPERATION_NAME: String = "GetMessages"
        /**
         * The dollar signs are escaped so Kotlin does not treat them as string templates. Each
         * field selected here appears as a property in the data classes below.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "query GetMessages(\$payload: MessageListInput) { get_messages_messageList(input: \$payload) { incidentMeta { customerOrderNo purchaseOrderNo commType itemId itemTitle orderDate contactReason incidentId customerName createdAt subject incidentTags } messages { messageId fromName message { strippedText contactReason templateCode } createdAt status deliveryErrorCode deliveryErrorMsg commType attachments { fileName attachmentId } } } }"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name() = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
      // Delegates to the generated variables adapter, which reads payload from this instance.
      GetMessages_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the generated Data adapter so it reads a JSON object.
     */
    override fun adapter(): Adapter<Data> = GetMessages_ResponseAdapter.Data.obj()

    /**
     * Builds the root field named "data" of the Query type with the generated selections, letting
     * Apollo walk the response shape without reparsing the document text.
     */
    override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.Query.type
      ).selections(
        selections = GetMessagesSelections.__root,
      ).build()

    data class Data(
        val get_messages_messageList: Get_messages_messageList?
    ) : Query.Data

    data class Get_messages_messageList(
        val incidentMeta: IncidentMeta?,
        val messages: List<Message?>?
    )

    /**
     * orderDate and createdAt are typed Any? because their scalar has no mapped Kotlin type here,
     * so they hold raw JSON values.
     */
    data class IncidentMeta(
        val customerOrderNo: String?,
        val purchaseOrderNo: String?,
        val commType: String?,
        val itemId: String?,
        val itemTitle: String?,
        val orderDate: Any?,
        val contactReason: String?,
        val incidentId: String?,
        val customerName: String?,
        val createdAt: Any?,
        val subject: String?,
        val incidentTags: List<String?>?
    )

    data class Message(
        val messageId: String?,
        val fromName: String?,
        val message: Message1?,
        val createdAt: Any?,
        val status: String?,
        val deliveryErrorCode: String?,
        val deliveryErrorMsg: String?,
        val commType: String?,
        val attachments: List<Attachment?>?
    )

    /**
     * Holds the nested message object. The suffix keeps its name distinct from Message.
     */
    data class Message1(
        val strippedText: String?,
        val contactReason: String?,
        val templateCode: String?
    )

    data class Attachment(
        val fileName: String?,
        val attachmentId: String?
    )
}
