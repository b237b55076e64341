package com.miroro.glass.featuresellerorders.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.adapter.Update_orders_updateOrder_ResponseAdapter
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.adapter.Update_orders_updateOrder_VariablesAdapter
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.selections.Update_orders_updateOrderSelections
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.PoUpdateRequest

/**
 * Updates the status of purchase order lines (acknowledge, cancel, ship); the result holds one
 * status entry per purchase order with the outcome of each line.
 */
data class Update_orders_updateOrder(
  val input: Optional<List<PoUpdateRequest?>?> = Optional.Absent,
) : Mutation<Update_orders_updateOrder.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    Update_orders_updateOrder_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      Update_orders_updateOrder_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type =
        com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.Mutation.type
  ).run {
    selections(Update_orders_updateOrderSelections.__root)
    build()
  }

  data class Data(
    val update_orders_updateOrder: Update_orders_updateOrder_2?,
  ) : Mutation.Data

  data class Update_orders_updateOrder_2(
    val poUpdateResponseStatus: List<PoUpdateResponseStatus?>?,
  )

  data class PoUpdateResponseStatus(
    val poNumber: String?,
    val updateResponsePoLineList: List<UpdateResponsePoLineList?>?,
    val errorList: List<String?>?,
  )

  data class UpdateResponsePoLineList(
    val status: String?,
    val statusDescription: String?,
    val lineIds: List<String?>?,
    val error: String?,
    val source: String?,
  )

  companion object {
    const val OPERATION_ID: String = "1dc0d2895c61c7d13953a03151a73fe2a0885ac5f0e3bb4269e57087ee319e5f"

    val OPERATION_DOCUMENT: String
      get() =
        "mutation update_orders_updateOrder(${'$'}input: [PoUpdateRequest]) { update_orders_updateOrder(poUpdateRequest: ${'$'}input) { poUpdateResponseStatus { poNumber updateResponsePoLineList { status statusDescription lineIds error source } errorList } } }"

    const val OPERATION_NAME: String = "update_orders_updateOrder"
  }
}
