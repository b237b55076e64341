/*
 * Converts the JSON response of the Return_getOrderDetails GraphQL operation to and from its
 * Kotlin model classes, with one adapter object for each object type in the response tree. Reading
 * starts at Data. Each fromJson reads the fields of one JSON object by name and passes nested
 * objects and lists to the adapter of the child type, wrapped with Apollo's obj(), nullable() and
 * list(). The path runs Data, Return_getOrderDetails, OrderInfo, ReturnOrder, ReturnOrderLine and
 * then the leaf types. Each toJson walks the same tree and writes every field, nulls included. No
 * adapter keeps state between calls; the only shared data are the constant RESPONSE_NAMES lists,
 * whose positions must match the when branches that read them.
 */
package com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.adapter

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
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.Return_getOrderDetails as Return_getOrderDetailsOperation

/**
 * Serves only as a namespace for the nested adapters and has no behaviour of its own.
 */
object Return_getOrderDetails_ResponseAdapter {
  /**
   * Top-level adapter for the operation's data. fromJson never calls beginObject or endObject, so
   * the caller must already be inside the data object and must close it afterwards. toJson
   * likewise writes only a name and value into an object the caller has opened.
   */
  object Data : Adapter<Return_getOrderDetailsOperation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Return_getOrderDetailsOperation.Data {
      // Starts as null, so a response without this key and a response with an explicit null both
      // give Data with return_getOrderDetails = null. Neither case is treated as an error.
      var return_getOrderDetails: Return_getOrderDetailsOperation.Return_getOrderDetails_2? = null

      // Reads names until selectName returns something other than a listed index. The index is the
      // position of the name in RESPONSE_NAMES, so branch 0 means "return_getOrderDetails". If the
      // same key appeared twice, the later value would overwrite the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around Return_getOrderDetails.fromJson.
          // The outer nullable() turns a JSON null into a Kotlin null before obj() would try to
          // open an object.
          0 -> return_getOrderDetails =
              Return_getOrderDetails.obj().nullable().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // Every field is nullable, so the model is built from whatever was read, with no check that
      // any key was present.
      return Return_getOrderDetailsOperation.Data(
        return_getOrderDetails = return_getOrderDetails
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Return_getOrderDetailsOperation.Data
    ) {
      // The key is always written. A null value produces "return_getOrderDetails": null instead of
      // leaving the key out, so writing back a Data read from a response that lacked the key adds
      // an explicit null.
      writer.name("return_getOrderDetails")
      Return_getOrderDetails.obj().nullable().toJson(writer, customScalarAdapters,
          value.return_getOrderDetails)
    }

    /**
     * Order matters here: the index of each name is its branch number in fromJson. Reordering or
     * inserting names without renumbering the when branches would send values to the wrong
     * variables.
     */
    val RESPONSE_NAMES: List<String> = listOf("return_getOrderDetails")
  }

  /**
   * Adapter for the one-field wrapper object under data; its only job is to pass orderInfo to the
   * OrderInfo adapter.
   */
  object Return_getOrderDetails : Adapter<Return_getOrderDetailsOperation.Return_getOrderDetails_2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Return_getOrderDetailsOperation.Return_getOrderDetails_2 {
      var orderInfo: Return_getOrderDetailsOperation.OrderInfo? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Uses the same nullable-object pattern as Data: a JSON null gives orderInfo = null
          // without calling OrderInfo.fromJson.
          0 -> orderInfo = OrderInfo.obj().nullable().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      return Return_getOrderDetailsOperation.Return_getOrderDetails_2(
        orderInfo = orderInfo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Return_getOrderDetailsOperation.Return_getOrderDetails_2
    ) {
      writer.name("orderInfo")
      // nullable() writes a JSON null for a null orderInfo; otherwise obj() begins the object,
      // delegates to OrderInfo.toJson and ends it.
      OrderInfo.obj().nullable().toJson(writer, customScalarAdapters, value.orderInfo)
    }

    val RESPONSE_NAMES: List<String> = listOf("orderInfo")
  }

