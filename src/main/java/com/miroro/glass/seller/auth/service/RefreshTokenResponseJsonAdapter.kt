/*
 * Converts a RefreshTokenResponse to and from a JSON object with the three string keys auth,
 * signature and refreshAuthKey, each of which must be present and non-null. fromJson matches keys
 * through options, reads every value with one shared string adapter and builds the object only
 * after the whole JSON object is consumed; toJson writes the three keys in a fixed order.
 */
package com.miroro.glass.seller.auth.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class RefreshTokenResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RefreshTokenResponse>() {
  /**
   * selectName returns the position of a key in this list, so the order here must match the 0, 1
   * and 2 branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("auth", "signature",
      "refreshAuthKey")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "auth")

  public override fun fromJson(reader: JsonReader): RefreshTokenResponse {
    reader.beginObject()
    var auth: String? = null
    var signature: String? = null
    var refreshAuthKey: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key given as JSON null fails at once with unexpectedNull rather than being treated as
        // absent.
        0 -> auth = stringAdapter.fromJson(reader) ?: throw unexpectedNull("auth", "auth", reader)
        1 -> signature = stringAdapter.fromJson(reader) ?: throw unexpectedNull("signature",
            "signature", reader)
        2 -> refreshAuthKey = stringAdapter.fromJson(reader) ?: throw unexpectedNull("refreshAuthKey",
            "refreshAuthKey", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are reported only here, after endObject; for {"auth":"a","signature":"s"} the
    // object is read fully and then refreshAuthKey fails with missingProperty.
    return RefreshTokenResponse(
        auth = auth ?: throw missingProperty("auth", "auth", reader),
        signature = signature ?: throw missingProperty("signature", "signature", reader),
        refreshAuthKey = refreshAuthKey ?: throw missingProperty("refreshAuthKey", "refreshAuthKey",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RefreshTokenResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("auth")
    stringAdapter.toJson(writer, value_.auth)
    writer.name("signature")
    stringAdapter.toJson(writer, value_.signature)
    writer.name("refreshAuthKey")
    stringAdapter.toJson(writer, value_.refreshAuthKey)
    writer.endObject()
  }

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("RefreshTokenResponse").append(')') }
}
