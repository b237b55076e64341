/*
 * Converts ValidateOtpRequest to and from JSON with Moshi, using one adapter per property type
 * taken from the Moshi instance. passcode and identityPayload are required. A JSON null for either
 * fails as soon as it is read, and an absent key fails after the object closes. phoneNumber and
 * meta accept both absence and null, and unknown keys are skipped.
 */
package com.miroro.glass.auth.service.wire

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import text.StringFormat

class ValidateOtpRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ValidateOtpRequest>() {

  val options =
      JsonReader.Options.of("passcode", "phoneNumber", "identityPayload", "meta")

  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "passcode")

  val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "phoneNumber")

  /**
   * This adapter is typed as non-null IdentityPayload, yet fromJson still checks what it decodes
   * and rejects a JSON null.
   */
  val nullableIdentityPayloadAdapter: JsonAdapter<IdentityPayload> =
      moshi.adapter(IdentityPayload::class.java, emptySet(), "identityPayload")

  val nullableMetaDataAdapter: JsonAdapter<MetaData?> =
      moshi.adapter(MetaData::class.java, emptySet(), "meta")

  override fun toString(): String = StringFormat.build(40, "GeneratedJsonAdapter(ValidateOtpRequest)")

  override fun fromJson(reader: JsonReader): ValidateOtpRequest {
    var passcode: String? = null
    var phoneNumber: String? = null
    var identityPayload: IdentityPayload? = null
    var meta: MetaData? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // The name must be skipped separately because selectName leaves an unmatched name
          // unconsumed.
          reader.skipName()
          reader.skipValue()
        }

        // An explicit "passcode": null fails here with an unexpected-null error. That is distinct
        // from the missing-property error raised after endObject.
        0 -> {
          passcode = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("passcode", "passcode", reader)
        }

        1 -> phoneNumber = nullableStringAdapter.fromJson(reader)

        2 -> {
          identityPayload = nullableIdentityPayloadAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("identityPayload", "identityPayload", reader)
        }

        3 -> meta = nullableMetaDataAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // passcode is checked first, so an object lacking both required keys reports passcode as the
    // missing one.
    return when {
      passcode == null -> throw Util.missingProperty("passcode", "passcode", reader)
      identityPayload == null ->
        throw Util.missingProperty("identityPayload", "identityPayload", reader)

      else -> ValidateOtpRequest(
          passcode, phoneNumber, identityPayload, meta
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ValidateOtpRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all four keys in declaration order. phoneNumber and meta may go out as JSON null.
    writer.beginObject()
    writer.name("passcode")
    stringAdapter.toJson(writer, value.passcode)
    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value.phoneNumber)
    writer.name("identityPayload")
    nullableIdentityPayloadAdapter.toJson(writer, value.identityPayload)
    writer.name("meta")
    nullableMetaDataAdapter.toJson(writer, value.meta)
    writer.endObject()
  }
}
