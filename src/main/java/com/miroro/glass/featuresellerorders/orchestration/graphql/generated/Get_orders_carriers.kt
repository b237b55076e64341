/*
 * Defines a GraphQL query with no variables that fetches shipping carriers, each with a name and a
 * code, for an Apollo client. The client sends the document, id and name, then parses the reply
 * through the generated response adapter into Data, then Get_orders_carriers_2, then a list of
 * Carrier. rootField ties the generated selection set to the schema's Query root type.
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.adapter.Get_orders_carriers_ResponseAdapter
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.selections.Get_orders_carriersSelections

class Get_orders_carriers() : Query<Get_orders_carriers.Data> {
  // The query has no variables, so all instances are equal.
  override fun equals(other: Any?): Boolean = other != null && other::class == Get_orders_carriers::class

  /**
   * The hash comes from the class alone, so every instance hashes alike, which keeps it consistent
   * with equals above.
   */
  override fun hashCode(): Int = Get_orders_carriers::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes nothing because the document declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
  }

  override fun adapter(): Adapter<Data> = Get_orders_carriers_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.Query.type
  ).run {
    selections(Get_orders_carriersSelections.__root)
    build()
  }

  data class Data(
    val get_orders_carriers: Get_orders_carriers_2?,
  ) : Query.Data

  /**
   * The _2 suffix keeps this nested type apart from the enclosing operation class of the same
   * name.
   */
  data class Get_orders_carriers_2(
    val carriers: List<Carrier?>?,
  ) {
    /**
     * Prints the GraphQL field name without the suffix. Both the list and its entries are
     * nullable, so callers must handle a missing list and null carriers.
     */
    override fun toString(): String = "Get_orders_carriers(carriers=$carriers)"
  }

  data class Carrier(
    val name: String?,
    val code: String?,
  )

  companion object {
    const val OPERATION_ID: String = "aa59ed77d56259da27ca8a43d8d6e6d73f77148e8ea8f8ea91208aa4e6b87711"

    /**
     * A getter rather than a const, so the string is returned afresh on each access.
     */
    val OPERATION_DOCUMENT: String
      get() = "query get_orders_carriers { get_orders_carriers { carriers { name code } } }"

    const val OPERATION_NAME: String = "get_orders_carriers"
  }
}
