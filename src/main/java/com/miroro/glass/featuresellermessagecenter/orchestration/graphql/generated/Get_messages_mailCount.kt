package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.adapter.Get_messages_mailCount_ResponseAdapter
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.selections.Get_messages_mailCountSelections

class Get_messages_mailCount() : Query<Get_messages_mailCount.Data> {
  /**
   * The query takes no variables, so every instance is equal and shares one hash; instances are
   * interchangeable, for example as cache keys.
   */
  override fun equals(other: Any?): Boolean =
      other != null && other::class == Get_messages_mailCount::class

  override fun hashCode(): Int = Get_messages_mailCount::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Left empty because the operation declares no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = Get_messages_mailCount_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.Query.type)
      .selections(Get_messages_mailCountSelections.__root)
      .build()

  data class Data(
    val get_messages_mailCount: Get_messages_mailCount_2?,
  ) : Query.Data

  /**
   * Both counts are nullable, so a missing or null count comes through as null rather than zero.
   */
  data class Get_messages_mailCount_2(
    val unreadCount: Int?,
    val totalCount: Int?,
  ) {
    // Printed under the GraphQL field's name.
    override fun toString(): String =
        "Get_messages_mailCount(unreadCount=$unreadCount, totalCount=$totalCount)"
  }

  companion object {
    /**
     * This hash is sent as the operation id, so it has to change whenever the document text
     * changes.
     */
    const val OPERATION_ID: String =
        "97387c6fe6845b4f513db538c1050f5415bc4369797fcab004e85d89414ab0bf"

    val OPERATION_DOCUMENT: String
      get() = "query get_messages_mailCount { get_messages_mailCount { unreadCount totalCount } }"

    const val OPERATION_NAME: String = "get_messages_mailCount"
  }
}
