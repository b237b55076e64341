/*
 * Describes the fields the seller order details query requests, as a tree of Apollo
 * `CompiledSelection` lists. There is one root field, `get_orders_getAllOrders`, which takes its
 * `searchParams` argument from the operation variable `params`. From there the tree runs through
 * `orderInfo`, `purchaseOrders` and `poLines` down to per-line product, shipment, charge and
 * service data. Each private list is the selection set of one object-typed field and is attached
 * to its parent with `selections()`. Fields built without `selections()` are leaves holding a
 * scalar or enum value. Only `__root` is public, so every other list is reached by walking down
 * from it.
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.ChargeType
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.CurrencyUnitEnum
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.FulfillmentTypeDTO
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.GraphQLBoolean
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.GraphQLFloat
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.GraphQLInt
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.MoneyType
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.OrderInfo
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.OrderSubTotal
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.OrderSummary
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.OrderType
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.OrdersDetailResponse
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.POLine
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.PostalAddressType
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.ProductDetailsDTO
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.PurchaseOrder
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.ServiceLineDTO
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.ShipNodesType
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.ShippingInfoType
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.TransformedShipmentInfoDTO
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.VariantInfoDTO
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.VpInfo

/**
 * The properties of this object are initialized top to bottom. A list must therefore be declared
 * above any list that passes it to `selections()`, or the parent would capture a not-yet-assigned
 * reference.
 */
