/*
 * Converts Fitment to and from a JSON object with keys partTypeIDs and result. It delegates the
 * list to a List<String> adapter and the result to whatever adapter Moshi supplies for
 * FitmentResult. Both properties have defaults, so fromJson clears bit 0 or 1 of mask0 as each is
 * read. It uses the synthetic default constructor when either is missing.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FitmentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Fitment>() {
  private val options: JsonReader.Options = JsonReader.Options
      .of("partTypeIDs", "result")

  private val partTypeIDsAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "partTypeIDs")

  private val resultAdapter: JsonAdapter<FitmentResult?> = moshi.adapter(FitmentResult::class.java,
      emptySet(), "result")

  @Volatile
  private var constructorRef: Constructor<Fitment>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Fitment").append(')')
  }

  override fun fromJson(reader: JsonReader): Fitment {
    var partTypeIDs: List<String>? = null
    var result: FitmentResult? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          partTypeIDs = partTypeIDsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          result = resultAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown keys are skipped with their values; a repeated known key overwrites the
          // earlier value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys present clears bits 0 and 1 of -1, giving 0xfffffffc; {"result":null} clears only
    // bit 1, so partTypeIDs gets its default through the reflective path.
    return if (mask0 == 0xfffffffc.toInt()) {
      Fitment(
        partTypeIDs = partTypeIDs,
        result = result
      )
    } else {
      // Absent properties go through the synthetic constructor that applies the defaults.
      val localConstructor = this.constructorRef ?:
          Fitment::class.java.getDeclaredConstructor(List::class.java, FitmentResult::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // No required-property check is needed here since every parameter has a default.
      localConstructor.newInstance(partTypeIDs, result, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Fitment?): Unit = with(writer) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    beginObject()
    name("partTypeIDs")
    partTypeIDsAdapter.toJson(writer, value_.partTypeIDs)
    name("result")
    resultAdapter.toJson(writer, value_.result)
    endObject()
  }
}
