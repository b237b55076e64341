/*
 * Reads and writes SellerHomeSalesGraphResponse as a JSON object whose graphValues key is
 * mandatory. The property has no default to fill in, so fromJson needs no mask or reflective
 * constructor. Instead it fails on a missing or null value.
 */
package com.miroro.glass.seller.home.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SellerHomeSalesGraphResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SellerHomeSalesGraphResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("graphValues")
  private val graphValuesAdapter: JsonAdapter<HomePageGraphValues> = moshi.adapter(HomePageGraphValues::class.java, emptySet(),
      "graphValues")

  override fun fromJson(reader: JsonReader): SellerHomeSalesGraphResponse {
    reader.beginObject()
    var graphValues: HomePageGraphValues? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once rather than being stored; if the key repeats, the
        // last value wins.
        0 -> graphValues = graphValuesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("graphValues", "graphValues",
            reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SellerHomeSalesGraphResponse(
        graphValues = graphValues ?: throw Util.missingProperty("graphValues", "graphValues", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SellerHomeSalesGraphResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("graphValues")
    graphValuesAdapter.toJson(writer, value_.graphValues)
    writer.endObject()
  }

  override fun toString(): String {
    return buildString(50) { append("GeneratedJsonAdapter(SellerHomeSalesGraphResponse)") }
  }
}
