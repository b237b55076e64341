/*
 * Converts the JSON of a seller order details GraphQL response into the nested
 * GetSellerOderDetails model classes, and writes those classes back out as JSON. Each JSON object
 * in the response has its own adapter object inside GetSellerOderDetails_ResponseAdapter. Reading
 * starts at Data and goes down through Get_orders_getAllOrders, OrderInfo, PurchaseOrder and
 * PoLine to the small leaf objects, with each parent passing the same reader to a child adapter
 * wrapped in obj, nullable and list. No adapter keeps state between calls: each fromJson collects
 * values in local variables and builds one model instance after its loop ends. Each toJson walks
 * the same tree and writes keys in a fixed order per adapter.
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.GetSellerOderDetails
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.CurrencyUnitEnum
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.OrderType
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.adapter.CurrencyUnitEnum_ResponseAdapter
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.adapter.OrderType_ResponseAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Holds one adapter per response object. Parents refer to children by their simple names through
 * obj() calls in both fromJson and toJson, so renaming a nested adapter means updating both call
 * sites in its parent.
 */
object GetSellerOderDetails_ResponseAdapter {
  /**
   * Root adapter for the response data. It holds a single optional field, so a data object without
   * get_orders_getAllOrders still produces a Data instance rather than an error.
   */
  object Data : Adapter<GetSellerOderDetails.Data> {
    /**
     * The position of each name in RESPONSE_NAMES is the number that selectName returns and that
     * the when branches match on. Here the only key sits at index 0. The list and the branch
     * numbers must always be changed together.
     */
    val RESPONSE_NAMES: List<String> = listOf("get_orders_getAllOrders")

    /**
     * Object wrapping is done by obj at the call site, so this method only reads the
     * fields of an object that has already been opened.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSellerOderDetails.Data {
      // Starts as null, so the result has a null field whenever the key is absent from the
      // response.
      var get_orders_getAllOrders: GetSellerOderDetails.Get_orders_getAllOrders? = null
      // Each pass asks selectName for the next listed key and reads exactly one value. That leaves
      // the reader at the following key before the next call. Any result other than a listed index
      // ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj opens and closes the nested object around the child's fromJson. nullable turns a
          // JSON null into null without calling the child at all. If the key appears twice, the
          // second assignment overwrites the first.
          0 -> get_orders_getAllOrders = Get_orders_getAllOrders.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The instance is built only after the loop, so the order in which keys arrive in the input
      // makes no difference to the result.
      return GetSellerOderDetails.Data(
          get_orders_getAllOrders = get_orders_getAllOrders
      )
    }

    /**
     * Writes every field even when it is null, so the output always contains the full set of keys.
     * This method does not open or close the object; obj does that around it.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetSellerOderDetails.Data) {
      // The name must be written just before its value, because the writer pairs each name with
      // the next value it receives.
      writer.name("get_orders_getAllOrders")
      Get_orders_getAllOrders.obj().nullable().toJson(writer, customScalarAdapters, value.get_orders_getAllOrders)
    }
  }

  /**
   * Middle layer between Data and OrderInfo. It carries no scalar data of its own, only the
   * optional orderInfo object.
   */
  object Get_orders_getAllOrders : Adapter<GetSellerOderDetails.Get_orders_getAllOrders> {
    val RESPONSE_NAMES: List<String> = listOf("orderInfo")

