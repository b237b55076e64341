/*
 * Converts ShoppableListData to and from a JSON object with a single isVariantsPresent key, using
 * Moshi. fromJson reads keys in any order, records in a bitmask whether the key appeared, then
 * builds the object either directly or through Kotlin's defaults constructor so an absent key
 * falls back to the class default. The reflected constructor is cached in a field shared across
 * calls, and toJson always writes the key.
 */
package com.miroro.glass.tempo.shared.model.support.product

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ShoppableListDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShoppableListData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isVariantsPresent")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isVariantsPresent")

  @Volatile
  private var constructorRef: Constructor<ShoppableListData>? = null

  public override fun fromJson(reader: JsonReader): ShoppableListData {
    var isVariantsPresent: Boolean? = false
    // Each set bit of mask0 marks a constructor parameter not yet read; starting at -1 marks all
    // as missing, and bit 0 is cleared once isVariantsPresent is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isVariantsPresent = booleanAdapter.fromJson(reader)
          if (isVariantsPresent == null) {
            throw Util.unexpectedNull("isVariantsPresent", "isVariantsPresent", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"isVariantsPresent":true} leaves mask0 at -2 (0xfffffffe) and takes the direct
    // call, while {} leaves it at -1, so the reflective call passes bit 0 set and the placeholder
    // false is replaced by the default.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ShoppableListData(

          isVariantsPresent!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ShoppableListData> =
          this.constructorRef ?:
      ShoppableListData::class.java.getDeclaredConstructor(
          Boolean::class.java,
          Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          isVariantsPresent,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ShoppableListData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isVariantsPresent")
    booleanAdapter.toJson(writer, value_.isVariantsPresent)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ShoppableListData").append(')') }
}
