/*
 * Defines a GraphQL query that fetches a seller's purchase orders, each with shipping, buyer,
 * totals and per-line product, shipment and charge details, as typed Kotlin data classes for the
 * Apollo client. The query class holds the one optional variable and gives Apollo the operation's
 * name, text and id. It also hands over the adapters that write the variables and read the JSON
 * response into the nested data classes. The data classes mirror the selection set in the document
 * string one to one, and every field is nullable, so callers must null-check at each level.
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.adapter.GetSellerOderDetails_ResponseAdapter
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.adapter.GetSellerOderDetails_VariablesAdapter
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.selections.GetSellerOderDetailsSelections
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.CurrencyUnitEnum
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.OrderType
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.SearchParams

/**
 * The `params` variable defaults to `Optional.Absent`, which Apollo keeps distinct from
 * `Optional.Present(null)`.
 */
data class GetSellerOderDetails(
  val params: Optional<SearchParams?> = Optional.Absent
) : Query<GetSellerOderDetails.Data> {

  /**
   * This is the root of the parsed response; `get_orders_getAllOrders` is null whenever the server
   * returns null for that field.
   */
  data class Data(
    val get_orders_getAllOrders: Get_orders_getAllOrders?
  ) : Query.Data

  data class Get_orders_getAllOrders(
    val orderInfo: OrderInfo?
  )

  data class OrderInfo(
    val purchaseOrders: List<PurchaseOrder?>?
  )

  /**
   * Each property matches one field under `purchaseOrders` in `OPERATION_DOCUMENT`, in the same
   * order; adding a field here without adding it to the document, the selections and the response
   * adapter leaves them out of step.
   */
  data class PurchaseOrder(
    val customerOrderId: String?,
    val purchaseOrderId: String?,
    val isAdjustmentEnabled: Boolean?,
    val orderDate: String?,
    val isWCPOrder: Boolean?,
    val isS2SOrder: Boolean?,
    val referenceOrderNo: String?,
    val isOverdue: Boolean?,
    val shipNode: ShipNode?,
    val carrierMethodName: String?,
    val shippingInfo: ShippingInfo?,
    val buyerInfo: BuyerInfo?,
    val orderSummary: OrderSummary?,
    val poLines: List<PoLine?>?
  )

  data class ShipNode(
    val type: String?
  )

  data class ShippingInfo(
    val estimatedDeliveryDate: String?,
    val estimatedShipDate: String?,
    val postalAddress: PostalAddress?
  )

  data class PostalAddress(
    val name: String?,
    val address1: String?,
    val address2: String?,
    val city: String?,
    val state: String?,
    val postalCode: String?,
    val country: String?,
    val addressType: String?,
    val dayPhone: String?
  )

  data class BuyerInfo(
    val name: String?
  )

  data class OrderSummary(
    val totalAmount: TotalAmount?,
    val orderSubTotals: List<OrderSubTotal?>?
  )

  /**
   * This is the total under `orderSummary`. It has the same shape as `TotalAmount1` but is a
   * separate type, so the two totals cannot be passed in place of each other.
   */
  data class TotalAmount(
    val amount: Double?,
    val currency: CurrencyUnitEnum?
  )

  data class OrderSubTotal(
    val subTotalType: String?,
    val totalAmount: TotalAmount1?
  )

  /**
   * This is the amount under each `orderSubTotals` entry, kept apart from `TotalAmount` because it
   * sits at another place in the selection tree.
   */
  data class TotalAmount1(
    val amount: Double?,
    val currency: CurrencyUnitEnum?
  )

  /**
   * `lineId` and `primeLineNo` are lists rather than single values, so one line can carry several
   * ids, and either list may itself be null.
   */
  data class PoLine(
    val lineId: List<String?>?,
    val primeLineNo: List<Int?>?,
    val poLineStatus: String?,
    val poLineStatusDescription: String?,
    val deliveryDate: String?,
    val intentToCancel: Int?,
    val fulfillmentType: FulfillmentType?,
    val productDetails: ProductDetails?,
    val vpInfo: VpInfo?,
    val quantity: Int?,
    val shipmentInfo: ShipmentInfo?,
    val chargesPerItem: List<ChargesPerItem?>?,
    val isShippingUpdateEnabled: Boolean?,
    val orderType: OrderType?,
    val serviceLines: List<ServiceLine?>?
  )

  data class FulfillmentType(
    val shipMethod: String?
  )

  data class ProductDetails(
    val offerId: String?,
    val imageURL: String?,
    val sku: String?,
    val productName: String?,
    val itemId: String?,
    val condition: String?,
    val variantInfo: List<VariantInfo?>?
  )

  data class VariantInfo(
    val value: String?
  )

  data class VpInfo(
    val componentQuantity: Int?,
    val bundleQuantity: Int?,
    val vpOfferId: String?,
    val vpProductUrl: String?
  )

  data class ShipmentInfo(
    val trackingNo: String?,
    val trackingURL: String?,
    val carrierServiceCode: String?,
    val carrierName: String?,
    val scac: String?,
    val actualShipmentDate: String?,
    val estimatedDeliveryDate: String?,
    val isPurchasedLabel: Boolean?,
    val estimatedShippingCost: EstimatedShippingCost?
  )

  data class EstimatedShippingCost(
    val amount: Double?,
    val currency: CurrencyUnitEnum?
  )

  data class ChargesPerItem(
    val chargeType: String?,
    val chargeName: String?,
    val chargeAmount: ChargeAmount?
  )

  /**
   * The field order here is currency then amount, following the order in the document, unlike the
   * other amount types.
   */
  data class ChargeAmount(
    val currency: CurrencyUnitEnum?,
    val amount: Double?
  )

  data class ServiceLine(
    val name: String?
  )

  companion object {
    // `id()` returns this value, and Apollo can send it in place of the full document text.
    const val OPERATION_ID: String = "bb5b686917d5e29d0166038684a17e0f8d0434897500840e923132257d7938d0"

    // The getter builds the string on each access. `${'$'}` puts a literal dollar sign before
    // `params`, since a bare `$params` would be read as a Kotlin string template.
    val OPERATION_DOCUMENT: String
      get() = "query getSellerOderDetails(${'$'}params: SearchParams) { get_orders_getAllOrders(searchParams: ${'$'}params) { orderInfo { purchaseOrders { customerOrderId purchaseOrderId isAdjustmentEnabled orderDate isWCPOrder isS2SOrder referenceOrderNo isOverdue shipNode { type } carrierMethodName shippingInfo { estimatedDeliveryDate estimatedShipDate postalAddress { name address1 address2 city state postalCode country addressType dayPhone } } buyerInfo { name } orderSummary { totalAmount { amount currency } orderSubTotals { subTotalType totalAmount { amount currency } } } poLines { lineId primeLineNo poLineStatus poLineStatusDescription deliveryDate intentToCancel fulfillmentType { shipMethod } productDetails { offerId imageURL sku productName itemId condition variantInfo { value } } vpInfo { componentQuantity bundleQuantity vpOfferId vpProductUrl } quantity shipmentInfo { trackingNo trackingURL carrierServiceCode carrierName scac actualShipmentDate estimatedDeliveryDate isPurchasedLabel estimatedShippingCost { amount currency } } chargesPerItem { chargeType chargeName chargeAmount { currency amount } } isShippingUpdateEnabled orderType serviceLines { name } } } } } }"

    const val OPERATION_NAME: String = "getSellerOderDetails"
  }

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  /**
   * `obj()` wraps the generated response adapter so that it reads the enclosing JSON object of the
   * `data` payload.
   */
  override fun adapter(): Adapter<Data> = GetSellerOderDetails_ResponseAdapter.Data.obj()

  /**
   * The type is written fully qualified because the imported Apollo `Query` interface has the same
   * simple name as the schema's generated `Query` type.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.Query.type
  ).selections(GetSellerOderDetailsSelections.__root).build()

  /**
   * This passes the whole operation to the generated variables adapter, which reads `params` from
   * it when writing the variables JSON.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
      GetSellerOderDetails_VariablesAdapter.toJson(writer, customScalarAdapters, this)
}