  /**
   * Reads the paging counts and the list of return orders. The two fields are read independently,
   * so either may be null while the other is filled.
   */
  object OrderInfo : Adapter<Return_getOrderDetailsOperation.OrderInfo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Return_getOrderDetailsOperation.OrderInfo {
      var pageInfo: Return_getOrderDetailsOperation.PageInfo? = null
      // Has two levels of nullability: the list itself may be null, and so may each element.
      var returnOrders: List<Return_getOrderDetailsOperation.ReturnOrder?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> pageInfo = PageInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          // Read the adapter chain from the inside out. obj() reads one ReturnOrder object, the
          // inner nullable() lets an element be null, list() walks the JSON array, and the outer
          // nullable() lets the whole field be null. For example, [null, {"returnOrderId": "a"}]
          // gives a two-element list of null and a ReturnOrder with only returnOrderId set. A null
          // gives null, and [] gives an empty list.
          1 -> returnOrders = ReturnOrder.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)

          else -> break
        }
      }

      return Return_getOrderDetailsOperation.OrderInfo(
        pageInfo = pageInfo,
        returnOrders = returnOrders
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Return_getOrderDetailsOperation.OrderInfo
    ) {
      writer.name("pageInfo")
      PageInfo.obj().nullable().toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("returnOrders")
      // The same chain writes the list back. It emits null for a null list and a null entry for
      // each null element, so element positions survive a round trip.
      ReturnOrder.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.returnOrders)
    }

    /**
     * Index 0 is pageInfo and index 1 is returnOrders, matching branches 0 and 1 above.
     */
    val RESPONSE_NAMES: List<String> = listOf("pageInfo", "returnOrders")
  }

  /**
   * Leaf adapter for two integer counts; it uses no nested adapters.
   */
  object PageInfo : Adapter<Return_getOrderDetailsOperation.PageInfo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Return_getOrderDetailsOperation.PageInfo {
      var pageCount: Int? = null
      var totalCount: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null, or a missing key, leaves the count as null rather than zero, so callers
          // cannot read a missing count as 0.
          0 -> pageCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // pageCount and totalCount are passed through as read; nothing here checks them against the
      // size of returnOrders.
      return Return_getOrderDetailsOperation.PageInfo(
        pageCount = pageCount,
        totalCount = totalCount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Return_getOrderDetailsOperation.PageInfo
    ) {
      // Keys are written in RESPONSE_NAMES order. Reading does not depend on that order, because
      // fromJson dispatches by name.
      writer.name("pageCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.pageCount)
      writer.name("totalCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }

    val RESPONSE_NAMES: List<String> = listOf("pageCount", "totalCount")
  }

  /**
   * Adapter for one return order, with nine fields: five strings, one boolean, two nested objects
   * read by ChannelInfo and OrderAmount, and a list of lines read by ReturnOrderLine.
   */
  object ReturnOrder : Adapter<Return_getOrderDetailsOperation.ReturnOrder> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Return_getOrderDetailsOperation.ReturnOrder {
      var customerOrderId: String? = null
      var returnOrderId: String? = null
      // The date is kept as the raw string from the response; this adapter does no date parsing.
      var returnOrderDate: String? = null
      var refundMode: String? = null
      var channelInfo: Return_getOrderDetailsOperation.ChannelInfo? = null
      var returnOrderLines: List<Return_getOrderDetailsOperation.ReturnOrderLine?>? = null
      var orderType: String? = null
      var orderAmount: Return_getOrderDetailsOperation.OrderAmount? = null
      // Left null when the key is absent, which callers must tell apart from an explicit false.
      var isInfoPresentAtLineLevel: Boolean? = null

      while (true) {
        // The branch numbers 0 to 8 are positions in RESPONSE_NAMES; for example, 5 is
        // "returnOrderLines" and 7 is "orderAmount". Any other result from selectName ends the
        // loop through else.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> customerOrderId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> returnOrderId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> returnOrderDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> refundMode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> channelInfo = ChannelInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          // Each line goes through ReturnOrderLine.fromJson, which reads the deepest part of the
          // tree. A null inside the array is kept as a null entry, not dropped.
          5 -> returnOrderLines = ReturnOrderLine.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          6 -> orderType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // OrderAmount has only currencyAmount and currencyUnit. Unlike Amount and Amount1, which
          // are used for charges, it has no totalCurrencyAmount.
          7 -> orderAmount = OrderAmount.obj().nullable().fromJson(reader, customScalarAdapters)
          8 -> isInfoPresentAtLineLevel = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // Named arguments bind each local to its model field, so the order of the locals above does
      // not affect which field gets which value.
      return Return_getOrderDetailsOperation.ReturnOrder(
        customerOrderId = customerOrderId,
        returnOrderId = returnOrderId,
        returnOrderDate = returnOrderDate,
        refundMode = refundMode,
        channelInfo = channelInfo,
        returnOrderLines = returnOrderLines,
        orderType = orderType,
        orderAmount = orderAmount,
        isInfoPresentAtLineLevel = isInfoPresentAtLineLevel
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Return_getOrderDetailsOperation.ReturnOrder
    ) {
      writer.name("customerOrderId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.customerOrderId)
      writer.name("returnOrderId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.returnOrderId)
      writer.name("returnOrderDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.returnOrderDate)
      writer.name("refundMode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.refundMode)
      writer.name("channelInfo")
      ChannelInfo.obj().nullable().toJson(writer, customScalarAdapters, value.channelInfo)
      writer.name("returnOrderLines")
      // Uses the same four-step chain as reading. A null element in value.returnOrderLines is
      // written as null inside the array.
      ReturnOrderLine.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.returnOrderLines)
      writer.name("orderType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.orderType)
      writer.name("orderAmount")
      OrderAmount.obj().nullable().toJson(writer, customScalarAdapters, value.orderAmount)
      writer.name("isInfoPresentAtLineLevel")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isInfoPresentAtLineLevel)
    }

    /**
     * Holds nine names for branches 0 to 8. For example, inserting a name before
     * "returnOrderLines" would shift it to index 6, which fromJson reads with
     * NullableStringAdapter, so the JSON array there would fail to read.
     */
    val RESPONSE_NAMES: List<String> = listOf("customerOrderId", "returnOrderId",
        "returnOrderDate", "refundMode", "channelInfo", "returnOrderLines", "orderType",
        "orderAmount", "isInfoPresentAtLineLevel")
  }

  /**
   * One-string wrapper. A null channelName gives a ChannelInfo whose channelName is null, while a
   * null channelInfo object gives null on the ReturnOrder itself.
   */
  object ChannelInfo : Adapter<Return_getOrderDetailsOperation.ChannelInfo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Return_getOrderDetailsOperation.ChannelInfo {
      var channelName: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> channelName = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      return Return_getOrderDetailsOperation.ChannelInfo(
        channelName = channelName
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Return_getOrderDetailsOperation.ChannelInfo
    ) {
      writer.name("channelName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.channelName)
    }

    val RESPONSE_NAMES: List<String> = listOf("channelName")
  }

  /**
   * Adapter for one line of a return order, and the widest object in the response. It has fifteen
   * fields: five lists of nested objects, three single nested objects, five strings and two
   * booleans.
   */
  object ReturnOrderLine : Adapter<Return_getOrderDetailsOperation.ReturnOrderLine> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Return_getOrderDetailsOperation.ReturnOrderLine {
      var itemCondition: Return_getOrderDetailsOperation.ItemCondition? = null
      var lineId: String? = null
      var returnReason: String? = null
      var purchaseOrderId: String? = null
      var isKeepIt: Boolean? = null
      // Each list starts as null, so a line without, for example, "refundStatuses" gets null, not
      // an empty list. Code that iterates must handle both.
      var refundStatuses: List<Return_getOrderDetailsOperation.RefundStatus?>? = null
      var itemDisplayStatuses: List<Return_getOrderDetailsOperation.ItemDisplayStatus?>? = null
      var item: Return_getOrderDetailsOperation.Item? = null
      var charges: List<Return_getOrderDetailsOperation.Charge?>? = null
      var chargeTotals: List<Return_getOrderDetailsOperation.ChargeTotal?>? = null
      var refundDate: String? = null
      var trackingInfo: List<Return_getOrderDetailsOperation.TrackingInfo?>? = null
      var isRefundNowButtonEligible: Boolean? = null
      var clientReasonCode: String? = null
      var eligibleQuantityForRefund: Return_getOrderDetailsOperation.EligibleQuantityForRefund? = null

      while (true) {
        // Branches 0 to 14 follow RESPONSE_NAMES at the end of this adapter; any index outside
        // that range ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> itemCondition = ItemCondition.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> lineId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> returnReason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> purchaseOrderId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> isKeepIt = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // Five branches in this when use the obj().nullable().list().nullable() chain:
          // refundStatuses, itemDisplayStatuses, charges, chargeTotals and trackingInfo. Each
          // keeps null elements in place.
          5 -> refundStatuses = RefundStatus.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          6 -> itemDisplayStatuses = ItemDisplayStatus.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          // item is a single nested object, not a list, so one line carries at most one Item.
          7 -> item = Item.obj().nullable().fromJson(reader, customScalarAdapters)
          8 -> charges = Charge.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          9 -> chargeTotals = ChargeTotal.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          // Like returnOrderDate, refundDate is stored unparsed as a string.
          10 -> refundDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> trackingInfo = TrackingInfo.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          // Passed through exactly as the response gives it; this adapter computes no eligibility.
          12 -> isRefundNowButtonEligible = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          13 -> clientReasonCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Has its own adapter even though its fields match Quantity and Quantity1. The model
          // types differ, so the three adapters cannot be swapped.
          14 -> eligibleQuantityForRefund = EligibleQuantityForRefund.obj().nullable().fromJson(reader,
              customScalarAdapters)

          else -> break
        }
      }

      // Built even when every field is null, for example from an empty JSON object {}.
      return Return_getOrderDetailsOperation.ReturnOrderLine(
        itemCondition = itemCondition,
        lineId = lineId,
        returnReason = returnReason,
        purchaseOrderId = purchaseOrderId,
        isKeepIt = isKeepIt,
        refundStatuses = refundStatuses,
        itemDisplayStatuses = itemDisplayStatuses,
        item = item,
        charges = charges,
        chargeTotals = chargeTotals,
        refundDate = refundDate,
        trackingInfo = trackingInfo,
        isRefundNowButtonEligible = isRefundNowButtonEligible,
        clientReasonCode = clientReasonCode,
        eligibleQuantityForRefund = eligibleQuantityForRefund
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Return_getOrderDetailsOperation.ReturnOrderLine
    ) {
      writer.name("itemCondition")
      // nullable() writes null for a missing condition; otherwise ItemCondition.toJson writes its
      // key and value fields.
      ItemCondition.obj().nullable().toJson(writer, customScalarAdapters,
          value.itemCondition)
      writer.name("lineId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lineId)
      writer.name("returnReason")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.returnReason)
      writer.name("purchaseOrderId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.purchaseOrderId)
      writer.name("isKeepIt")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isKeepIt)
      writer.name("refundStatuses")
      RefundStatus.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.refundStatuses)
      writer.name("itemDisplayStatuses")
      ItemDisplayStatus.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.itemDisplayStatuses)
      // The name must be written before the value, because JsonWriter attaches the next value to
      // the last name given.
      writer.name("item")
      Item.obj().nullable().toJson(writer, customScalarAdapters, value.item)
      writer.name("charges")
      Charge.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.charges)
      writer.name("chargeTotals")
      ChargeTotal.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.chargeTotals)
      writer.name("refundDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.refundDate)
      writer.name("trackingInfo")
      // trackingInfo is a list even though its name is singular; it is written as a JSON array, or
      // null.
      TrackingInfo.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.trackingInfo)
      writer.name("isRefundNowButtonEligible")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isRefundNowButtonEligible)
      writer.name("clientReasonCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.clientReasonCode)
      writer.name("eligibleQuantityForRefund")
      EligibleQuantityForRefund.obj().nullable().toJson(writer, customScalarAdapters,
          value.eligibleQuantityForRefund)
    }

    /**
     * Holds fifteen names for branches 0 to 14. Any change here must be mirrored in the when
     * branches and in the order toJson writes keys, if output order matters to a consumer.
     */
    val RESPONSE_NAMES: List<String> = listOf("itemCondition", "lineId", "returnReason",
        "purchaseOrderId", "isKeepIt", "refundStatuses", "itemDisplayStatuses", "item", "charges",
        "chargeTotals", "refundDate", "trackingInfo", "isRefundNowButtonEligible",
        "clientReasonCode", "eligibleQuantityForRefund")
  }

  /**
   * Reads a pair of strings, key and value. The local named value in fromJson has nothing to do
   * with the toJson parameter of the same name.
   */
  object ItemCondition : Adapter<Return_getOrderDetailsOperation.ItemCondition> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Return_getOrderDetailsOperation.ItemCondition {
      var key: String? = null
      var value: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Assigns the local variable value, which shadows nothing because fromJson has no
          // parameter called value.
          1 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      return Return_getOrderDetailsOperation.ItemCondition(
        key = key,
        value = value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Return_getOrderDetailsOperation.ItemCondition
    ) {
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("value")
      // value.value reads the value field of the ItemCondition parameter, not the parameter
      // itself.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }

    val RESPONSE_NAMES: List<String> = listOf("key", "value")
  }

  /**
   * Pairs a status string with a quantity. The quantity is read by the Quantity adapter, not
   * Quantity1, because the model type differs.
   */
  object RefundStatus : Adapter<Return_getOrderDetailsOperation.RefundStatus> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Return_getOrderDetailsOperation.RefundStatus {
      var refundStatus: String? = null
      var quantity: Return_getOrderDetailsOperation.Quantity? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> refundStatus = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // quantity is null both when the key is absent and when it is JSON null.
          1 -> quantity = Quantity.obj().nullable().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      return Return_getOrderDetailsOperation.RefundStatus(
        refundStatus = refundStatus,
        quantity = quantity
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Return_getOrderDetailsOperation.RefundStatus
    ) {
      writer.name("refundStatus")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.refundStatus)
      writer.name("quantity")
      Quantity.obj().nullable().toJson(writer, customScalarAdapters, value.quantity)
    }

    val RESPONSE_NAMES: List<String> = listOf("refundStatus", "quantity")
  }

  /**
   * Stores measurementValue as a string; any numeric reading of it must happen outside these
   * adapters.
   */
  object Quantity : Adapter<Return_getOrderDetailsOperation.Quantity> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Return_getOrderDetailsOperation.Quantity {
      var unitOfMeasure: String? = null
      var measurementValue: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> unitOfMeasure = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> measurementValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      return Return_getOrderDetailsOperation.Quantity(
        unitOfMeasure = unitOfMeasure,
        measurementValue = measurementValue
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Return_getOrderDetailsOperation.Quantity
    ) {
      writer.name("unitOfMeasure")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.unitOfMeasure)
      writer.name("measurementValue")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.measurementValue)
    }

    val RESPONSE_NAMES: List<String> = listOf("unitOfMeasure", "measurementValue")
  }

  /**
   * Adapter for a display status entry. Its quantity uses Quantity1, a separate type with the same
   * two fields as Quantity.
   */
  object ItemDisplayStatus : Adapter<Return_getOrderDetailsOperation.ItemDisplayStatus> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Return_getOrderDetailsOperation.ItemDisplayStatus {
      var itemDisplayStatus: String? = null
      var quantity: Return_getOrderDetailsOperation.Quantity1? = null
      var currentTrackingStatusTime: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> itemDisplayStatus = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> quantity = Quantity1.obj().nullable().fromJson(reader, customScalarAdapters)
          // The tracking time stays a raw string and is not parsed here.
          2 -> currentTrackingStatusTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      return Return_getOrderDetailsOperation.ItemDisplayStatus(
        itemDisplayStatus = itemDisplayStatus,
        quantity = quantity,
        currentTrackingStatusTime = currentTrackingStatusTime
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Return_getOrderDetailsOperation.ItemDisplayStatus
    ) {
      writer.name("itemDisplayStatus")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.itemDisplayStatus)
      writer.name("quantity")
      Quantity1.obj().nullable().toJson(writer, customScalarAdapters, value.quantity)
      writer.name("currentTrackingStatusTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.currentTrackingStatusTime)
    }

    val RESPONSE_NAMES: List<String> = listOf("itemDisplayStatus", "quantity",
        "currentTrackingStatusTime")
  }

  /**
   * Has the same fields and logic as Quantity but is bound to Quantity1, so a change made to one
   * adapter must be repeated by hand in the other.
   */
  object Quantity1 : Adapter<Return_getOrderDetailsOperation.Quantity1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Return_getOrderDetailsOperation.Quantity1 {
      var unitOfMeasure: String? = null
      var measurementValue: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> unitOfMeasure = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> measurementValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      return Return_getOrderDetailsOperation.Quantity1(
        unitOfMeasure = unitOfMeasure,
        measurementValue = measurementValue
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Return_getOrderDetailsOperation.Quantity1
    ) {
      writer.name("unitOfMeasure")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.unitOfMeasure)
      writer.name("measurementValue")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.measurementValue)
    }

    val RESPONSE_NAMES: List<String> = listOf("unitOfMeasure", "measurementValue")
  }

  /**
   * Reads three strings. imageURL is passed through as text and is neither parsed nor checked.
   */
  object Item : Adapter<Return_getOrderDetailsOperation.Item> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Return_getOrderDetailsOperation.Item {
      var id: String? = null
      var productName: String? = null
      var imageURL: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> productName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> imageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      return Return_getOrderDetailsOperation.Item(
        id = id,
        productName = productName,
        imageURL = imageURL
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Return_getOrderDetailsOperation.Item
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("productName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.productName)
      writer.name("imageURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageURL)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "productName", "imageURL")
  }

  /**
   * Reads a charge name plus an Amount. ChargeTotal has the same shape but uses Amount1.
   */
  object Charge : Adapter<Return_getOrderDetailsOperation.Charge> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Return_getOrderDetailsOperation.Charge {
      var name: String? = null
      var amount: Return_getOrderDetailsOperation.Amount? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> amount = Amount.obj().nullable().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      return Return_getOrderDetailsOperation.Charge(
        name = name,
        amount = amount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Return_getOrderDetailsOperation.Charge
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("amount")
      Amount.obj().nullable().toJson(writer, customScalarAdapters, value.amount)
    }

    val RESPONSE_NAMES: List<String> = listOf("name", "amount")
  }

  object Amount : Adapter<Return_getOrderDetailsOperation.Amount> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Return_getOrderDetailsOperation.Amount {
      // Amounts are read as Double, so a value such as 19.99 is held as the nearest binary double,
      // not as an exact decimal.
      var currencyAmount: Double? = null
      var currencyUnit: String? = null
      var totalCurrencyAmount: Double? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> currencyAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> currencyUnit = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // totalCurrencyAmount is read separately; this code never derives it from
          // currencyAmount.
          2 -> totalCurrencyAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // Builds the model even if only currencyUnit is present, leaving both amounts null.
      return Return_getOrderDetailsOperation.Amount(
        currencyAmount = currencyAmount,
        currencyUnit = currencyUnit,
        totalCurrencyAmount = totalCurrencyAmount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Return_getOrderDetailsOperation.Amount
    ) {
      writer.name("currencyAmount")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.currencyAmount)
      writer.name("currencyUnit")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.currencyUnit)
      writer.name("totalCurrencyAmount")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.totalCurrencyAmount)
    }

    val RESPONSE_NAMES: List<String> = listOf("currencyAmount", "currencyUnit",
        "totalCurrencyAmount")
  }

  /**
   * Same two-field shape as Charge but bound to ChargeTotal and Amount1; the model types do not
   * mix.
   */
  object ChargeTotal : Adapter<Return_getOrderDetailsOperation.ChargeTotal> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Return_getOrderDetailsOperation.ChargeTotal {
      var name: String? = null
      var amount: Return_getOrderDetailsOperation.Amount1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> amount = Amount1.obj().nullable().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      return Return_getOrderDetailsOperation.ChargeTotal(
        name = name,
        amount = amount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Return_getOrderDetailsOperation.ChargeTotal
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("amount")
      Amount1.obj().nullable().toJson(writer, customScalarAdapters, value.amount)
    }

    val RESPONSE_NAMES: List<String> = listOf("name", "amount")
  }

  /**
   * Same three fields and logic as Amount, bound to Amount1; edits to one adapter are not picked
   * up by the other.
   */
  object Amount1 : Adapter<Return_getOrderDetailsOperation.Amount1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Return_getOrderDetailsOperation.Amount1 {
      var currencyAmount: Double? = null
      var currencyUnit: String? = null
      var totalCurrencyAmount: Double? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> currencyAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> currencyUnit = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> totalCurrencyAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      return Return_getOrderDetailsOperation.Amount1(
        currencyAmount = currencyAmount,
        currencyUnit = currencyUnit,
        totalCurrencyAmount = totalCurrencyAmount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Return_getOrderDetailsOperation.Amount1
    ) {
      writer.name("currencyAmount")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.currencyAmount)
      writer.name("currencyUnit")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.currencyUnit)
      writer.name("totalCurrencyAmount")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.totalCurrencyAmount)
    }

    val RESPONSE_NAMES: List<String> = listOf("currencyAmount", "currencyUnit",
        "totalCurrencyAmount")
  }

  /**
   * Reads a tracking number and URL, both kept as plain strings; trackingURL is not parsed.
   */
  object TrackingInfo : Adapter<Return_getOrderDetailsOperation.TrackingInfo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Return_getOrderDetailsOperation.TrackingInfo {
      var trackingNo: String? = null
      var trackingURL: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> trackingNo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> trackingURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      return Return_getOrderDetailsOperation.TrackingInfo(
        trackingNo = trackingNo,
        trackingURL = trackingURL
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Return_getOrderDetailsOperation.TrackingInfo
    ) {
      writer.name("trackingNo")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.trackingNo)
      writer.name("trackingURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.trackingURL)
    }

    val RESPONSE_NAMES: List<String> = listOf("trackingNo", "trackingURL")
  }

  /**
   * Reads a unit and a string measurement value, with the same layout as Quantity and Quantity1.
   */
  object EligibleQuantityForRefund : Adapter<Return_getOrderDetailsOperation.EligibleQuantityForRefund> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Return_getOrderDetailsOperation.EligibleQuantityForRefund {
      var unitOfMeasure: String? = null
      var measurementValue: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> unitOfMeasure = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> measurementValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      return Return_getOrderDetailsOperation.EligibleQuantityForRefund(
        unitOfMeasure = unitOfMeasure,
        measurementValue = measurementValue
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Return_getOrderDetailsOperation.EligibleQuantityForRefund
    ) {
      writer.name("unitOfMeasure")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.unitOfMeasure)
      writer.name("measurementValue")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.measurementValue)
    }

    val RESPONSE_NAMES: List<String> = listOf("unitOfMeasure", "measurementValue")
  }

  /**
   * Reads the order-level amount: a Double and a currency string, with no total field.
   */
  object OrderAmount : Adapter<Return_getOrderDetailsOperation.OrderAmount> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Return_getOrderDetailsOperation.OrderAmount {
      var currencyAmount: Double? = null
      var currencyUnit: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> currencyAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> currencyUnit = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      return Return_getOrderDetailsOperation.OrderAmount(
        currencyAmount = currencyAmount,
        currencyUnit = currencyUnit
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Return_getOrderDetailsOperation.OrderAmount
    ) {
      writer.name("currencyAmount")
      // A null currencyAmount is written as JSON null, not 0.
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.currencyAmount)
      writer.name("currencyUnit")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.currencyUnit)
    }

    val RESPONSE_NAMES: List<String> = listOf("currencyAmount", "currencyUnit")
  }
}
