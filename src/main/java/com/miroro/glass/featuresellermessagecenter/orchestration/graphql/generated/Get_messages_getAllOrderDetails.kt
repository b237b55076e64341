/*
 * Defines a GraphQL query that fetches purchase orders for optional search parameters, including
 * their lines, product and tracking details, ship date, recipient name and partner name. The
 * Apollo runtime calls serializeVariables to write params and sends the document or its id. It
 * then decodes the JSON response through adapter() into the nested Data classes. rootField
 * supplies the compiled selection tree the runtime can use when reading or writing cached data.
 * The document string, the selections object and these data classes must describe the same fields
 * in the same shape.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.adapter.Get_messages_getAllOrderDetails_ResponseAdapter
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.adapter.Get_messages_getAllOrderDetails_VariablesAdapter
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.selections.Get_messages_getAllOrderDetailsSelections
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.SearchParams

/**
 * Defaults to Optional.Absent, so the variable is left out of the request, whereas
 * Optional.Present(null) sends an explicit null instead.
 */
data class Get_messages_getAllOrderDetails(
  val params: Optional<SearchParams?> = Optional.Absent
) : Query<Get_messages_getAllOrderDetails.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Delegates to the generated variables adapter, which writes the params variable into the
   * request JSON.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    Get_messages_getAllOrderDetails_VariablesAdapter.toJson(writer,
        customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so the response is read and written as a JSON object.
   */
  override fun adapter(): Adapter<Data> = Get_messages_getAllOrderDetails_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.Query.type
  )
    .selections(Get_messages_getAllOrderDetailsSelections.__root)
    .build()

  /**
   * Every field in these classes is nullable, so a null value anywhere in the response becomes
   * null here instead of failing the whole parse.
   */
  data class Data(
    val get_messages_getAllOrderDetails: Get_messages_getAllOrderDetails_2?
  ) : Query.Data

  data class Get_messages_getAllOrderDetails_2(
    val purchaseOrders: List<PurchaseOrder?>?
  )

  data class PurchaseOrder(
    val customerOrderId: String?,
    val purchaseOrderId: String?,
    val poLines: List<PoLine?>?,
    val shippingInfo: ShippingInfo?,
    val sellerInfo: SellerInfo?
  )

  data class PoLine(
    val poLineStatus: String?,
    val productDetails: ProductDetails?,
    val shipmentInfo: ShipmentInfo?
  )

  data class ProductDetails(
    val productName: String?,
    val productDescription: String?,
    val itemId: String?,
    val offerId: String?,
    val upc: String?,
    val imageURL: String?,
    val sku: String?
  )

  data class ShipmentInfo(
    val trackingNo: String?,
    val trackingURL: String?
  )

  data class ShippingInfo(
    val estimatedShipDate: String?,
    val postalAddress: PostalAddress?
  )

  data class PostalAddress(
    val name: String?
  )

  data class SellerInfo(
    val partnerName: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "07094026843345b761e966dd0a65b38cf99f5ad887f828078b3ba3d1294daac7"

    const val OPERATION_NAME: String = "get_messages_getAllOrderDetails"

    /**
     * Must stay in step with the selections and the response adapter; id() returns OPERATION_ID as
     * this operation's identifier.
     */
    val OPERATION_DOCUMENT: String =
        "query get_messages_getAllOrderDetails(\$params: SearchParams) { get_messages_getAllOrderDetails(searchParams: \$params) { purchaseOrders { customerOrderId purchaseOrderId poLines { poLineStatus productDetails { productName productDescription itemId offerId upc imageURL sku } shipmentInfo { trackingNo trackingURL } } shippingInfo { estimatedShipDate postalAddress { name } } sellerInfo { partnerName } } } }"
  }
}
