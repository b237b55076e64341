/*
 * Describes the get_messages_getAllOrderDetails response as Apollo compiled selections, reaching
 * purchase orders, their lines, product and shipment data, shipping info and the seller name. The
 * product and shipment leaves feed __poLines, the address feeds __shippingInfo, and those lists
 * together with __sellerInfo feed __purchaseOrders. Unlike the other roots, this root's children
 * come from FieldWithSelections.build around purchaseOrders rather than from a plain list. Its
 * argument is searchParams, bound to the variable params.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.selections

import selectionhelpers.FieldWithArguments
import selectionhelpers.FieldWithSelections
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.POLine
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.PoTransform
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.PostalAddressType
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.ProductDetailsDTO
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.SearchResponse
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.SellerInfo
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.ShipmentInfoDTO
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.ShippingInfoType

object Get_messages_getAllOrderDetailsSelections {
  /**
   * Product fields read for each order line; all seven are nullable strings.
   */
  private val __productDetails = listOf(
    CompiledField.Builder(
      name = "productName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "productDescription",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "itemId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "offerId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "upc",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "imageURL",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "sku",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Tracking number and tracking URL for a line's shipment, both read as plain strings.
   */
  private val __shipmentInfo = listOf(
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
   * Per-line fields: the line status as a string, plus one ProductDetailsDTO object and one
   * ShipmentInfoDTO object built from the two lists above.
   */
  private val __poLines = listOf(
    CompiledField.Builder(
      name = "poLineStatus",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "productDetails",
      type = ProductDetailsDTO.type
    ).selections(__productDetails).build(),
    CompiledField.Builder(
      name = "shipmentInfo",
      type = ShipmentInfoDTO.type
    ).selections(__shipmentInfo).build()
  )

  /**
   * Only the name of the postal address is selected; no other address field is requested.
   */
  private val __postalAddress = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Shipping info for each order. estimatedShipDate is a string, not the Long scalar that
   * orderDate and createdAt use in the message selections.
   */
  private val __shippingInfo = listOf(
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
   * The only seller field selected is partnerName.
   */
  private val __sellerInfo = listOf(
    CompiledField.Builder(
      name = "partnerName",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Fields for each purchase order: the two order ids, the nested poLines list, and the single
   * shippingInfo and sellerInfo objects.
   */
  private val __purchaseOrders = listOf(
    CompiledField.Builder(
      name = "customerOrderId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "purchaseOrderId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "poLines",
      type = POLine.type.list()
    ).selections(__poLines).build(),
    CompiledField.Builder(
      name = "shippingInfo",
      type = ShippingInfoType.type
    ).selections(__shippingInfo).build(),
    CompiledField.Builder(
      name = "sellerInfo",
      type = SellerInfo.type
    ).selections(__sellerInfo).build()
  )

  /**
   * Wraps the purchaseOrders list field and its children through FieldWithSelections.build. The
   * result is typed List<CompiledSelection>, so it is passed below as the root's children.
   */
  private val __get_messages_getAllOrderDetails: List<CompiledSelection> = FieldWithSelections.build(
    field = CompiledField.Builder(
      name = "purchaseOrders",
      type = PoTransform.type.list()
    ),
    selections = __purchaseOrders
  )

  /**
   * The argument is named searchParams and reads the variable params, so callers must supply
   * params rather than payload. The root type is SearchResponse, which is nullable like the rest.
   */
  val __root: List<CompiledSelection> = FieldWithArguments.build(
    argument = CompiledArgument.Builder(
      name = "searchParams",
      value = CompiledVariable("params")
    ),
    field = CompiledField.Builder(
      name = "get_messages_getAllOrderDetails",
      type = SearchResponse.type
    ),
    selections = __get_messages_getAllOrderDetails
  )
}
