package com.miroro.glass.featuresellernotifications.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.adapter.GetNotifications_ResponseAdapter
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.adapter.GetNotifications_VariablesAdapter
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.selections.GetNotificationsSelections
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.PullEventsInput

/**
 * Pulls one page of the seller's in-app notification events, with the paging metadata.
 */
data class GetNotifications(
  val pullEventsInput: Optional<PullEventsInput?> = Optional.Absent
) : Query<GetNotifications.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = GetNotifications_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = GetNotifications_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.Query.type
    )
    .selections(GetNotificationsSelections.__root)
    .build()
  }

  data class Data(
    val get_notification_getPullEvents: Get_notification_getPullEvents?
  ) : Query.Data

  data class Get_notification_getPullEvents(
    val meta: Meta?,
    val events: List<Event?>?
  )

  data class Meta(
    val application: String?,
    val subscriberId: String?,
    val channelName: String?,
    val count: Any?,
    val totalCount: Any?,
    val page: Any?,
    val totalPage: Any?,
    val hasNextPage: Boolean?,
    val markAsRead: Boolean?
  )

  data class Event(
    val eventId: String?,
    val subscriberId: String?,
    val tenant: String?,
    val resourceName: String?,
    val resourceNameFormatted: String?,
    val redirectUrl: String?,
    val eventTypeFormatted: String?,
    val eventType: String?,
    val priority: Int?,
    val eventIdList: List<String?>?,
    val status: String?,
    val eventTime: Any?,
    val eventDate: Any?,
    val payload: Payload?
  )

  data class Payload(
    val msg: String?
  )

  companion object {
    const val OPERATION_ID: String = "9732dd395b9f9f1a47308174a55a5862be1a28d835930fed74684f2d4a07f50f"

    val OPERATION_DOCUMENT: String
      get() = "query GetNotifications(${'$'}pullEventsInput: PullEventsInput) { get_notification_getPullEvents(input: ${'$'}pullEventsInput) { meta { application subscriberId channelName count totalCount page totalPage hasNextPage markAsRead } events { eventId subscriberId tenant resourceName resourceNameFormatted redirectUrl eventTypeFormatted eventType priority eventIdList status eventTime eventDate payload { msg } } } }"

    const val OPERATION_NAME: String = "GetNotifications"
  }
}
