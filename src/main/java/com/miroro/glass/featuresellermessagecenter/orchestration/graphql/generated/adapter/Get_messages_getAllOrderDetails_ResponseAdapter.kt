/*
 * Reads the JSON response of the Get_messages_getAllOrderDetails operation into its nested model
 * classes and writes those models back as JSON. Data reads the single top-level field, which leads
 * to a list of purchase orders. Each order holds order lines plus shipping and seller details, and
 * each line holds product and shipment details, ending in plain strings. Every adapter object
 * pairs a fixed RESPONSE_NAMES list with a fromJson loop that matches keys against it, and with a
 * toJson that writes the same keys in the same order. Nested objects pass through obj(),
 * nullable() and list() wrappers, so each inner adapter only handles the fields between one pair
 * of braces.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

// The operation class is referenced by its full name because the nested adapter
// object Get_messages_getAllOrderDetails shadows it inside this object.
object Get_messages_getAllOrderDetails_ResponseAdapter {
  object Data: Adapter<com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_getAllOrderDetails.Data> {
    /**
     * Key order matters here and in every RESPONSE_NAMES below: the when branches in fromJson are
     * keyed to positions in this list. Adding or reordering names must be mirrored in those
     * branches.
     */
    val RESPONSE_NAMES = listOf("get_messages_getAllOrderDetails")

    /**
     * Like every fromJson here, it reads keys and values but opens and closes no braces itself;
     * for the nested adapters the obj() wrapper does that around the call.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_getAllOrderDetails.Data {
      // Starts as null, so a response lacking the key still yields a Data whose field is null. If
      // the key appears twice, the later value wins.
      var _get_messages_getAllOrderDetails:
          com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_getAllOrderDetails.Get_messages_getAllOrderDetails_2? = null
      // Loops until selectName gives an index that matches no branch, which ends this object. Each
      // matched index reads exactly one value before the next key is asked for.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() supplies the braces around the nested object, and nullable() turns a JSON null
          // into a Kotlin null instead of handing it to the inner adapter.
          0 -> _get_messages_getAllOrderDetails = Get_messages_getAllOrderDetails.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_getAllOrderDetails.Data(
        get_messages_getAllOrderDetails = _get_messages_getAllOrderDetails
      )
    }

    /**
     * Writes every field, nulls included, and like fromJson leaves the enclosing braces to the
     * caller or wrapper.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_getAllOrderDetails.Data,
    ) {
      writer.name("get_messages_getAllOrderDetails")
      Get_messages_getAllOrderDetails.obj().nullable().toJson(writer, customScalarAdapters,
          value.get_messages_getAllOrderDetails)
    }
  }

  /**
   * Handles the object under the top-level key, which carries only the purchase order list.
   */
  object Get_messages_getAllOrderDetails :
      Adapter<com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_getAllOrderDetails.Get_messages_getAllOrderDetails_2> {
    val RESPONSE_NAMES = listOf("purchaseOrders")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_getAllOrderDetails.Get_messages_getAllOrderDetails_2 {
      var _purchaseOrders:
          List<com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_getAllOrderDetails.PurchaseOrder?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The wrapper chain sets nullability from the inside out. PurchaseOrder.obj() reads one
          // order, nullable() allows null entries, list() reads the JSON array, and the outer
          // nullable() allows the whole array to be null, giving List<PurchaseOrder?>?. For
          // example, an array holding one order and one null becomes a two-element list whose
          // second element is null.
          0 -> _purchaseOrders = PurchaseOrder.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_getAllOrderDetails.Get_messages_getAllOrderDetails_2(
        purchaseOrders = _purchaseOrders
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_getAllOrderDetails.Get_messages_getAllOrderDetails_2,
    ) {
      writer.name("purchaseOrders")
      // Uses the same wrapper chain as fromJson, so a list written here reads back with the same
      // shape, null entries included.
      PurchaseOrder.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.purchaseOrders)
    }
  }

  /**
   * The address model carries only a name, so RESPONSE_NAMES holds that single key.
   */
  object PostalAddress : Adapter<com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_getAllOrderDetails.PostalAddress> {
    val RESPONSE_NAMES = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_getAllOrderDetails.PostalAddress {
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_getAllOrderDetails.PostalAddress(
        name = _name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_getAllOrderDetails.PostalAddress,
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  object ShipmentInfo : Adapter<com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_getAllOrderDetails.ShipmentInfo> {
    /**
     * Index 0 fills trackingNo and index 1 fills trackingURL. A key missing from the JSON object
     * leaves its field null.
     */
    val RESPONSE_NAMES = listOf("trackingNo", "trackingURL")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_getAllOrderDetails.ShipmentInfo {
      var _trackingNo: String? = null
      var _trackingURL: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _trackingNo = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> _trackingURL = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_getAllOrderDetails.ShipmentInfo(
        trackingNo = _trackingNo,
        trackingURL = _trackingURL
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_getAllOrderDetails.ShipmentInfo,
    ) {
      // Both keys are always written, even when their values are null, in the same order as
      // RESPONSE_NAMES.
      writer.name("trackingNo")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.trackingNo)

      writer.name("trackingURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.trackingURL)
    }
  }

  object ShippingInfo : Adapter<com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_getAllOrderDetails.ShippingInfo> {
    val RESPONSE_NAMES = listOf("estimatedShipDate", "postalAddress")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_getAllOrderDetails.ShippingInfo {
      // The estimated ship date is kept as a raw string; no date parsing happens here.
      var _estimatedShipDate: String? = null
      var _postalAddress: com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_getAllOrderDetails.PostalAddress? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _estimatedShipDate = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // The address is delegated to PostalAddress through obj().nullable(). A JSON null
          // becomes a null postalAddress rather than an address with a null name.
          1 -> _postalAddress = PostalAddress.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_getAllOrderDetails.ShippingInfo(
        estimatedShipDate = _estimatedShipDate,
        postalAddress = _postalAddress
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_getAllOrderDetails.ShippingInfo,
    ) {
      writer.name("estimatedShipDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.estimatedShipDate)

      writer.name("postalAddress")
      PostalAddress.obj().nullable().toJson(writer, customScalarAdapters,
          value.postalAddress)
    }
  }

  object SellerInfo : Adapter<com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_getAllOrderDetails.SellerInfo> {
    val RESPONSE_NAMES = listOf("partnerName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_getAllOrderDetails.SellerInfo {
      var _partnerName: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _partnerName = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_getAllOrderDetails.SellerInfo(
        partnerName = _partnerName
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_getAllOrderDetails.SellerInfo,
    ) {
      writer.name("partnerName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.partnerName)
    }
  }

  /**
   * Each order line combines a status string with two nested objects, and each of those is read by
   * its own adapter in this object.
   */
  object PoLine : Adapter<com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_getAllOrderDetails.PoLine> {
    /**
     * These three keys map to indexes 0 to 2 in the when below; for example, shipmentInfo is index
     * 2 and is routed to ShipmentInfo.
     */
    val RESPONSE_NAMES = listOf("poLineStatus", "productDetails", "shipmentInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_getAllOrderDetails.PoLine {
      var _poLineStatus: String? = null
      var _productDetails: com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_getAllOrderDetails.ProductDetails? = null
      var _shipmentInfo: com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_getAllOrderDetails.ShipmentInfo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _poLineStatus = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> _productDetails = ProductDetails.obj().nullable().fromJson(reader,
              customScalarAdapters)
          2 -> _shipmentInfo = ShipmentInfo.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_getAllOrderDetails.PoLine(
        poLineStatus = _poLineStatus,
        productDetails = _productDetails,
        shipmentInfo = _shipmentInfo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_getAllOrderDetails.PoLine,
    ) {
      writer.name("poLineStatus")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.poLineStatus)

      writer.name("productDetails")
      ProductDetails.obj().nullable().toJson(writer, customScalarAdapters,
          value.productDetails)

      writer.name("shipmentInfo")
      ShipmentInfo.obj().nullable().toJson(writer, customScalarAdapters, value.shipmentInfo)
    }
  }

  object ProductDetails : Adapter<com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_getAllOrderDetails.ProductDetails> {
    /**
     * Holds seven string keys. For example, imageURL sits at index 5, so selectName yields 5 for
     * that key and branch 5 stores the value in _imageURL.
     */
    val RESPONSE_NAMES = listOf("productName", "productDescription", "itemId", "offerId", "upc",
        "imageURL", "sku")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_getAllOrderDetails.ProductDetails {
      var _productName: String? = null
      var _productDescription: String? = null
      var _itemId: String? = null
      var _offerId: String? = null
      var _upc: String? = null
      var _imageURL: String? = null
      var _sku: String? = null
      // All seven values are read with NullableStringAdapter, so a JSON null and a missing key
      // both leave the field null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _productName = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> _productDescription = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> _itemId = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          3 -> _offerId = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          4 -> _upc = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          5 -> _imageURL = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          6 -> _sku = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_getAllOrderDetails.ProductDetails(
        productName = _productName,
        productDescription = _productDescription,
        itemId = _itemId,
        offerId = _offerId,
        upc = _upc,
        imageURL = _imageURL,
        sku = _sku
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_getAllOrderDetails.ProductDetails,
    ) {
      // Writes the seven fields in RESPONSE_NAMES order, each one even when null.
      writer.name("productName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.productName)

      writer.name("productDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.productDescription)

      writer.name("itemId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.itemId)

      writer.name("offerId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.offerId)

      writer.name("upc")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.upc)

      writer.name("imageURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageURL)

      writer.name("sku")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sku)
    }
  }

  /**
   * Handles one element of the purchaseOrders list. It ties together the order's two identifiers,
   * its lines, and its shipping and seller details.
   */
  object PurchaseOrder : Adapter<com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_getAllOrderDetails.PurchaseOrder> {
    val RESPONSE_NAMES = listOf("customerOrderId", "purchaseOrderId", "poLines", "shippingInfo",
        "sellerInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_getAllOrderDetails.PurchaseOrder {
      var _customerOrderId: String? = null
      var _purchaseOrderId: String? = null
      var _poLines: List<com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_getAllOrderDetails.PoLine?>? = null
      var _shippingInfo: com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_getAllOrderDetails.ShippingInfo? = null
      var _sellerInfo: com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_getAllOrderDetails.SellerInfo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _customerOrderId = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> _purchaseOrderId = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // Uses the same nesting as purchaseOrders: both the array of lines and each individual
          // line may be null.
          2 -> _poLines = PoLine.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          3 -> _shippingInfo = ShippingInfo.obj().nullable().fromJson(reader,
              customScalarAdapters)
          4 -> _sellerInfo = SellerInfo.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Any field never seen in the JSON stays null in the constructed order, because every local
      // starts as null.
      return com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_getAllOrderDetails.PurchaseOrder(
        customerOrderId = _customerOrderId,
        purchaseOrderId = _purchaseOrderId,
        poLines = _poLines,
        shippingInfo = _shippingInfo,
        sellerInfo = _sellerInfo
      )
    }

    /**
     * The key order here fixes the output order only. fromJson accepts keys in any order, since
     * each one is matched by name through selectName.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Get_messages_getAllOrderDetails.PurchaseOrder,
    ) {
      writer.name("customerOrderId")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.customerOrderId)

      writer.name("purchaseOrderId")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.purchaseOrderId)

      writer.name("poLines")
      PoLine.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.poLines)

      writer.name("shippingInfo")
      ShippingInfo.obj().nullable().toJson(writer, customScalarAdapters,
          value.shippingInfo)

      writer.name("sellerInfo")
      // sellerInfo is written last, and an absent seller is written as JSON null rather than left
      // out.
      SellerInfo.obj().nullable().toJson(writer, customScalarAdapters, value.sellerInfo)
    }
  }
}
