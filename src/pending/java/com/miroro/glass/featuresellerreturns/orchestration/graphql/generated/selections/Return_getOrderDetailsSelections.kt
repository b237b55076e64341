package com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.selections

import selectionhelpers.FieldWithArguments
import selectionhelpers.FieldWithSelections
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.ChannelInfo
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.ChargeTotal
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.Charges
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.GraphQLBoolean
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.GraphQLFloat
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.GraphQLInt
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.Item
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.ItemCondition
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.ItemDisplayStatus
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.MoneyType
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.PageInfo
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.Quantity
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.RefundStatusDTO
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.ReturnOrderDetailResponse
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.ReturnOrderDetails
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.ReturnOrderLineDTO
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.ReturnOrderResponse
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.TrackingInfo

/**
 * Selection tree for the "return_getOrderDetails" root field, built from the leaves up so each
 * nested list is initialized before the field that uses it. Field names must match the schema
 * exactly, since they are sent to the server as written.
 */
object Return_getOrderDetailsSelections {
  /**
   * Paging counts for the whole result, not for one return order.
   */
  private val pageInfoSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "pageCount",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "totalCount",
      type = GraphQLInt.type
    ).build()
  )

  private val channelInfoSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "channelName",
      type = GraphQLString.type
    ).build()
  )

  private val itemConditionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "key",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The "quantity" under refundStatuses; it has the same two fields as the other Quantity
   * selections but is its own list, so editing one does not change the others.
   */
  private val quantitySelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "unitOfMeasure",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "measurementValue",
      type = GraphQLString.type
    ).build()
  )

  /**
   * One entry per refund status of a line, each with the quantity it covers.
   */
  private val refundStatusesSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "refundStatus",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "quantity",
      type = Quantity.type
    ).selections(quantitySelections).build()
  )

  /**
   * The "quantity" under itemDisplayStatuses, kept apart from the refund quantity so each field's
   * subselection can change on its own.
   */
  private val displayQuantitySelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "unitOfMeasure",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "measurementValue",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Display status of a line, with its quantity and the time of its current tracking status, kept
   * as a string rather than a parsed time.
   */
  private val itemDisplayStatusesSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "itemDisplayStatus",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "quantity",
      type = Quantity.type
    ).selections(displayQuantitySelections).build(),
    CompiledField.Builder(
      name = "currentTrackingStatusTime",
      type = GraphQLString.type
    ).build()
  )

  private val itemSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "productName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "imageURL",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Money for a single charge, with both a per-unit "currencyAmount" and a "totalCurrencyAmount";
   * both are floats, so values arrive as binary doubles, not exact decimals.
   */
  private val amountSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currencyAmount",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "currencyUnit",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "totalCurrencyAmount",
      type = GraphQLFloat.type
    ).build()
  )

  private val chargesSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "amount",
      type = MoneyType.type
    ).selections(amountSelections).build()
  )

  /**
   * Same fields as amountSelections but a separate list, so charge totals can select different
   * money fields without touching charges.
   */
  private val chargeTotalAmountSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currencyAmount",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "currencyUnit",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "totalCurrencyAmount",
      type = GraphQLFloat.type
    ).build()
  )

  private val chargeTotalsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "amount",
      type = MoneyType.type
    ).selections(chargeTotalAmountSelections).build()
  )

  private val trackingInfoSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "trackingNo",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "trackingURL",
      type = GraphQLString.type
    ).build()
  )

  /**
   * How much of the line can still be refunded; read together with isRefundNowButtonEligible on
   * the same line.
   */
  private val eligibleQuantityForRefundSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "unitOfMeasure",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "measurementValue",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Fields read for each line of a return order. Lists here (refundStatuses, itemDisplayStatuses,
   * charges, chargeTotals, trackingInfo) share one subselection for every element.
   */
  private val returnOrderLinesSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "itemCondition",
      type = ItemCondition.type
    ).selections(itemConditionSelections).build(),
    CompiledField.Builder(
      name = "lineId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "returnReason",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "purchaseOrderId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "isKeepIt",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "refundStatuses",
      type = RefundStatusDTO.type.list()
    ).selections(refundStatusesSelections).build(),
    CompiledField.Builder(
      name = "itemDisplayStatuses",
      type = ItemDisplayStatus.type.list()
    ).selections(itemDisplayStatusesSelections).build(),
    CompiledField.Builder(
      name = "item",
      type = Item.type
    ).selections(itemSelections).build(),
    CompiledField.Builder(
      name = "charges",
      type = Charges.type.list()
    ).selections(chargesSelections).build(),
    CompiledField.Builder(
      name = "chargeTotals",
      type = ChargeTotal.type.list()
    ).selections(chargeTotalsSelections).build(),
    CompiledField.Builder(
      name = "refundDate",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "trackingInfo",
      type = TrackingInfo.type.list()
    ).selections(trackingInfoSelections).build(),
    CompiledField.Builder(
      name = "isRefundNowButtonEligible",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "clientReasonCode",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "eligibleQuantityForRefund",
      type = Quantity.type
    ).selections(eligibleQuantityForRefundSelections).build()
  )

  /**
   * Order-level money selects only amount and unit, with no total field, unlike the per-charge
   * money selections.
   */
  private val orderAmountSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currencyAmount",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "currencyUnit",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Fields read for each return order. "isInfoPresentAtLineLevel" is selected beside the per-line
   * data so the response says whether details come from the lines.
   */
  private val returnOrdersSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "customerOrderId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "returnOrderId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "returnOrderDate",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "refundMode",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "channelInfo",
      type = ChannelInfo.type
    ).selections(channelInfoSelections).build(),
    CompiledField.Builder(
      name = "returnOrderLines",
      type = ReturnOrderLineDTO.type.list()
    ).selections(returnOrderLinesSelections).build(),
    CompiledField.Builder(
      name = "orderType",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "orderAmount",
      type = MoneyType.type
    ).selections(orderAmountSelections).build(),
    CompiledField.Builder(
      name = "isInfoPresentAtLineLevel",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * Body of "orderInfo": paging info plus the list of return orders.
   */
  private val orderInfoSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "pageInfo",
      type = PageInfo.type
    ).selections(pageInfoSelections).build(),
    CompiledField.Builder(
      name = "returnOrders",
      type = ReturnOrderDetails.type.list()
    ).selections(returnOrdersSelections).build()
  )

  /**
   * Wraps orderInfoSelections under the "orderInfo" field so the root holds a single child field.
   */
  private val returnGetOrderDetailsSelections: List<CompiledSelection> =
      FieldWithSelections.build(
        CompiledField.Builder(
          name = "orderInfo",
          type = ReturnOrderResponse.type
        ),
        orderInfoSelections
      )

  // Root field, taking the operation variable "params" as its "searchParams" argument
  public val __root: List<CompiledSelection> =
      FieldWithArguments.build(
        CompiledArgument.Builder(
          name = "searchParams",
          value = CompiledVariable("params")
        ),
        CompiledField.Builder(
          name = "return_getOrderDetails",
          type = ReturnOrderDetailResponse.type
        ),
        returnGetOrderDetailsSelections
      )
}
