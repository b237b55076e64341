/*
 * Reads and writes PriceDetails.CheckoutAffirmDetails as a JSON object with one required
 * "affirmMessage" field, handing the nested value to the AffirmMessage adapter that Moshi
 * supplies. fromJson keeps the last value it sees for that field and builds the object only after
 * endObject, so a missing or null field fails instead of producing a partial result.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.io.IOException

class PriceDetails_CheckoutAffirmDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PriceDetails.CheckoutAffirmDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of("affirmMessage")

  private val affirmMessageAdapter: JsonAdapter<AffirmMessage> =
      moshi.adapter<AffirmMessage>(AffirmMessage::class.java, emptySet(), "affirmMessage")

  override fun toString(): String = "GeneratedJsonAdapter(PriceDetails.CheckoutAffirmDetails)"

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): PriceDetails.CheckoutAffirmDetails {
    var affirmMessage: AffirmMessage? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 is the position of "affirmMessage" in options. An explicit JSON null is rejected
        // here rather than stored, so a null value and an absent key raise different errors.
        0 -> affirmMessage = affirmMessageAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("affirmMessage", "affirmMessage", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PriceDetails.CheckoutAffirmDetails(affirmMessage ?: throw
        Util.missingProperty("affirmMessage", "affirmMessage", reader))
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: PriceDetails.CheckoutAffirmDetails?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("affirmMessage")
    affirmMessageAdapter.toJson(writer, value.affirmMessage)
    writer.endObject()
  }
}
