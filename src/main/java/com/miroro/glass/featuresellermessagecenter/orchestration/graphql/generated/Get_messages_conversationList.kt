/*
 * Defines a GraphQL query for Apollo Kotlin that fetches a conversation list: a total count plus,
 * for each incident, its metadata and its statistics. Apollo's runtime identifies the operation
 * through id, document and name. It writes the optional payload through serializeVariables and
 * turns the response JSON into Data through adapter. The nested data classes mirror the selection
 * set in OPERATION_DOCUMENT field for field, and every property is nullable.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.adapter.Get_messages_conversationList_ResponseAdapter
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.adapter.Get_messages_conversationList_VariablesAdapter
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.selections.Get_messages_conversationListSelections
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.ConversationListInput

/**
 * With the default Optional.Absent, the $payload variable is left out of the request.
 * Optional.Present(null) sends it as an explicit null instead.
 */
public data class Get_messages_conversationList(
  public val payload: Optional<ConversationListInput?> = Optional.Absent,
) : Query<Get_messages_conversationList.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // The variables adapter receives this whole instance and reads payload from it.
    Get_messages_conversationList_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that it reads and writes a JSON object.
   */
  public override fun adapter(): Adapter<Data> =
      Get_messages_conversationList_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data" and typed as the schema's Query type, and it carries the
   * precompiled selections that Apollo uses when it reads the response.
   */
  public override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.Query.type
      ).selections(Get_messages_conversationListSelections.__root).build()

  public data class Data(
    public val get_messages_conversationList: Get_messages_conversationList_2?,
  ) : Query.Data

  /**
   * The _2 suffix keeps this class name distinct from the enclosing operation class, although
   * toString still prints the name without the suffix.
   */
  public data class Get_messages_conversationList_2(
    public val totalCount: Int?,
    public val incidents: List<Incident?>?,
  ) {
    public override fun toString(): String =
        "Get_messages_conversationList(totalCount=$totalCount, incidents=$incidents)"
  }

  public data class Incident(
    public val incidentMeta: IncidentMeta?,
    public val statisticIncidentMeta: StatisticIncidentMeta?,
  ) {
    public override fun toString(): String =
        "Incident(incidentMeta=$incidentMeta, statisticIncidentMeta=$statisticIncidentMeta)"
  }

  /**
   * createdAt is typed Any?, so callers must check its runtime type before using it.
   */
  public data class IncidentMeta(
    public val customerOrderNo: String?,
    public val purchaseOrderNo: String?,
    public val commType: String?,
    public val latestMessage: String?,
    public val contactReason: String?,
    public val incidentId: String?,
    public val customerName: String?,
    public val createdAt: Any?,
    public val subject: String?,
    public val incidentTags: List<String?>?,
  ) {
    public override fun toString(): String =
        "IncidentMeta(customerOrderNo=$customerOrderNo, purchaseOrderNo=$purchaseOrderNo, commType=$commType, latestMessage=$latestMessage, contactReason=$contactReason, incidentId=$incidentId, customerName=$customerName, createdAt=$createdAt, subject=$subject, incidentTags=$incidentTags)"
  }

  public data class StatisticIncidentMeta(
    public val tags: List<String?>?,
    public val status: String?,
    public val unreadCount: Int?,
  ) {
    public override fun toString(): String =
        "StatisticIncidentMeta(tags=$tags, status=$status, unreadCount=$unreadCount)"
  }

  public companion object {
    /**
     * Returned unchanged by id().
     */
    public const val OPERATION_ID: String =
        "9439ba3b5a607b1d5506cf2cba6d7012aa269e53f5dde4cd7003a532bfbccd68"

    /**
     * ${'$'} produces a literal dollar sign, so $payload stays a GraphQL variable instead of
     * becoming a Kotlin string template; the getter builds the string on each access.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query get_messages_conversationList(${'$'}payload: ConversationListInput) { get_messages_conversationList(input: ${'$'}payload) { totalCount incidents { incidentMeta { customerOrderNo purchaseOrderNo commType latestMessage contactReason incidentId customerName createdAt subject incidentTags } statisticIncidentMeta { tags status unreadCount } } } }"

    public const val OPERATION_NAME: String = "get_messages_conversationList"
  }
}
