/*
 * Converts the JSON of the get_orders_getAllOrders GraphQL response into the generated model
 * classes and back, with one Adapter object per nested selection. The tree runs from Data through
 * Get_orders_getAllOrders and OrderInfo into PageInfo and PurchaseOrder, and from each
 * PurchaseOrder down to PoLine, ProductDetails and VariantInfo. Each fromJson matches keys against
 * its RESPONSE_NAMES with selectName and fills a nullable local for each one. It builds the model
 * when the loop ends, so an absent key becomes null. Nested objects and lists go to sibling
 * adapters wrapped in obj(), nullable() and list(), so reading and writing recurse along the model
 * tree. The adapters hold no state beyond their constant name lists.
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.CurrencyUnitEnum
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.adapter.CurrencyUnitEnum_ResponseAdapter

/**
 * Groups the adapters for every selection of the response. Inside this object a short name such as
 * Get_orders_getAllOrders resolves to the nested adapter, not to the model class, so each model
 * type is written with its full package.
 */
object Get_orders_getAllOrders_ResponseAdapter {
  /**
   * Root adapter. It reads the single top-level field of the response data and leaves it null when
   * the key is absent or holds JSON null.
   */
  object Data : Adapter<com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.Data> {
    /**
     * A name's position in this list is the index selectName returns, so branch 0 of the when
     * below must stay aligned with it.
     */
    val RESPONSE_NAMES: List<String> = listOf("get_orders_getAllOrders")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.Data {
      // Starts as null, so a response without this key still yields a Data whose field is null
      // instead of failing.
      var get_orders_getAllOrders: com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.Get_orders_getAllOrders_2? = null
      while(true) {
        // selectName reads the next key and returns its position in RESPONSE_NAMES. Any other
        // result, such as reaching the end of the object, falls to else and ends the loop, leaving
        // the reader where the caller can close the object.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around the child adapter's fromJson,
          // which reads only names and values, and nullable() turns a JSON null into a Kotlin
          // null. If a key repeats, the later value overwrites the earlier one.
          0 -> get_orders_getAllOrders =
              Get_orders_getAllOrders.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The model is built only after the loop, once every key of the object has been consumed.
      return com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.Data(
        get_orders_getAllOrders = get_orders_getAllOrders
      )
    }

    /**
     * No braces are written here, so this must run inside an object the caller has already opened.
     * The name is written even when the value is null, so the key always appears in the output, as
     * JSON null in that case.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.Data) {
      writer.name("get_orders_getAllOrders")
      Get_orders_getAllOrders.obj().nullable().toJson(writer, customScalarAdapters,
          value.get_orders_getAllOrders)
    }
  }

  /**
   * Adapter for the object under get_orders_getAllOrders, mapped to the model class
   * Get_orders_getAllOrders_2. It carries only the orderInfo field.
   */
  object Get_orders_getAllOrders : Adapter<com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.Get_orders_getAllOrders_2> {
    val RESPONSE_NAMES: List<String> = listOf("orderInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.Get_orders_getAllOrders_2 {
      var orderInfo: com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.OrderInfo? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Delegates to the OrderInfo adapter below. A JSON null or a missing key both leave
          // orderInfo null, and callers cannot tell the two apart.
          0 -> orderInfo = OrderInfo.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.Get_orders_getAllOrders_2(
        orderInfo = orderInfo
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.Get_orders_getAllOrders_2) {
      writer.name("orderInfo")
      OrderInfo.obj().nullable().toJson(writer, customScalarAdapters,
          value.orderInfo)
    }
  }

  /**
   * Adapter that reads the paging fields and the purchase order list side by side from one object.
   */
  object OrderInfo : Adapter<com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.OrderInfo> {
    /**
     * Index 0 is pageInfo and index 1 is purchaseOrders, and the when branches in fromJson rely on
     * this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("pageInfo", "purchaseOrders")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.OrderInfo {
      var pageInfo: com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.PageInfo? = null
      var purchaseOrders: List<com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.PurchaseOrder?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> pageInfo = PageInfo.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // The inner nullable() allows single entries to be null and the outer one allows the
          // whole list to be null, matching List<PurchaseOrder?>?. For example, "purchaseOrders":
          // [null, {…}] gives a two-element list whose first entry is null, while
          // "purchaseOrders": null gives null.
          1 -> purchaseOrders =
              PurchaseOrder.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.OrderInfo(
        pageInfo = pageInfo,
        purchaseOrders = purchaseOrders
      )
    }

    /**
     * Writes pageInfo, then purchaseOrders, each key present even when null. The output order
     * follows these calls, not the order in which the keys were read.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.OrderInfo) {
      writer.name("pageInfo")
      PageInfo.obj().nullable().toJson(writer, customScalarAdapters,
          value.pageInfo)
      writer.name("purchaseOrders")
      // Uses the same adapter chain as fromJson, so a list read from JSON is written back with the
      // same shape, null entries included.
      PurchaseOrder.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.purchaseOrders)
    }
  }

  /**
   * Reads the paging values: totalCount as a nullable Int and nextCursor as a nullable String,
   * with no check linking the two.
   */
  object PageInfo : Adapter<com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf("totalCount", "nextCursor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.PageInfo {
      var totalCount: Int? = null
      var nextCursor: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableIntAdapter reads the number as an Int, or returns null for JSON null.
          0 -> totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> nextCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.PageInfo(
        totalCount = totalCount,
        nextCursor = nextCursor
      )
    }

    /**
     * Both keys are always written, with JSON null where the count or cursor is missing.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.PageInfo) {
      writer.name("totalCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("nextCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.nextCursor)
    }
  }

  /**
   * Adapter for a single purchase order. Three strings and a flag are read directly, while four
   * nested objects and the poLines list go to the sibling adapters.
   */
  object PurchaseOrder : Adapter<com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.PurchaseOrder> {
    /**
     * Nine names whose positions 0 to 8 match the when branches; for example, the key "shipNode"
     * is found at index 3 and goes to the ShipNode adapter. Inserting a name anywhere but at the
     * end shifts every later index, so the branches must be renumbered with it.
     */
    val RESPONSE_NAMES: List<String> = listOf("customerOrderId", "purchaseOrderId",
        "orderDate", "shipNode", "isOverdue", "shippingInfo", "buyerInfo", "orderSummary", "poLines")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.PurchaseOrder {
      var customerOrderId: String? = null
      var purchaseOrderId: String? = null
      // orderDate stays a plain String, and no date parsing happens in this adapter.
      var orderDate: String? = null
      var shipNode: com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.ShipNode? = null
      var isOverdue: Boolean? = null
      var shippingInfo: com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.ShippingInfo? = null
      var buyerInfo: com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.BuyerInfo? = null
      var orderSummary: com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.OrderSummary? = null
      var poLines: List<com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.PoLine?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> customerOrderId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> purchaseOrderId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> orderDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> shipNode = ShipNode.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // isOverdue is read as a nullable Boolean, so a missing key and an explicit null both
          // give null.
          4 -> isOverdue = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> shippingInfo = ShippingInfo.obj().nullable().fromJson(reader,
              customScalarAdapters)
          6 -> buyerInfo = BuyerInfo.obj().nullable().fromJson(reader,
              customScalarAdapters)
          7 -> orderSummary = OrderSummary.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // Same two-level nullability as purchaseOrders: the list itself and each PoLine in it
          // may be null.
          8 -> poLines =
              PoLine.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All nine values are passed to the constructor by name, so their order here need not match
      // RESPONSE_NAMES.
      return com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.PurchaseOrder(
        customerOrderId = customerOrderId,
        purchaseOrderId = purchaseOrderId,
        orderDate = orderDate,
        shipNode = shipNode,
        isOverdue = isOverdue,
        shippingInfo = shippingInfo,
        buyerInfo = buyerInfo,
        orderSummary = orderSummary,
        poLines = poLines
      )
    }

    /**
     * Writes all nine keys in the order of RESPONSE_NAMES. Each nested value goes through the same
     * wrapped adapter used to read it, so reading this output gives back an equal PurchaseOrder.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.PurchaseOrder) {
      writer.name("customerOrderId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.customerOrderId)
      writer.name("purchaseOrderId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.purchaseOrderId)
      writer.name("orderDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.orderDate)
      writer.name("shipNode")
      ShipNode.obj().nullable().toJson(writer, customScalarAdapters,
          value.shipNode)
      writer.name("isOverdue")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isOverdue)
      writer.name("shippingInfo")
      ShippingInfo.obj().nullable().toJson(writer, customScalarAdapters,
          value.shippingInfo)
      writer.name("buyerInfo")
      BuyerInfo.obj().nullable().toJson(writer, customScalarAdapters,
          value.buyerInfo)
      writer.name("orderSummary")
      OrderSummary.obj().nullable().toJson(writer, customScalarAdapters,
          value.orderSummary)
      writer.name("poLines")
      PoLine.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.poLines)
    }
  }

  /**
   * Reads the ship node's type as a nullable String. That is the only key of this object that is
   * kept.
   */
  object ShipNode : Adapter<com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.ShipNode> {
    val RESPONSE_NAMES: List<String> = listOf("type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.ShipNode {
      var type: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.ShipNode(
        type = type
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.ShipNode) {
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * Holds only estimatedShipDate, read as a nullable String without any date parsing.
   */
  object ShippingInfo : Adapter<com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.ShippingInfo> {
    val RESPONSE_NAMES: List<String> = listOf("estimatedShipDate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.ShippingInfo {
      var estimatedShipDate: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> estimatedShipDate =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.ShippingInfo(
        estimatedShipDate = estimatedShipDate
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.ShippingInfo) {
      writer.name("estimatedShipDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.estimatedShipDate)
    }
  }

  /**
   * Reads the buyer's name, emailId and dayPhone, each as a nullable String, at indexes 0, 1 and 2
   * of RESPONSE_NAMES.
   */
  object BuyerInfo : Adapter<com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.BuyerInfo> {
    val RESPONSE_NAMES: List<String> = listOf("name", "emailId", "dayPhone")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.BuyerInfo {
      var name: String? = null
      var emailId: String? = null
      var dayPhone: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> emailId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> dayPhone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.BuyerInfo(
        name = name,
        emailId = emailId,
        dayPhone = dayPhone
      )
    }

    /**
     * Writes the three buyer keys in fixed order, null values included as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.BuyerInfo) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("emailId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.emailId)
      writer.name("dayPhone")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.dayPhone)
    }
  }

  /**
   * Wraps the order total. The amount and the currency are read by the TotalAmount adapter further
   * down.
   */
  object OrderSummary : Adapter<com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.OrderSummary> {
    val RESPONSE_NAMES: List<String> = listOf("totalAmount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.OrderSummary {
      // Stays null unless a totalAmount key holding a non-null object is read.
      var totalAmount: com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.TotalAmount? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> totalAmount = TotalAmount.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.OrderSummary(
        totalAmount = totalAmount
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.OrderSummary) {
      writer.name("totalAmount")
      TotalAmount.obj().nullable().toJson(writer, customScalarAdapters,
          value.totalAmount)
    }
  }

  /**
   * Adapter for one line of a purchase order: a status string, nested product details and two
   * nullable Ints.
   */
  object PoLine : Adapter<com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.PoLine> {
    val RESPONSE_NAMES: List<String> = listOf("poLineStatus", "productDetails",
        "quantity", "intentToCancel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.PoLine {
      var poLineStatus: String? = null
      var productDetails: com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.ProductDetails? = null
      var quantity: Int? = null
      // intentToCancel is read as an Int, not a Boolean, so callers receive the number exactly as
      // it appears in the JSON.
      var intentToCancel: Int? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> poLineStatus = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> productDetails = ProductDetails.obj().nullable().fromJson(reader,
              customScalarAdapters)
          2 -> quantity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> intentToCancel = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.PoLine(
        poLineStatus = poLineStatus,
        productDetails = productDetails,
        quantity = quantity,
        intentToCancel = intentToCancel
      )
    }

    /**
     * Writes the four line keys in RESPONSE_NAMES order, nesting productDetails through its own
     * adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.PoLine) {
      writer.name("poLineStatus")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.poLineStatus)
      writer.name("productDetails")
      ProductDetails.obj().nullable().toJson(writer, customScalarAdapters,
          value.productDetails)
      writer.name("quantity")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.quantity)
      writer.name("intentToCancel")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.intentToCancel)
    }
  }

  /**
   * Reads an amount as a nullable Double and its currency through the generated adapter for
   * CurrencyUnitEnum.
   */
  object TotalAmount : Adapter<com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.TotalAmount> {
    val RESPONSE_NAMES: List<String> = listOf("amount", "currency")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.TotalAmount {
      var amount: Double? = null
      var currency: CurrencyUnitEnum? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The amount is stored as a Double, so it has binary floating-point precision; for
          // example, adding amounts 0.1 and 0.2 gives 0.30000000000000004.
          0 -> amount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // nullable() lets a JSON null pass through as a null currency before the enum adapter is
          // called.
          1 -> currency = CurrencyUnitEnum_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.TotalAmount(
        amount = amount,
        currency = currency
      )
    }

    /**
     * Writes amount, then currency, wrapping the enum adapter in nullable() as on the read side so
     * that a null currency becomes JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.TotalAmount) {
      writer.name("amount")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
      writer.name("currency")
      CurrencyUnitEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.currency)
    }
  }

  /**
   * Adapter for the product of a line: three nullable strings and a list of variant entries.
   */
  object ProductDetails : Adapter<com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.ProductDetails> {
    val RESPONSE_NAMES: List<String> = listOf("imageURL", "productName", "condition",
        "variantInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.ProductDetails {
      var imageURL: String? = null
      var productName: String? = null
      var condition: String? = null
      var variantInfo: List<com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.VariantInfo?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> imageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> productName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> condition = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // variantInfo has the same two-level nullability as the other lists: a null list and
          // null entries inside it are both accepted.
          3 -> variantInfo =
              VariantInfo.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.ProductDetails(
        imageURL = imageURL,
        productName = productName,
        condition = condition,
        variantInfo = variantInfo
      )
    }

    /**
     * Writes the four product keys in fixed order, with the variant list going through the same
     * list chain used for reading it.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.ProductDetails) {
      writer.name("imageURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageURL)
      writer.name("productName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.productName)
      writer.name("condition")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.condition)
      writer.name("variantInfo")
      VariantInfo.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.variantInfo)
    }
  }

  /**
   * Innermost adapter of the tree. Each variant entry carries only a value string.
   */
  object VariantInfo : Adapter<com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.VariantInfo> {
    val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.VariantInfo {
      var value: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.VariantInfo(
        value = value
      )
    }

    /**
     * In value.value below, the first value is this VariantInfo parameter and the second is its
     * String field.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_getAllOrders.VariantInfo) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
