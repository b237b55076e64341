/*
 * Defines the get_homePage_callbackValue GraphQL query with two optional variables, plus what a
 * client needs to run it: the operation id, text and name, a variables writer and a response
 * adapter. Variables go out through serializeVariables to the generated variables adapter, and the
 * JSON response comes back through adapter() as a Data holding one nullable value string.
 */
package com.miroro.glass.featuresellerhome.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featuresellerhome.orchestration.graphql.generated.adapter.Get_homePage_callbackValue_ResponseAdapter
import com.miroro.glass.featuresellerhome.orchestration.graphql.generated.adapter.Get_homePage_callbackValue_VariablesAdapter
import com.miroro.glass.featuresellerhome.orchestration.graphql.generated.selections.Get_homePage_callbackValueSelections
import com.miroro.glass.featuresellerhome.orchestration.graphql.generated.type.CallBackCards
import com.miroro.glass.featuresellerhome.orchestration.graphql.generated.type.ProviderType

/**
 * Both variables default to Optional.Absent, which is distinct from an explicit Present(null).
 */
data class Get_homePage_callbackValue(
  val name: Optional<CallBackCards?> = Optional.Absent,
  val type: Optional<ProviderType?> = Optional.Absent,
) : Query<Get_homePage_callbackValue.Data> {
  override fun id(): String = OPERATION_ID

  /**
   * The query text comes from OPERATION_DOCUMENT, whose ${'$'} escapes yield literal dollar signs
   * for the $name and $type variable references.
   */
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    Get_homePage_callbackValue_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the field-level Data adapter so that the enclosing JSON object is opened and
   * closed around it.
   */
  override fun adapter(): Adapter<Data> = Get_homePage_callbackValue_ResponseAdapter.Data.obj()

  /**
   * Describes the root of the selection set as a field named data of the schema's Query type, with
   * the generated selections attached as its children.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = com.miroro.glass.featuresellerhome.orchestration.graphql.generated.type.Query.type
      )
          .selections(Get_homePage_callbackValueSelections.__root).build()

  data class Data(
    val get_homePage_callbackValue: Get_homePage_callbackValue_2?,
  ) : Query.Data

  data class Get_homePage_callbackValue_2(
    val value: String?,
  )

  companion object {
    /**
     * The `id` of this operation.
     */
    const val OPERATION_ID: String =
        "98e77222601da4fbb83045555796de2481f21c3684a69a075906c120d1acd706"

    /**
     * The GraphQL document of this operation.
     */
    val OPERATION_DOCUMENT: String
      get() = "query get_homePage_callbackValue(${'$'}name: CallBackCards, ${'$'}type: ProviderType) { get_homePage_callbackValue(name: ${'$'}name, type: ${'$'}type) { value } }"

    /**
     * Operation name for this operation.
     */
    const val OPERATION_NAME: String = "get_homePage_callbackValue"
  }
}
