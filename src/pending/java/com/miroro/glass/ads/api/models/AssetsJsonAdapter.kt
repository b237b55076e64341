package com.miroro.glass.ads.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * All fields are nullable strings whose default is null, so an absent key and a JSON null give
 * the same result and the primary constructor serves both.
 */
class AssetsJsonAdapter(moshi: Moshi) : JsonAdapter<Assets>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("headline", "subhead", "image", "logoImage", "cta")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "headline")

  override fun fromJson(reader: JsonReader): Assets {
    var headline: String? = null
    var subhead: String? = null
    var image: String? = null
    var logoImage: String? = null
    var cta: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> headline = stringAdapter.fromJson(reader)
        1 -> subhead = stringAdapter.fromJson(reader)
        2 -> image = stringAdapter.fromJson(reader)
        3 -> logoImage = stringAdapter.fromJson(reader)
        4 -> cta = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Assets(
        headline = headline,
        subhead = subhead,
        image = image,
        logoImage = logoImage,
        cta = cta
    )
  }

  override fun toJson(writer: JsonWriter, value: Assets?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("headline")
    stringAdapter.toJson(writer, value.headline)
    writer.name("subhead")
    stringAdapter.toJson(writer, value.subhead)
    writer.name("image")
    stringAdapter.toJson(writer, value.image)
    writer.name("logoImage")
    stringAdapter.toJson(writer, value.logoImage)
    writer.name("cta")
    stringAdapter.toJson(writer, value.cta)
    writer.endObject()
  }

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Assets").append(')') }
}