    /**
     * Returns an instance with orderInfo null when the object contains no orderInfo key or holds a
     * JSON null under it. Both cases look the same after parsing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSellerOderDetails.Get_orders_getAllOrders {
      var orderInfo: GetSellerOderDetails.OrderInfo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> orderInfo = OrderInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSellerOderDetails.Get_orders_getAllOrders(
          orderInfo = orderInfo
      )
    }

    /**
     * Always emits the orderInfo key, so a round trip turns a missing key into an explicit null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetSellerOderDetails.Get_orders_getAllOrders) {
      writer.name("orderInfo")
      OrderInfo.obj().nullable().toJson(writer, customScalarAdapters, value.orderInfo)
    }
  }

  /**
   * First level of the tree where a JSON array appears: purchaseOrders holds one object per
   * purchase order.
   */
  object OrderInfo : Adapter<GetSellerOderDetails.OrderInfo> {
    val RESPONSE_NAMES: List<String> = listOf("purchaseOrders")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSellerOderDetails.OrderInfo {
      var purchaseOrders: List<GetSellerOderDetails.PurchaseOrder?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The adapter chain reads from the inside out. obj parses one purchase order object,
          // nullable allows null entries, list walks the JSON array, and the outer nullable allows
          // the whole field to be null. Example: an array holding a null and one object yields a
          // two-entry list whose first entry is null. A null field yields null, not an empty list.
          0 -> purchaseOrders = PurchaseOrder.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSellerOderDetails.OrderInfo(
          purchaseOrders = purchaseOrders
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetSellerOderDetails.OrderInfo) {
      writer.name("purchaseOrders")
      // Must mirror the chain used in fromJson. The type List<PurchaseOrder?>? only fits when
      // nullable sits both inside and outside list, so dropping either one breaks the match with
      // the model field.
      PurchaseOrder.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.purchaseOrders)
    }
  }

  /**
   * Adapter for one purchase order. It is called once for each non-null element of
   * OrderInfo.purchaseOrders and mixes strings, booleans, four nested objects and the list of
   * lines.
   */
  object PurchaseOrder : Adapter<GetSellerOderDetails.PurchaseOrder> {
    /**
     * Positions here are the branch numbers in fromJson. For example, shipNode is at index 8, so
     * branch 8 reads it. Inserting a name before it would move it to 9 and send its value into the
     * carrierMethodName variable, unless the branches are renumbered too.
     */
    val RESPONSE_NAMES: List<String> = listOf("customerOrderId", "purchaseOrderId",
        "isAdjustmentEnabled", "orderDate", "isWCPOrder", "isS2SOrder", "referenceOrderNo",
        "isOverdue", "shipNode", "carrierMethodName", "shippingInfo", "buyerInfo", "orderSummary",
        "poLines")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSellerOderDetails.PurchaseOrder {
      // All fourteen locals start as null. Any key the response leaves out stays null in the built
      // PurchaseOrder; no field is checked for presence.
      var customerOrderId: String? = null
      var purchaseOrderId: String? = null
      var isAdjustmentEnabled: Boolean? = null
      var orderDate: String? = null
      var isWCPOrder: Boolean? = null
      var isS2SOrder: Boolean? = null
      var referenceOrderNo: String? = null
      var isOverdue: Boolean? = null
      var shipNode: GetSellerOderDetails.ShipNode? = null
      var carrierMethodName: String? = null
      var shippingInfo: GetSellerOderDetails.ShippingInfo? = null
      var buyerInfo: GetSellerOderDetails.BuyerInfo? = null
      var orderSummary: GetSellerOderDetails.OrderSummary? = null
      var poLines: List<GetSellerOderDetails.PoLine?>? = null
      // Keys are handled in whatever order they arrive. Only names in RESPONSE_NAMES are ever
      // assigned to a local.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> customerOrderId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> purchaseOrderId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> isAdjustmentEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // orderDate is kept as the raw string from the response. No date parsing or format check
          // happens here.
          3 -> orderDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> isWCPOrder = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> isS2SOrder = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> referenceOrderNo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> isOverdue = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // shipNode, shippingInfo, buyerInfo and orderSummary are single nested objects. Each is
          // delegated to its own adapter, and each accepts a JSON null through nullable.
          8 -> shipNode = ShipNode.obj().nullable().fromJson(reader, customScalarAdapters)
          9 -> carrierMethodName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> shippingInfo = ShippingInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          11 -> buyerInfo = BuyerInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          12 -> orderSummary = OrderSummary.obj().nullable().fromJson(reader, customScalarAdapters)
          // Same four-part chain as purchaseOrders, so both a null poLines field and null entries
          // inside the array are accepted.
          13 -> poLines = PoLine.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Named arguments tie each local to its constructor parameter, so the parameter order does
      // not need to follow RESPONSE_NAMES.
      return GetSellerOderDetails.PurchaseOrder(
          customerOrderId = customerOrderId,
          purchaseOrderId = purchaseOrderId,
          isAdjustmentEnabled = isAdjustmentEnabled,
          orderDate = orderDate,
          isWCPOrder = isWCPOrder,
          isS2SOrder = isS2SOrder,
          referenceOrderNo = referenceOrderNo,
          isOverdue = isOverdue,
          shipNode = shipNode,
          carrierMethodName = carrierMethodName,
          shippingInfo = shippingInfo,
          buyerInfo = buyerInfo,
          orderSummary = orderSummary,
          poLines = poLines
      )
    }

