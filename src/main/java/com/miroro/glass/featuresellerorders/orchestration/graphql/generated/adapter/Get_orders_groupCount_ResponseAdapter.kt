/*
 * Converts the get_orders_groupCount response between JSON and a four-level Kotlin model. Data
 * holds get_orders_getAllOrders, which holds aggregateInfo, which holds orderGroupCount with four
 * integer counts. Each nested object is read by handing the reader to the next adapter wrapped in
 * obj().nullable(), so a JSON null at any level becomes a Kotlin null and stops the descent there.
 * Writing walks the same chain downward and always emits every key, using null for values that are
 * absent.
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_groupCount

object Get_orders_groupCount_ResponseAdapter {
  object Data : Adapter<Get_orders_groupCount.Data> {
    /**
     * The response key is get_orders_getAllOrders rather than the operation's own name, and it
     * must match the JSON exactly or the field stays null.
     */
    val RESPONSE_NAMES: List<String> = listOf("get_orders_getAllOrders")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Get_orders_groupCount.Data {
      var get_orders_getAllOrders: Get_orders_groupCount.Get_orders_getAllOrders? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() consumes the braces of the nested object, and nullable() turns a JSON null into
          // a Kotlin null before Get_orders_getAllOrders ever sees it.
          0 -> get_orders_getAllOrders =
              Get_orders_getAllOrders.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Get_orders_groupCount.Data(
        get_orders_getAllOrders = get_orders_getAllOrders
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Get_orders_groupCount.Data,
    ) {
      writer.name("get_orders_getAllOrders")
      Get_orders_getAllOrders.obj().nullable().toJson(writer,
          customScalarAdapters, value.get_orders_getAllOrders)
    }
  }

  object Get_orders_getAllOrders : Adapter<Get_orders_groupCount.Get_orders_getAllOrders> {
    val RESPONSE_NAMES: List<String> = listOf("aggregateInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Get_orders_groupCount.Get_orders_getAllOrders {
      var aggregateInfo: Get_orders_groupCount.AggregateInfo? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing aggregateInfo key and an explicit null both end with aggregateInfo = null,
          // so the model cannot tell them apart.
          0 -> aggregateInfo = AggregateInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Get_orders_groupCount.Get_orders_getAllOrders(
        aggregateInfo = aggregateInfo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Get_orders_groupCount.Get_orders_getAllOrders,
    ) {
      writer.name("aggregateInfo")
      AggregateInfo.obj().nullable().toJson(writer,
          customScalarAdapters, value.aggregateInfo)
    }
  }

  object AggregateInfo : Adapter<Get_orders_groupCount.AggregateInfo> {
    val RESPONSE_NAMES: List<String> = listOf("orderGroupCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Get_orders_groupCount.AggregateInfo {
      var orderGroupCount: Get_orders_groupCount.OrderGroupCount? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> orderGroupCount = OrderGroupCount.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Get_orders_groupCount.AggregateInfo(
        orderGroupCount = orderGroupCount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Get_orders_groupCount.AggregateInfo,
    ) {
      writer.name("orderGroupCount")
      OrderGroupCount.obj().nullable().toJson(writer,
          customScalarAdapters, value.orderGroupCount)
    }
  }

  object OrderGroupCount : Adapter<Get_orders_groupCount.OrderGroupCount> {
    /**
     * The keys are capitalized and matched exactly, so a lower-case "shipped" would not match.
     * Their positions give the indices 0 to 3 used by the branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("Unshipped", "Shipped", "All", "Canceled")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Get_orders_groupCount.OrderGroupCount {
      // Each count starts as null, so a count the server omits stays null rather than becoming 0.
      var unshipped: Int? = null
      var shipped: Int? = null
      var all: Int? = null
      var canceled: Int? = null
      while(true) {
        // For example, {"Shipped": 3, "All": 5} sets shipped = 3 and all = 5 and leaves unshipped
        // and canceled null. The keys may arrive in any order because each one is dispatched by
        // its index.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> unshipped = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> shipped = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> all = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> canceled = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Get_orders_groupCount.OrderGroupCount(
        unshipped = unshipped,
        shipped = shipped,
        all = all,
        canceled = canceled
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Get_orders_groupCount.OrderGroupCount,
    ) {
      // The keys are written in the same order and spelling as RESPONSE_NAMES, so fromJson can
      // read the output back. A null count is written as JSON null.
      writer.name("Unshipped")
      NullableIntAdapter.toJson(writer, customScalarAdapters,
          value.unshipped)
      writer.name("Shipped")
      NullableIntAdapter.toJson(writer, customScalarAdapters,
          value.shipped)
      writer.name("All")
      NullableIntAdapter.toJson(writer, customScalarAdapters,
          value.all)
      writer.name("Canceled")
      NullableIntAdapter.toJson(writer, customScalarAdapters,
          value.canceled)
    }
  }
}