public object GetSellerOderDetailsSelections {
  /**
   * Sub-selection of `purchaseOrders[].shipNode`. Only its string `type` is requested.
   */
  private val __shipNode: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Nine string fields of the address nested under `purchaseOrders[].shippingInfo.postalAddress`,
   * one level below `__shippingInfo`.
   */
  private val __postalAddress: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "address1",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "address2",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "city",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "state",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "postalCode",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "country",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "addressType",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "dayPhone",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Two date strings plus the nested `postalAddress` object. It must come after `__postalAddress`
   * because it embeds that list.
   */
  private val __shippingInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "estimatedDeliveryDate",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "estimatedShipDate",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "postalAddress",
      type = PostalAddressType.type
    ).selections(__postalAddress).build()
  )

  /**
   * Attached to `buyerInfo`, which is typed `PostalAddressType`, yet only `name` is selected here,
   * unlike the nine fields `__postalAddress` asks of the same type.
   */
  private val __buyerInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Money pair for `orderSummary.totalAmount`. It has the same content as `__totalAmount1`, but
   * the two belong to different paths, so each parent field gets its own list.
   */
  private val __totalAmount: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "amount",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "currency",
      type = CurrencyUnitEnum.type
    ).build()
  )

  /**
   * The `1` suffix tells this list apart from `__totalAmount`, because both serve a field named
   * `totalAmount`. This one is reached as `orderSummary.orderSubTotals[].totalAmount`.
   */
  private val __totalAmount1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "amount",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "currency",
      type = CurrencyUnitEnum.type
    ).build()
  )

  /**
   * Each element of the `orderSubTotals` list pairs a string `subTotalType` with a `MoneyType`
   * amount read through `__totalAmount1`.
   */
  private val __orderSubTotals: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "subTotalType",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "totalAmount",
      type = MoneyType.type
    ).selections(__totalAmount1).build()
  )

  /**
   * Combines the order-wide total with the list of subtotals. `OrderSubTotal.type.list()` marks
   * `orderSubTotals` as a list, so its selection set applies to every element.
   */
  private val __orderSummary: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "totalAmount",
      type = MoneyType.type
    ).selections(__totalAmount).build(),
    CompiledField.Builder(
      name = "orderSubTotals",
      type = OrderSubTotal.type.list()
    ).selections(__orderSubTotals).build()
  )

  /**
   * Only `shipMethod` is read from a PO line's `fulfillmentType` object.
   */
  private val __fulfillmentType: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "shipMethod",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Each entry of the `variantInfo` list contributes a single `value` string.
   */
  private val __variantInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Product fields of one PO line: six strings plus the `variantInfo` list. That list is the only
   * nested selection at this level.
   */
  private val __productDetails: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "offerId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "imageURL",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "sku",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "productName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "itemId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "condition",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "variantInfo",
      type = VariantInfoDTO.type.list()
    ).selections(__variantInfo).build()
  )

  /**
   * Bundle data of a PO line, with two `Int` quantities and two strings for the offer id and
   * product URL.
   */
  private val __vpInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "componentQuantity",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "bundleQuantity",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "vpOfferId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "vpProductUrl",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Amount and currency for `poLines[].shipmentInfo.estimatedShippingCost`, with the same shape as
   * the other `MoneyType` lists.
   */
  private val __estimatedShippingCost: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "amount",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "currency",
      type = CurrencyUnitEnum.type
    ).build()
  )

  /**
   * Tracking and carrier data for one PO line. For example, a tracking number is reached along
   * `get_orders_getAllOrders` → `orderInfo` → `purchaseOrders[]` → `poLines[]` → `shipmentInfo` →
   * `trackingNo`. `isPurchasedLabel` is the only boolean, and `estimatedShippingCost` is the only
   * nested object.
   */
  private val __shipmentInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "trackingNo",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "trackingURL",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "carrierServiceCode",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "carrierName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "scac",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "actualShipmentDate",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "estimatedDeliveryDate",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "isPurchasedLabel",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "estimatedShippingCost",
      type = MoneyType.type
    ).selections(__estimatedShippingCost).build()
  )

  /**
   * This `MoneyType` selection lists `currency` before `amount`, the reverse of the other money
   * lists in this object.
   */
  private val __chargeAmount: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currency",
      type = CurrencyUnitEnum.type
    ).build(),
    CompiledField.Builder(
      name = "amount",
      type = GraphQLFloat.type
    ).build()
  )

  /**
   * Each element of the `chargesPerItem` list carries a type, a name and a nested money amount.
   */
  private val __chargesPerItem: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "chargeType",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "chargeName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "chargeAmount",
      type = MoneyType.type
    ).selections(__chargeAmount).build()
  )

  /**
   * Only `name` is requested from each element of the `serviceLines` list.
   */
  private val __serviceLines: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The largest selection set, with 15 fields per PO line. Six of them (`fulfillmentType`,
   * `productDetails`, `vpInfo`, `shipmentInfo`, `chargesPerItem` and `serviceLines`) carry their
   * own selection lists, so all six of those lists must be declared above this one. `lineId` and
   * `primeLineNo` are lists of scalars and therefore have no sub-selection. `orderType` also has
   * none and is read as a leaf value.
   */
  private val __poLines: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "lineId",
      type = GraphQLString.type.list()
    ).build(),
    CompiledField.Builder(
      name = "primeLineNo",
      type = GraphQLInt.type.list()
    ).build(),
    CompiledField.Builder(
      name = "poLineStatus",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "poLineStatusDescription",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "deliveryDate",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "intentToCancel",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "fulfillmentType",
      type = FulfillmentTypeDTO.type
    ).selections(__fulfillmentType).build(),
    CompiledField.Builder(
      name = "productDetails",
      type = ProductDetailsDTO.type
    ).selections(__productDetails).build(),
    CompiledField.Builder(
      name = "vpInfo",
      type = VpInfo.type
    ).selections(__vpInfo).build(),
    CompiledField.Builder(
      name = "quantity",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "shipmentInfo",
      type = TransformedShipmentInfoDTO.type
    ).selections(__shipmentInfo).build(),
    CompiledField.Builder(
      name = "chargesPerItem",
      type = ChargeType.type.list()
    ).selections(__chargesPerItem).build(),
    CompiledField.Builder(
      name = "isShippingUpdateEnabled",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "orderType",
      type = OrderType.type
    ).build(),
    CompiledField.Builder(
      name = "serviceLines",
      type = ServiceLineDTO.type.list()
    ).selections(__serviceLines).build()
  )

  /**
   * 14 fields per purchase order. Five of them (`shipNode`, `shippingInfo`, `buyerInfo`,
   * `orderSummary` and `poLines`) descend into the lists declared above.
   */
  private val __purchaseOrders: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "customerOrderId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "purchaseOrderId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "isAdjustmentEnabled",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "orderDate",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "isWCPOrder",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "isS2SOrder",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "referenceOrderNo",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "isOverdue",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "shipNode",
      type = ShipNodesType.type
    ).selections(__shipNode).build(),
    CompiledField.Builder(
      name = "carrierMethodName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "shippingInfo",
      type = ShippingInfoType.type
    ).selections(__shippingInfo).build(),
    CompiledField.Builder(
      name = "buyerInfo",
      type = PostalAddressType.type
    ).selections(__buyerInfo).build(),
    CompiledField.Builder(
      name = "orderSummary",
      type = OrderSummary.type
    ).selections(__orderSummary).build(),
    CompiledField.Builder(
      name = "poLines",
      type = POLine.type.list()
    ).selections(__poLines).build()
  )

  /**
   * `purchaseOrders` is a list, so `__purchaseOrders` applies to every purchase order in the
   * response.
   */
  private val __orderInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "purchaseOrders",
      type = PurchaseOrder.type.list()
    ).selections(__purchaseOrders).build()
  )

  /**
   * Selection set of the root field. It requests only `orderInfo`; no paging data is selected in
   * this query.
   */
  private val __get_orders_getAllOrders: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "orderInfo",
      type = OrderInfo.type
    ).selections(__orderInfo).build()
  )

  /**
   * The single entry point of the tree. The `searchParams` argument is bound to the variable
   * `params` through `CompiledVariable`, so its value comes from the operation's variables at run
   * time. The variable name must match the one the query declares.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "get_orders_getAllOrders",
      type = OrdersDetailResponse.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "searchParams",
          value = CompiledVariable("params")
        ).build()
      )
    ).selections(__get_orders_getAllOrders).build()
  )
}
