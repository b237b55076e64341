/*
 * Converts EligibleCarePlan to and from JSON objects with keys offerId and usItemId through one
 * String adapter. Neither property has a default, so no mask or reflective constructor is used.
 * Reading throws on an explicit null for either key and, once the object ends, on any key that
 * never appeared.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EligibleCarePlanJsonAdapter(moshi: Moshi) : JsonAdapter<EligibleCarePlan>() {
  private val options: JsonReader.Options = JsonReader.Options.of("offerId", "usItemId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "offerId")

  public override fun fromJson(reader: JsonReader): EligibleCarePlan {
    var offerId0: String? = null
    var usItemId0: String? = null
    // Unknown keys are skipped, and a repeated key replaces its earlier value.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          offerId0 = stringAdapter.fromJson(reader)
          if (offerId0 == null) {
            throw Util.unexpectedNull("offerId", "offerId", reader)
          }
        }
        1 -> {
          usItemId0 = stringAdapter.fromJson(reader)
          if (usItemId0 == null) {
            throw Util.unexpectedNull("usItemId", "usItemId", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are only detected here, after endObject, so the whole object is consumed before
    // the error is thrown.
    return EligibleCarePlan(
        offerId = offerId0 ?: throw Util.missingProperty("offerId", "offerId", reader),
        usItemId = usItemId0 ?: throw Util.missingProperty("usItemId", "usItemId", reader)
    )
  }

  /**
   * Both keys are always written; a null value_ is refused unless the adapter is wrapped with
   * nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: EligibleCarePlan?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("offerId")
    stringAdapter.toJson(writer, value_.offerId)
    writer.name("usItemId")
    stringAdapter.toJson(writer, value_.usItemId)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("EligibleCarePlan").append(')')
  }
}
