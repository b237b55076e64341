/*
 * Describes a GraphQL query with no variables that fetches the partner's programs, each with a
 * name and a status. Apollo sends the query text from document() along with name() and id(),
 * writes no variables, and reads the response through GetPartnerAttributes_ResponseAdapter into
 * the nested Data, Get_partnerAttributes and Program classes. rootField() gives the same selection
 * tree as a CompiledField, built from GetPartnerAttributesSelections.__root under a root field
 * named "data".
 */
package com.miroro.glass.featureselleraccount.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureselleraccount.orchestration.graphql.generated.adapter.GetPartnerAttributes_ResponseAdapter

class GetPartnerAttributes : Query<GetPartnerAttributes.Data> {
  override fun adapter(): Adapter<Data> = GetPartnerAttributes_ResponseAdapter.Data.obj()

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * The query takes no variables, so every instance asks for the same thing and any two instances
   * compare equal. hashCode comes from the class, so equal instances also hash alike.
   */
  override fun equals(other: Any?): Boolean = other is GetPartnerAttributes

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", 
    type = com.miroro.glass.featureselleraccount.orchestration.graphql.generated.type.Query.type
  )
    .selections(com.miroro.glass.featureselleraccount.orchestration.graphql.generated.selections.GetPartnerAttributesSelections.__root)
    .build()

  /**
   * This is left empty because the query declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
  }

  data class Data(val get_partnerAttributes: Get_partnerAttributes?) : Query.Data {
    override fun toString(): String = "Data(get_partnerAttributes=$get_partnerAttributes)"
  }

  /**
   * Both the list and each of its entries may be null, so a result such as programs = [null,
   * Program(...)] is valid and callers must handle both cases.
   */
  data class Get_partnerAttributes(val programs: List<Program?>?) {
    override fun toString(): String = "Get_partnerAttributes(programs=$programs)"
  }

  /**
   * Both fields are nullable, so a program may come back without a name or without a status.
   */
  data class Program(val programName: String?, val status: String?) {
    override fun toString(): String = "Program(programName=$programName, status=$status)"
  }

  companion object {
    const val OPERATION_ID: String = "ad349090420e6198c6c858cb6eba6ec7b9b5712ba31804ac46f1ffde9c638369"

    val OPERATION_DOCUMENT: String
      get() = "query GetPartnerAttributes { get_partnerAttributes { programs { programName status } } }"

    const val OPERATION_NAME: String = "GetPartnerAttributes"
  }
}
