/*
 * Converts ShipByDateRangeEnum to and from its JSON string form, writing rawValue out and reading
 * text back through safeValueOf.
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.ShipByDateRangeEnum

object ShipByDateRangeEnum_ResponseAdapter : Adapter<ShipByDateRangeEnum> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShipByDateRangeEnum {
    // The !! makes a JSON null throw NullPointerException before safeValueOf is reached.
    val rawValue = reader.nextString()!!
    return ShipByDateRangeEnum.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ShipByDateRangeEnum
  ) {
    writer.value(value.rawValue)
  }
}
