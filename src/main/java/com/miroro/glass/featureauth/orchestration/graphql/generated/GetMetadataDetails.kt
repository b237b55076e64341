/*
 * Defines an Apollo GraphQL query that fetches metadata fields, each with a name and a list of
 * value/label pairs, for a MetaDataDetailsInput. The Query methods supply the companion object's
 * fixed id, document and name, and generated adapters serialize input and parse the response.
 * Parsing follows the document's nesting: Data holds a required DorreRia, which holds an optional
 * payload of fields and errors. Changing the document text means the selections and adapters must
 * change with it.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.GetMetadataDetails_ResponseAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.GetMetadataDetails_VariablesAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.selections.GetMetadataDetailsSelections
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.MetaDataDetailsErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.MetaDataDetailsInput

/**
 * Apollo query for metadata fields; the requested field sits under the dorreRia object,
 * mirrored by the nesting of Data and DorreRia.
 */
data class GetMetadataDetails(
  val input: MetaDataDetailsInput
) : Query<GetMetadataDetails.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * obj() wraps the generated field adapter so Data is read and written as a JSON object.
   */
  override fun adapter(): Adapter<Data> = GetMetadataDetails_ResponseAdapter.Data.obj()

  /**
   * The fully qualified name separates the schema's root Query type from the imported Apollo Query
   * interface.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.miroro.glass.featureauth.orchestration.graphql.generated.type.Query.type
  )
  .selections(selections = GetMetadataDetailsSelections.__root)
  .build()

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // The generated variables adapter writes input under the name the document declares as its
    // variable.
    GetMetadataDetails_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * dorreRia is non-null here, but its getMetadataDetails payload may still be null.
   */
  data class Data(
    val dorreRia: DorreRia
  ) : Query.Data

  /**
   * A null getMetadataDetails means the server returned no payload, distinct from a payload with
   * empty lists.
   */
  data class DorreRia(
    val getMetadataDetails: GetMetadataDetailsPayload?
  )

  /**
   * fields and errors are both non-null lists, so the types allow a payload that returns fields
   * together with errors.
   */
  data class GetMetadataDetailsPayload(
    val fields: List<Field>,
    val errors: List<Error>
  ) {
    // Reports the GraphQL field's name rather than the class name.
    override fun toString(): String =
        "GetMetadataDetails(fields=" + fields + ", errors=" + errors + ")"
  }

  /**
   * name may be null while values is always a list, possibly empty.
   */
  data class Field(
    val name: String?,
    val values: List<Value>
  )

  /**
   * Backticks only quote value as an identifier; the property is named value.
   */
  data class Value(
    val `value`: String,
    val label: String
  )

  data class Error(
    val code: MetaDataDetailsErrorCode,
    val message: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "87fb525ebf3f90ca862c2fe2c7eff87280f4d66c6d4ad8a63a6760eb2ed0cd72"

    /**
     * ${'$'} produces a literal dollar sign so $input is sent as a GraphQL variable rather than
     * expanded by Kotlin.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetMetadataDetails(${'$'}input: MetaDataDetailsInput!) { dorreRia { getMetadataDetails(input: ${'$'}input) { fields { name values { value label } } errors { code message } } } }"

    const val OPERATION_NAME: String = "GetMetadataDetails"
  }
}