    /**
     * Writes all fourteen keys in RESPONSE_NAMES order. Output key order is therefore fixed,
     * whatever order the keys were read in.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetSellerOderDetails.PurchaseOrder) {
      writer.name("customerOrderId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.customerOrderId)
      writer.name("purchaseOrderId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.purchaseOrderId)
      writer.name("isAdjustmentEnabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAdjustmentEnabled)
      writer.name("orderDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.orderDate)
      writer.name("isWCPOrder")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isWCPOrder)
      writer.name("isS2SOrder")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isS2SOrder)
      writer.name("referenceOrderNo")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.referenceOrderNo)
      writer.name("isOverdue")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isOverdue)
      writer.name("shipNode")
      // Nested objects are written through the same obj and nullable wrappers used for reading, so
      // a null shipNode becomes a JSON null and a present one becomes a complete object.
      ShipNode.obj().nullable().toJson(writer, customScalarAdapters, value.shipNode)
      writer.name("carrierMethodName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.carrierMethodName)
      writer.name("shippingInfo")
      ShippingInfo.obj().nullable().toJson(writer, customScalarAdapters, value.shippingInfo)
      writer.name("buyerInfo")
      BuyerInfo.obj().nullable().toJson(writer, customScalarAdapters, value.buyerInfo)
      writer.name("orderSummary")
      OrderSummary.obj().nullable().toJson(writer, customScalarAdapters, value.orderSummary)
      writer.name("poLines")
      PoLine.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.poLines)
    }
  }

  /**
   * Keeps the nested layer from the response, a single string under type, instead of flattening it
   * into PurchaseOrder.
   */
  object ShipNode : Adapter<GetSellerOderDetails.ShipNode> {
    val RESPONSE_NAMES: List<String> = listOf("type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSellerOderDetails.ShipNode {
      var type: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSellerOderDetails.ShipNode(
          type = type
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetSellerOderDetails.ShipNode) {
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * Both dates are plain strings passed through unchanged. postalAddress is the only nested
   * object.
   */
  object ShippingInfo : Adapter<GetSellerOderDetails.ShippingInfo> {
    val RESPONSE_NAMES: List<String> = listOf("estimatedDeliveryDate", "estimatedShipDate",
        "postalAddress")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSellerOderDetails.ShippingInfo {
      var estimatedDeliveryDate: String? = null
      var estimatedShipDate: String? = null
      var postalAddress: GetSellerOderDetails.PostalAddress? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> estimatedDeliveryDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> estimatedShipDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // A null or absent postalAddress leaves the address null, while the two date fields are
          // still filled in independently.
          2 -> postalAddress = PostalAddress.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSellerOderDetails.ShippingInfo(
          estimatedDeliveryDate = estimatedDeliveryDate,
          estimatedShipDate = estimatedShipDate,
          postalAddress = postalAddress
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetSellerOderDetails.ShippingInfo) {
      writer.name("estimatedDeliveryDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.estimatedDeliveryDate)
      writer.name("estimatedShipDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.estimatedShipDate)
      writer.name("postalAddress")
      PostalAddress.obj().nullable().toJson(writer, customScalarAdapters, value.postalAddress)
    }
  }

  /**
   * Nine string fields, all optional. A JSON object with none of these keys yields an address
   * whose fields are all null.
   */
  object PostalAddress : Adapter<GetSellerOderDetails.PostalAddress> {
    val RESPONSE_NAMES: List<String> = listOf("name", "address1", "address2", "city", "state",
        "postalCode", "country", "addressType", "dayPhone")

    /**
     * Every branch uses NullableStringAdapter, so a JSON null in any address field becomes a
     * Kotlin null rather than an error.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSellerOderDetails.PostalAddress {
      var name: String? = null
      var address1: String? = null
      var address2: String? = null
      var city: String? = null
      var state: String? = null
      var postalCode: String? = null
      var country: String? = null
      var addressType: String? = null
      var dayPhone: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> address1 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> address2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> state = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> postalCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> country = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> addressType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> dayPhone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSellerOderDetails.PostalAddress(
          name = name,
          address1 = address1,
          address2 = address2,
          city = city,
          state = state,
          postalCode = postalCode,
          country = country,
          addressType = addressType,
          dayPhone = dayPhone
      )
    }

    /**
     * Writes the nine keys in list order, including those whose values are null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetSellerOderDetails.PostalAddress) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("address1")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.address1)
      writer.name("address2")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.address2)
      writer.name("city")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("state")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.state)
      writer.name("postalCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
      writer.name("country")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.country)
      writer.name("addressType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.addressType)
      writer.name("dayPhone")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.dayPhone)
    }
  }

  /**
   * Holds only the buyer's name, read and written under the key name.
   */
  object BuyerInfo : Adapter<GetSellerOderDetails.BuyerInfo> {
    val RESPONSE_NAMES: List<String> = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSellerOderDetails.BuyerInfo {
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSellerOderDetails.BuyerInfo(
          name = name
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetSellerOderDetails.BuyerInfo) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Pairs one overall total with a list of sub-totals. The two amount shapes map to separate model
   * types, TotalAmount and TotalAmount1, even though both hold amount and currency.
   */
  object OrderSummary : Adapter<GetSellerOderDetails.OrderSummary> {
    val RESPONSE_NAMES: List<String> = listOf("totalAmount", "orderSubTotals")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSellerOderDetails.OrderSummary {
      var totalAmount: GetSellerOderDetails.TotalAmount? = null
      var orderSubTotals: List<GetSellerOderDetails.OrderSubTotal?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> totalAmount = TotalAmount.obj().nullable().fromJson(reader, customScalarAdapters)
          // The outer nullable allows a null orderSubTotals field, and the inner nullable allows
          // null entries in the array, as with purchaseOrders.
          1 -> orderSubTotals = OrderSubTotal.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSellerOderDetails.OrderSummary(
          totalAmount = totalAmount,
          orderSubTotals = orderSubTotals
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetSellerOderDetails.OrderSummary) {
      writer.name("totalAmount")
      TotalAmount.obj().nullable().toJson(writer, customScalarAdapters, value.totalAmount)
      writer.name("orderSubTotals")
      OrderSubTotal.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.orderSubTotals)
    }
  }

  /**
   * Used only for OrderSummary.totalAmount. TotalAmount1 and EstimatedShippingCost have the same
   * two keys, but their model types differ, so one adapter cannot be used in place of another.
   */
  object TotalAmount : Adapter<GetSellerOderDetails.TotalAmount> {
    val RESPONSE_NAMES: List<String> = listOf("amount", "currency")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSellerOderDetails.TotalAmount {
      var amount: Double? = null
      var currency: CurrencyUnitEnum? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableDoubleAdapter returns a Double, so a JSON integer such as 25 is stored as
          // 25.0.
          0 -> amount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // nullable handles a JSON null before CurrencyUnitEnum_ResponseAdapter is called, so the
          // enum adapter only ever receives a present value.
          1 -> currency = CurrencyUnitEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSellerOderDetails.TotalAmount(
          amount = amount,
          currency = currency
      )
    }

    /**
     * Writes amount before currency, in the same order as RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetSellerOderDetails.TotalAmount) {
      writer.name("amount")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
      writer.name("currency")
      CurrencyUnitEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.currency)
    }
  }

  /**
   * Each sub-total pairs a type string with its own amount. Its totalAmount key maps to
   * TotalAmount1, not to the TotalAmount used by OrderSummary, even though the JSON key is the
   * same.
   */
  object OrderSubTotal : Adapter<GetSellerOderDetails.OrderSubTotal> {
    val RESPONSE_NAMES: List<String> = listOf("subTotalType", "totalAmount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSellerOderDetails.OrderSubTotal {
      var subTotalType: String? = null
      var totalAmount: GetSellerOderDetails.TotalAmount1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> subTotalType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Delegates to TotalAmount1. Swapping in TotalAmount would not match the
          // GetSellerOderDetails.TotalAmount1 type of this local.
          1 -> totalAmount = TotalAmount1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSellerOderDetails.OrderSubTotal(
          subTotalType = subTotalType,
          totalAmount = totalAmount
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetSellerOderDetails.OrderSubTotal) {
      writer.name("subTotalType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subTotalType)
      writer.name("totalAmount")
      TotalAmount1.obj().nullable().toJson(writer, customScalarAdapters, value.totalAmount)
    }
  }

  /**
   * Same logic as TotalAmount, but it builds GetSellerOderDetails.TotalAmount1 for sub-totals.
   * Changes to one amount adapter do not carry over to the other.
   */
  object TotalAmount1 : Adapter<GetSellerOderDetails.TotalAmount1> {
    val RESPONSE_NAMES: List<String> = listOf("amount", "currency")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSellerOderDetails.TotalAmount1 {
      var amount: Double? = null
      var currency: CurrencyUnitEnum? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> amount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> currency = CurrencyUnitEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSellerOderDetails.TotalAmount1(
          amount = amount,
          currency = currency
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetSellerOderDetails.TotalAmount1) {
      writer.name("amount")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
      writer.name("currency")
      CurrencyUnitEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.currency)
    }
  }

  /**
   * Adapter for one order line. It is called once for each non-null element of
   * PurchaseOrder.poLines.
   */
  object PoLine : Adapter<GetSellerOderDetails.PoLine> {
    /**
     * Fifteen keys with indices 0 to 14. For example, quantity is at index 9 and shipmentInfo at
     * 10, matching branches 9 and 10 in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("lineId", "primeLineNo", "poLineStatus",
        "poLineStatusDescription", "deliveryDate", "intentToCancel", "fulfillmentType",
        "productDetails", "vpInfo", "quantity", "shipmentInfo", "chargesPerItem",
        "isShippingUpdateEnabled", "orderType", "serviceLines")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSellerOderDetails.PoLine {
      // lineId and primeLineNo are lists rather than single values, so each line can carry several
      // of each.
      var lineId: List<String?>? = null
      var primeLineNo: List<Int?>? = null
      var poLineStatus: String? = null
      var poLineStatusDescription: String? = null
      var deliveryDate: String? = null
      var intentToCancel: Int? = null
      var fulfillmentType: GetSellerOderDetails.FulfillmentType? = null
      var productDetails: GetSellerOderDetails.ProductDetails? = null
      var vpInfo: GetSellerOderDetails.VpInfo? = null
      var quantity: Int? = null
      var shipmentInfo: GetSellerOderDetails.ShipmentInfo? = null
      var chargesPerItem: List<GetSellerOderDetails.ChargesPerItem?>? = null
      var isShippingUpdateEnabled: Boolean? = null
      var orderType: OrderType? = null
      var serviceLines: List<GetSellerOderDetails.ServiceLine?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter already allows null elements. list walks the array, and the
          // outer nullable allows the field itself to be null. Example: an array of one string and
          // one null gives a two-entry list whose second entry is null.
          0 -> lineId = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          // Same pattern with NullableIntAdapter, so each entry is an Int or null.
          1 -> primeLineNo = NullableIntAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          2 -> poLineStatus = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> poLineStatusDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> deliveryDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // intentToCancel is read as a number through NullableIntAdapter, not as a Boolean like
          // the is-prefixed fields.
          5 -> intentToCancel = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> fulfillmentType = FulfillmentType.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> productDetails = ProductDetails.obj().nullable().fromJson(reader, customScalarAdapters)
          8 -> vpInfo = VpInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          9 -> quantity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          10 -> shipmentInfo = ShipmentInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          11 -> chargesPerItem = ChargesPerItem.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          12 -> isShippingUpdateEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // The enum is read through OrderType_ResponseAdapter only when the value is not null.
          // nullable returns null for a JSON null without calling it.
          13 -> orderType = OrderType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // serviceLines, like chargesPerItem, accepts a null field and null entries, each
          // non-null entry being an object handled by ServiceLine.
          14 -> serviceLines = ServiceLine.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSellerOderDetails.PoLine(
          lineId = lineId,
          primeLineNo = primeLineNo,
          poLineStatus = poLineStatus,
          poLineStatusDescription = poLineStatusDescription,
          deliveryDate = deliveryDate,
          intentToCancel = intentToCancel,
          fulfillmentType = fulfillmentType,
          productDetails = productDetails,
          vpInfo = vpInfo,
          quantity = quantity,
          shipmentInfo = shipmentInfo,
          chargesPerItem = chargesPerItem,
          isShippingUpdateEnabled = isShippingUpdateEnabled,
          orderType = orderType,
          serviceLines = serviceLines
      )
    }

    /**
     * Writes all fifteen keys in RESPONSE_NAMES order, and uses the same list chains as fromJson
     * for lineId, primeLineNo, chargesPerItem and serviceLines.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetSellerOderDetails.PoLine) {
      writer.name("lineId")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.lineId)
      writer.name("primeLineNo")
      NullableIntAdapter.list().nullable().toJson(writer, customScalarAdapters, value.primeLineNo)
      writer.name("poLineStatus")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.poLineStatus)
      writer.name("poLineStatusDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.poLineStatusDescription)
      writer.name("deliveryDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.deliveryDate)
      writer.name("intentToCancel")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.intentToCancel)
      writer.name("fulfillmentType")
      FulfillmentType.obj().nullable().toJson(writer, customScalarAdapters, value.fulfillmentType)
      writer.name("productDetails")
      ProductDetails.obj().nullable().toJson(writer, customScalarAdapters, value.productDetails)
      writer.name("vpInfo")
      VpInfo.obj().nullable().toJson(writer, customScalarAdapters, value.vpInfo)
      writer.name("quantity")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.quantity)
      writer.name("shipmentInfo")
      ShipmentInfo.obj().nullable().toJson(writer, customScalarAdapters, value.shipmentInfo)
      writer.name("chargesPerItem")
      ChargesPerItem.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.chargesPerItem)
      writer.name("isShippingUpdateEnabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isShippingUpdateEnabled)
      writer.name("orderType")
      OrderType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.orderType)
      writer.name("serviceLines")
      ServiceLine.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.serviceLines)
    }
  }

  /**
   * Wraps a single string, shipMethod, read and written as its own nested object.
   */
  object FulfillmentType : Adapter<GetSellerOderDetails.FulfillmentType> {
    val RESPONSE_NAMES: List<String> = listOf("shipMethod")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSellerOderDetails.FulfillmentType {
      var shipMethod: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> shipMethod = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSellerOderDetails.FulfillmentType(
          shipMethod = shipMethod
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetSellerOderDetails.FulfillmentType) {
      writer.name("shipMethod")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shipMethod)
    }
  }

  /**
   * Six string fields plus a list of variant entries. imageURL and the other strings are passed
   * through as received, with no checks.
   */
  object ProductDetails : Adapter<GetSellerOderDetails.ProductDetails> {
    val RESPONSE_NAMES: List<String> = listOf("offerId", "imageURL", "sku", "productName",
        "itemId", "condition", "variantInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSellerOderDetails.ProductDetails {
      var offerId: String? = null
      var imageURL: String? = null
      var sku: String? = null
      var productName: String? = null
      var itemId: String? = null
      var condition: String? = null
      var variantInfo: List<GetSellerOderDetails.VariantInfo?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> offerId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> imageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> sku = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> productName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> itemId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> condition = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Each non-null element of the variantInfo array is handled by VariantInfo. Null
          // elements stay null in the list.
          6 -> variantInfo = VariantInfo.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSellerOderDetails.ProductDetails(
          offerId = offerId,
          imageURL = imageURL,
          sku = sku,
          productName = productName,
          itemId = itemId,
          condition = condition,
          variantInfo = variantInfo
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetSellerOderDetails.ProductDetails) {
      writer.name("offerId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.offerId)
      writer.name("imageURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageURL)
      writer.name("sku")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sku)
      writer.name("productName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.productName)
      writer.name("itemId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.itemId)
      writer.name("condition")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.condition)
      writer.name("variantInfo")
      VariantInfo.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.variantInfo)
    }
  }

  /**
   * Each variant entry carries a single string under the key value.
   */
  object VariantInfo : Adapter<GetSellerOderDetails.VariantInfo> {
    val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSellerOderDetails.VariantInfo {
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSellerOderDetails.VariantInfo(
          value = value
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetSellerOderDetails.VariantInfo) {
      // The first value is the toJson parameter and the second is its field of the same name.
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Two Int quantities and two strings. The counts are read as numbers through NullableIntAdapter,
   * and no relation between them is checked.
   */
  object VpInfo : Adapter<GetSellerOderDetails.VpInfo> {
    val RESPONSE_NAMES: List<String> = listOf("componentQuantity", "bundleQuantity",
        "vpOfferId", "vpProductUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSellerOderDetails.VpInfo {
      var componentQuantity: Int? = null
      var bundleQuantity: Int? = null
      var vpOfferId: String? = null
      var vpProductUrl: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> componentQuantity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> bundleQuantity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> vpOfferId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> vpProductUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSellerOderDetails.VpInfo(
          componentQuantity = componentQuantity,
          bundleQuantity = bundleQuantity,
          vpOfferId = vpOfferId,
          vpProductUrl = vpProductUrl
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetSellerOderDetails.VpInfo) {
      writer.name("componentQuantity")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.componentQuantity)
      writer.name("bundleQuantity")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.bundleQuantity)
      writer.name("vpOfferId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.vpOfferId)
      writer.name("vpProductUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.vpProductUrl)
    }
  }

  /**
   * Nine fields of tracking and carrier data. Its estimatedDeliveryDate key is separate from the
   * one in ShippingInfo and lands in a different model type.
   */
  object ShipmentInfo : Adapter<GetSellerOderDetails.ShipmentInfo> {
    val RESPONSE_NAMES: List<String> = listOf("trackingNo", "trackingURL",
        "carrierServiceCode", "carrierName", "scac", "actualShipmentDate", "estimatedDeliveryDate",
        "isPurchasedLabel", "estimatedShippingCost")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSellerOderDetails.ShipmentInfo {
      var trackingNo: String? = null
      var trackingURL: String? = null
      var carrierServiceCode: String? = null
      var carrierName: String? = null
      var scac: String? = null
      var actualShipmentDate: String? = null
      var estimatedDeliveryDate: String? = null
      var isPurchasedLabel: Boolean? = null
      var estimatedShippingCost: GetSellerOderDetails.EstimatedShippingCost? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> trackingNo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> trackingURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> carrierServiceCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> carrierName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> scac = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> actualShipmentDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> estimatedDeliveryDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // isPurchasedLabel is the only Boolean here. The remaining scalars are strings passed
          // through unchanged.
          7 -> isPurchasedLabel = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // estimatedShippingCost is a nested amount object with its own adapter below. A JSON
          // null leaves it null.
          8 -> estimatedShippingCost = EstimatedShippingCost.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSellerOderDetails.ShipmentInfo(
          trackingNo = trackingNo,
          trackingURL = trackingURL,
          carrierServiceCode = carrierServiceCode,
          carrierName = carrierName,
          scac = scac,
          actualShipmentDate = actualShipmentDate,
          estimatedDeliveryDate = estimatedDeliveryDate,
          isPurchasedLabel = isPurchasedLabel,
          estimatedShippingCost = estimatedShippingCost
      )
    }

    /**
     * Writes the nine keys in RESPONSE_NAMES order, so estimatedShippingCost always comes last.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetSellerOderDetails.ShipmentInfo) {
      writer.name("trackingNo")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.trackingNo)
      writer.name("trackingURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.trackingURL)
      writer.name("carrierServiceCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.carrierServiceCode)
      writer.name("carrierName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.carrierName)
      writer.name("scac")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.scac)
      writer.name("actualShipmentDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.actualShipmentDate)
      writer.name("estimatedDeliveryDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.estimatedDeliveryDate)
      writer.name("isPurchasedLabel")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPurchasedLabel)
      writer.name("estimatedShippingCost")
      EstimatedShippingCost.obj().nullable().toJson(writer, customScalarAdapters,
          value.estimatedShippingCost)
    }
  }

  /**
   * Same amount and currency shape as TotalAmount, but it builds
   * GetSellerOderDetails.EstimatedShippingCost, so it is kept as a separate adapter.
   */
  object EstimatedShippingCost : Adapter<GetSellerOderDetails.EstimatedShippingCost> {
    val RESPONSE_NAMES: List<String> = listOf("amount", "currency")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSellerOderDetails.EstimatedShippingCost {
      var amount: Double? = null
      var currency: CurrencyUnitEnum? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> amount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> currency = CurrencyUnitEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSellerOderDetails.EstimatedShippingCost(
          amount = amount,
          currency = currency
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetSellerOderDetails.EstimatedShippingCost) {
      writer.name("amount")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
      writer.name("currency")
      CurrencyUnitEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.currency)
    }
  }

  /**
   * One charge on a line: two strings and a nested amount object. It is called once for each
   * non-null element of PoLine.chargesPerItem.
   */
  object ChargesPerItem : Adapter<GetSellerOderDetails.ChargesPerItem> {
    val RESPONSE_NAMES: List<String> = listOf("chargeType", "chargeName", "chargeAmount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSellerOderDetails.ChargesPerItem {
      var chargeType: String? = null
      var chargeName: String? = null
      var chargeAmount: GetSellerOderDetails.ChargeAmount? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> chargeType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> chargeName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // chargeAmount goes to ChargeAmount, whose key order differs from the other amount
          // adapters.
          2 -> chargeAmount = ChargeAmount.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSellerOderDetails.ChargesPerItem(
          chargeType = chargeType,
          chargeName = chargeName,
          chargeAmount = chargeAmount
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetSellerOderDetails.ChargesPerItem) {
      writer.name("chargeType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.chargeType)
      writer.name("chargeName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.chargeName)
      writer.name("chargeAmount")
      ChargeAmount.obj().nullable().toJson(writer, customScalarAdapters,
          value.chargeAmount)
    }
  }

  /**
   * Lists currency before amount, unlike TotalAmount, TotalAmount1 and EstimatedShippingCost.
   * Index 0 is currency here, so copying branches from those adapters would put each value in the
   * wrong field.
   */
  object ChargeAmount : Adapter<GetSellerOderDetails.ChargeAmount> {
    val RESPONSE_NAMES: List<String> = listOf("currency", "amount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSellerOderDetails.ChargeAmount {
      var currency: CurrencyUnitEnum? = null
      var amount: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Branch 0 reads currency to match the order of RESPONSE_NAMES above. Reading order in
          // the input still does not matter, because matching is by name.
          0 -> currency = CurrencyUnitEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> amount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSellerOderDetails.ChargeAmount(
          currency = currency,
          amount = amount
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetSellerOderDetails.ChargeAmount) {
      // Output also puts currency first, following this adapter's own RESPONSE_NAMES rather than
      // the other amount adapters.
      writer.name("currency")
      CurrencyUnitEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.currency)
      writer.name("amount")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
    }
  }

  /**
   * Each service line carries only a name string. It is called once for each non-null element of
   * PoLine.serviceLines.
   */
  object ServiceLine : Adapter<GetSellerOderDetails.ServiceLine> {
    val RESPONSE_NAMES: List<String> = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSellerOderDetails.ServiceLine {
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSellerOderDetails.ServiceLine(
          name = name
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetSellerOderDetails.ServiceLine) {
      // Writes the single name key, as a JSON null when the name is absent.
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
