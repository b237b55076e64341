/*
 * Defines a typed GraphQL query that fetches a page of purchase orders, with the total count, a
 * next cursor, and each order's buyer, shipping, totals and line items. The query's optional
 * search params are written out through the variables adapter. The response JSON is read by the
 * response adapter into the nested Data classes below. Every field in those classes is nullable,
 * so callers must handle a missing value at any level.
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.adapter.Get_orders_getAllOrders_ResponseAdapter
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.adapter.Get_orders_getAllOrders_VariablesAdapter
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.selections.Get_orders_getAllOrdersSelections
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.CurrencyUnitEnum
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.SearchParams
import com.apollographql.apollo3.api.obj

/**
 * Defaults to Optional.Absent, which in Apollo means the variable is left out of the request,
 * unlike Optional.Present(null), which sends an explicit null.
 */
data class Get_orders_getAllOrders(
  val params: Optional<SearchParams?> = Optional.Absent
) : Query<Get_orders_getAllOrders.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Delegates to the generated variables adapter, which writes params from this instance into the
   * request's variables JSON.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    Get_orders_getAllOrders_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so it reads and writes the whole JSON object at the response
   * root.
   */
  override fun adapter(): Adapter<Data> = Get_orders_getAllOrders_ResponseAdapter.Data.obj()

  /**
   * Describes the response root as a field named data of the schema's Query type, carrying the
   * selection tree from Get_orders_getAllOrdersSelections.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(
          name = "data",
          type =
              com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.Query.type
      )
          .selections(Get_orders_getAllOrdersSelections.__root)
          .build()

  data class Data(
    val get_orders_getAllOrders: Get_orders_getAllOrders_2?
  ) : Query.Data

  /**
   * The _2 suffix keeps this type distinct from the enclosing operation class of the same base
   * name.
   */
  data class Get_orders_getAllOrders_2(
    val orderInfo: OrderInfo?
  )

  data class OrderInfo(
    val pageInfo: PageInfo?,
    val purchaseOrders: List<PurchaseOrder?>?
  )

  data class PageInfo(
    val totalCount: Int?,
    val nextCursor: String?
  )

  /**
   * Follows the purchaseOrders selection in OPERATION_DOCUMENT field for field.
   */
  data class PurchaseOrder(
    val customerOrderId: String?,
    val purchaseOrderId: String?,
    val orderDate: String?,
    val shipNode: ShipNode?,
    val isOverdue: Boolean?,
    val shippingInfo: ShippingInfo?,
    val buyerInfo: BuyerInfo?,
    val orderSummary: OrderSummary?,
    val poLines: List<PoLine?>?
  )

  data class ShipNode(
    val type: String?
  )

  data class ShippingInfo(
    val estimatedShipDate: String?
  )

  data class BuyerInfo(
    val name: String?,
    val emailId: String?,
    val dayPhone: String?
  )

  data class OrderSummary(
    val totalAmount: TotalAmount?
  )

  /**
   * Quantity and intentToCancel arrive as GraphQL Int values.
   */
  data class PoLine(
    val poLineStatus: String?,
    val productDetails: ProductDetails?,
    val quantity: Int?,
    val intentToCancel: Int?
  )

  data class TotalAmount(
    val amount: Double?,
    val currency: CurrencyUnitEnum?
  )

  data class ProductDetails(
    val imageURL: String?,
    val productName: String?,
    val condition: String?,
    val variantInfo: List<VariantInfo?>?
  )

  data class VariantInfo(
    val value: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "750cfdf564ec6c597bcc0b9c1cf88941e54d42a23e15fdc82578e29e6b8bd8ea"

    /**
     * Inside the raw string, ${'$'} produces a literal dollar sign, because a bare $ would start a
     * Kotlin template. trimIndent strips the shared indentation and the blank first and last
     * lines.
     */
    val OPERATION_DOCUMENT: String =
        """
        query get_orders_getAllOrders(${'$'}params: SearchParams) { get_orders_getAllOrders(searchParams: ${'$'}params) { orderInfo { pageInfo { totalCount nextCursor } purchaseOrders { customerOrderId purchaseOrderId orderDate shipNode { type } isOverdue shippingInfo { estimatedShipDate } buyerInfo { name emailId dayPhone } orderSummary { totalAmount { amount currency } } poLines { poLineStatus productDetails { imageURL productName condition variantInfo { value } } quantity intentToCancel } } } } }
        """.trimIndent()

    /**
     * Must match the operation name inside OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "get_orders_getAllOrders"
  }
}
