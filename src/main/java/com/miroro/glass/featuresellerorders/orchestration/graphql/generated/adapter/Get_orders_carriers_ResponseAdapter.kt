/*
 * Converts the get_orders_carriers response between JSON and its Kotlin model, using one nested
 * adapter per object level. Data reads the top field and hands its object to Get_orders_carriers,
 * which reads the carriers array and passes each element to Carrier for its name and code strings.
 * Every level starts its fields as null, fills whichever keys appear in a selectName loop, and
 * writes the fields back in RESPONSE_NAMES order. Every level is nullable, so a null or missing
 * object, list, element or string comes through as null instead of failing.
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object Get_orders_carriers_ResponseAdapter {
  object Data : Adapter<com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_carriers.Data> {
    /**
     * The position of each name in this list is the index selectName returns, so it must match the
     * branches of the when in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("get_orders_carriers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_carriers.Data {
      var get_orders_carriers: com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_carriers.Get_orders_carriers_2? = null
      while(true) {
        // Each pass consumes one matching field, and any result other than 0 ends the loop. A key
        // that never appears leaves the variable null, and if a key appears twice the later value
        // wins.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> get_orders_carriers =
              Get_orders_carriers.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_carriers.Data(
        get_orders_carriers = get_orders_carriers
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_carriers.Data,
    ) {
      // No beginObject call is made here, so the writer must already be inside the enclosing
      // object. The nested value gets its own braces from obj().
      writer.name("get_orders_carriers")
      Get_orders_carriers.obj().nullable().toJson(writer,
          customScalarAdapters, value.get_orders_carriers)
    }
  }

  object Get_orders_carriers : Adapter<com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_carriers.Get_orders_carriers_2> {
    val RESPONSE_NAMES: List<String> = listOf("carriers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_carriers.Get_orders_carriers_2 {
      var carriers: List<com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_carriers.Carrier?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The chain reads from the outside in as a nullable list of nullable Carrier objects.
          // For example, {"carriers": [{"name": "A", "code": "B"}, null]} yields a two-element
          // list holding Carrier(name = "A", code = "B") and null, while "carriers": null yields a
          // null list.
          0 -> carriers = Carrier.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_carriers.Get_orders_carriers_2(
        carriers = carriers
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_carriers.Get_orders_carriers_2,
    ) {
      writer.name("carriers")
      Carrier.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.carriers)
    }
  }

  object Carrier : Adapter<com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_carriers.Carrier> {
    /**
     * The order fixes the indices: 0 is name and 1 is code.
     */
    val RESPONSE_NAMES: List<String> = listOf("name", "code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_carriers.Carrier {
      var name: String? = null
      var code: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = NullableStringAdapter
            .fromJson(reader, customScalarAdapters)
          1 -> code = NullableStringAdapter
            .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_carriers.Carrier(
        name = name,
        code = code
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Get_orders_carriers.Carrier,
    ) {
      // Both keys are always written, with JSON null for a null property, so an output object
      // never lacks a field.
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.name)
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.code)
    }
  }
}
