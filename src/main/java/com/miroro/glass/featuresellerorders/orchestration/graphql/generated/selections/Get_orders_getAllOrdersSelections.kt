/*
 * Describes the fields of the order list query. It uses the same root field
 * `get_orders_getAllOrders` and the same `searchParams` binding to the variable `params` as the
 * order details selections, but it requests a much smaller set of fields per order. It adds
 * `pageInfo`, with `totalCount` and `nextCursor`, beside `purchaseOrders`, so results can be read
 * page by page. The private lists nest from `__root` down through `orderInfo`, `purchaseOrders`
 * and `poLines`. Each child list is declared before the parent that attaches it with
 * `selections()`.
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.CurrencyUnitEnum
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.GraphQLBoolean
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.GraphQLFloat
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.GraphQLInt
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.MoneyType
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.OrderInfo
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.OrderSummary
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.OrdersDetailResponse
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.POLine
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.PageInfo
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.PostalAddressType
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.ProductDetailsDTO
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.PurchaseOrder
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.ShipNodesType
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.ShippingInfoType
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.VariantInfoDTO

/**
 * The private names repeat those in the details object, such as `__shipNode` and `__poLines`. They
 * do not clash because each object has its own scope, but the contents differ, so edits to one
 * object do not carry over to the other.
 */
public object Get_orders_getAllOrdersSelections {
  /**
   * Paging data for the result set. `totalCount` is an `Int`, and `nextCursor` is a string the
   * caller can pass back to fetch the next page.
   */
  private val __pageInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "totalCount",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "nextCursor",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Same single `type` field as the details query requests for `shipNode`.
   */
  private val __shipNode: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Only `estimatedShipDate` is read here. There is no delivery date and no nested postal address,
   * unlike the details query.
   */
  private val __shippingInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "estimatedShipDate",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The `PostalAddressType` used for `buyerInfo` yields `name`, `emailId` and `dayPhone` in this
   * query, two more fields than the details query asks of it.
   */
  private val __buyerInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "emailId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "dayPhone",
      type = GraphQLString.type
    ).build()
  )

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
   * Only the order total is selected here. There is no `orderSubTotals` list, so a single
   * `__totalAmount` list is enough and no numbered twin is needed.
   */
  private val __orderSummary: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "totalAmount",
      type = MoneyType.type
    ).selections(__totalAmount).build()
  )

  private val __variantInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Four product fields per PO line. It omits the ids and `sku` that the details query requests,
   * but keeps the `variantInfo` list.
   */
  private val __productDetails: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "imageURL",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "productName",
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
   * Four fields per PO line: status, product, quantity and `intentToCancel`. Of these, only
   * `productDetails` nests a further selection.
   */
  private val __poLines: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "poLineStatus",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "productDetails",
      type = ProductDetailsDTO.type
    ).selections(__productDetails).build(),
    CompiledField.Builder(
      name = "quantity",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "intentToCancel",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * Nine fields per purchase order, five of which descend into the lists above: `shipNode`,
   * `shippingInfo`, `buyerInfo`, `orderSummary` and `poLines`.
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
      name = "orderDate",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "shipNode",
      type = ShipNodesType.type
    ).selections(__shipNode).build(),
    CompiledField.Builder(
      name = "isOverdue",
      type = GraphQLBoolean.type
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
   * Selects `pageInfo` once per response and `__purchaseOrders` for each element of the
   * `purchaseOrders` list. Both child lists must precede this one.
   */
  private val __orderInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "pageInfo",
      type = PageInfo.type
    ).selections(__pageInfo).build(),
    CompiledField.Builder(
      name = "purchaseOrders",
      type = PurchaseOrder.type.list()
    ).selections(__purchaseOrders).build()
  )

  private val __get_orders_getAllOrders: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "orderInfo",
      type = OrderInfo.type
    ).selections(__orderInfo).build()
  )

  /**
   * The same field name and argument binding as the details root, so both queries depend on the
   * caller supplying a variable named `params`.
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
