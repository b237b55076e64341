/*
 * Reads and writes PubKeyCredParam as a JSON object with type and alg keys. Both properties are
 * nullable and have no defaults, so there is no mask or reflective constructor. A missing or null
 * key simply yields null, and unknown keys are skipped.
 */
package com.miroro.glass.auth.domain.passkey

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import text.StringFormat

class PubKeyCredParamJsonAdapter(moshi: Moshi) : JsonAdapter<PubKeyCredParam>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "alg")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "type")

  /**
   * The boxed Int type makes this adapter nullable, which lets alg accept a JSON null.
   */
  private val integerAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "alg")

  override fun fromJson(reader: JsonReader): PubKeyCredParam {
    var localType: String? = null
    var localAlg: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> localType = stringAdapter.fromJson(reader)
        1 -> localAlg = integerAdapter.fromJson(reader)
        else -> {
        }
      }
    }
    reader.endObject()
    return PubKeyCredParam(
        type = localType,
        alg = localAlg
    )
  }

  /**
   * Both names are written each time, even when their values are null.
   */
  override fun toJson(writer: JsonWriter, value: PubKeyCredParam?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("alg")
    integerAdapter.toJson(writer, value.alg)
    writer.endObject()
  }

  override fun toString(): String = StringFormat.build(37, "GeneratedJsonAdapter(PubKeyCredParam)")
}
