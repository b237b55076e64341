/*
 * Defines one GraphQL query for the Apollo Kotlin runtime, together with the typed shape of its
 * response. The query carries a single optional SearchParams variable. It supplies the operation
 * text, name and id, and passes variable writing and response reading to generated adapters. The
 * nested data classes copy the selection set's nesting: Data, then Return_getOrderDetails_2, then
 * OrderInfo, which splits into PageInfo and a list of ReturnOrder, each holding ReturnOrderLine
 * entries. Every property and list element is nullable, so callers must null-check at each level.
 */
package com.miroro.glass.featuresellerreturns.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.adapter.Return_getOrderDetails_ResponseAdapter
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.adapter.Return_getOrderDetails_VariablesAdapter
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.selections.Return_getOrderDetailsSelections
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.SearchParams
import java.io.IOException

/**
 * Optional.Absent and Optional.Present(null) are distinct values, so the variables adapter can
 * tell an omitted params variable from one explicitly set to null. Because this is a data class,
 * two instances with equal params compare equal.
 */
data class Return_getOrderDetails(
  val params: Optional<SearchParams?> = Optional.Absent
) : Query<Return_getOrderDetails.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes only this instance's params. Any IOException from the JsonWriter propagates to the
    // caller.
    Return_getOrderDetails_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter so that it reads a JSON object, which here is the value
   * under the response's "data" key.
   */
  override fun adapter(): Adapter<Data> = Return_getOrderDetails_ResponseAdapter.Data.obj()

  /**
   * The Query type is fully qualified because the bare name Query refers to Apollo's imported
   * Query interface. This pairs the schema's root type with the generated selection tree, so the
   * selections can be walked without parsing OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.Query.type
  )
    .selections(Return_getOrderDetailsSelections.__root)
    .build()

  data class Data(
    val return_getOrderDetails: Return_getOrderDetails_2?
  ) : Query.Data

  /**
   * The _2 suffix exists because Return_getOrderDetails already names the enclosing operation
   * class.
   */
  data class Return_getOrderDetails_2(
    val orderInfo: OrderInfo?
  )

  data class OrderInfo(
    val pageInfo: PageInfo?,
    val returnOrders: List<ReturnOrder?>?
  )

  data class PageInfo(
    val pageCount: Int?,
    val totalCount: Int?
  )

  /**
   * Each list may be null, empty, or hold null entries (for example returnOrderLines = [null]), so
   * iteration must handle all three cases.
   */
  data class ReturnOrder(
    val customerOrderId: String?,
    val returnOrderId: String?,
    val returnOrderDate: String?,
    val refundMode: String?,
    val channelInfo: ChannelInfo?,
    val returnOrderLines: List<ReturnOrderLine?>?,
    val orderType: String?,
    val orderAmount: OrderAmount?,
    val isInfoPresentAtLineLevel: Boolean?
  )

  data class ChannelInfo(
    val channelName: String?
  )

  data class ReturnOrderLine(
    val itemCondition: ItemCondition?,
    val lineId: String?,
    val returnReason: String?,
    val purchaseOrderId: String?,
    val isKeepIt: Boolean?,
    val refundStatuses: List<RefundStatus?>?,
    val itemDisplayStatuses: List<ItemDisplayStatus?>?,
    val item: Item?,
    val charges: List<Charge?>?,
    val chargeTotals: List<ChargeTotal?>?,
    val refundDate: String?,
    val trackingInfo: List<TrackingInfo?>?,
    val isRefundNowButtonEligible: Boolean?,
    val clientReasonCode: String?,
    val eligibleQuantityForRefund: EligibleQuantityForRefund?
  )

  data class ItemCondition(
    val key: String?,
    val value: String?
  )

  data class RefundStatus(
    val refundStatus: String?,
    val quantity: Quantity?
  )

  /**
   * Quantity and Quantity1 have the same fields but are separate types, one per parent selection,
   * so converting between them needs an explicit mapping. Amount and Amount1 work the same way.
   */
  data class Quantity(
    val unitOfMeasure: String?,
    val measurementValue: String?
  )

  data class ItemDisplayStatus(
    val itemDisplayStatus: String?,
    val quantity: Quantity1?,
    val currentTrackingStatusTime: String?
  )

  data class Quantity1(
    val unitOfMeasure: String?,
    val measurementValue: String?
  )

  data class Item(
    val id: String?,
    val productName: String?,
    val imageURL: String?
  )

  data class Charge(
    val name: String?,
    val amount: Amount?
  )

  data class Amount(
    val currencyAmount: Double?,
    val currencyUnit: String?,
    val totalCurrencyAmount: Double?
  )

  data class ChargeTotal(
    val name: String?,
    val amount: Amount1?
  )

  data class Amount1(
    val currencyAmount: Double?,
    val currencyUnit: String?,
    val totalCurrencyAmount: Double?
  )

  data class TrackingInfo(
    val trackingNo: String?,
    val trackingURL: String?
  )

  /**
   * measurementValue is a String, so numeric use of a quantity requires parsing it first.
   */
  data class EligibleQuantityForRefund(
    val unitOfMeasure: String?,
    val measurementValue: String?
  )

  data class OrderAmount(
    val currencyAmount: Double?,
    val currencyUnit: String?
  )

  companion object {
    // Returned unchanged by id().
    const val OPERATION_ID: String =
        "010e3db326a917e824209aac1c727eb4c3d7cbcb3e8700f832b52dd7f91434b8"

    // ${'$'} produces a literal dollar sign, so $params is not treated as Kotlin interpolation.
    // Within each selection, the fields are listed in the same order as the matching data class
    // properties.
    val OPERATION_DOCUMENT: String =
        "query return_getOrderDetails(${'$'}params: SearchParams) { return_getOrderDetails(searchParams: ${'$'}params) { orderInfo { pageInfo { pageCount totalCount } returnOrders { customerOrderId returnOrderId returnOrderDate refundMode channelInfo { channelName } returnOrderLines { itemCondition { key value } lineId returnReason purchaseOrderId isKeepIt refundStatuses { refundStatus quantity { unitOfMeasure measurementValue } } itemDisplayStatuses { itemDisplayStatus quantity { unitOfMeasure measurementValue } currentTrackingStatusTime } item { id productName imageURL } charges { name amount { currencyAmount currencyUnit totalCurrencyAmount } } chargeTotals { name amount { currencyAmount currencyUnit totalCurrencyAmount } } refundDate trackingInfo { trackingNo trackingURL } isRefundNowButtonEligible clientReasonCode eligibleQuantityForRefund { unitOfMeasure measurementValue } } orderType orderAmount { currencyAmount currencyUnit } isInfoPresentAtLineLevel } } } }"

    // Returned by name(). It must equal the operation name written after the query keyword in
    // OPERATION_DOCUMENT.
    const val OPERATION_NAME: String = "return_getOrderDetails"
  }
}
