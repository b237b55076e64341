/*
 * Reads and writes SellerCallbackValueResponse as a JSON object with a single value key, ignoring
 * any other keys. fromJson records in a one-bit mask whether value appeared. When it did not,
 * fromJson builds the object through a cached reflective constructor that fills in defaults.
 */
package com.miroro.glass.seller.home.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SellerCallbackValueResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SellerCallbackValueResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value")
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "value")

  @Volatile
  private var constructor: Constructor<SellerCallbackValueResponse>? = null

  override fun fromJson(reader: JsonReader): SellerCallbackValueResponse {
    reader.beginObject()
    var value: String? = null
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          value = stringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2 means bit 0 was cleared, so value was present. The declared default is null, so both
    // branches give the same result when the key is missing; the fallback only adds the reflective
    // call.
    return if (mask == -2) {
      SellerCallbackValueResponse(value)
    } else {
      val localConstructor: Constructor<SellerCallbackValueResponse>? = this.constructor
      // The parameters are the property, then the int mask and Moshi's marker, matching the Kotlin
      // constructor that applies defaults for the set bits.
      val localConstructor1 = localConstructor ?: SellerCallbackValueResponse::class.java.getDeclaredConstructor(
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructor = it }
      localConstructor1.newInstance(value, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: SellerCallbackValueResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  override fun toString(): String {
    return buildString(49) { append("GeneratedJsonAdapter(SellerCallbackValueResponse)") }
  }
}
