/*
 * Describes a GraphQL mutation that updates message tagging with an optional TagInput and reads
 * back a single status string. The runtime builds the request from id, document and name, and
 * writes the payload through the variables adapter in serializeVariables. The reply is parsed by
 * adapter() into Data. rootField supplies the selection tree rooted at the Mutation type.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.adapter.Update_messages_tagging_ResponseAdapter
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.adapter.Update_messages_tagging_VariablesAdapter
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.selections.Update_messages_taggingSelections
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.TagInput

import java.io.IOException

/**
 * The payload defaults to Optional.Absent, which the variables adapter can tell apart from an
 * explicit null.
 */
data class Update_messages_tagging(
  val payload: Optional<TagInput?> = Optional.Absent
) : Mutation<Update_messages_tagging.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    Update_messages_tagging_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = Update_messages_tagging_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      "data",
      com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.Mutation.type
    ).selections(Update_messages_taggingSelections.__root).build()
  }

  /**
   * The field is nullable, so a missing update result reaches callers as null.
   */
  public data class Data(
    public val update_messages_tagging: Update_messages_tagging_2?
  ) : Mutation.Data

  /**
   * The type name carries a _2 suffix, but toString prints the name Update_messages_tagging, so
   * logged values show the field name without the suffix.
   */
  public data class Update_messages_tagging_2(
    public val status: String?
  ) {
    override fun toString(): String = "Update_messages_tagging(status=" + status + ")"
  }

  public companion object {
    /**
     * The document passes $payload to the field argument named input.
     */
    public val OPERATION_DOCUMENT: String
      get() =
          "mutation update_messages_tagging(\$payload: TagInput) { update_messages_tagging(input: \$payload) { status } }"

    public const val OPERATION_ID: String =
        "9b1d94bdbbaff1abfb1055691cb3016eafa09915dfdcd090d0b95458d4b09c47"

    /**
     * The operation name is lowercase, to match the name in OPERATION_DOCUMENT exactly.
     */
    public const val OPERATION_NAME: String = "update_messages_tagging"
  }
}
