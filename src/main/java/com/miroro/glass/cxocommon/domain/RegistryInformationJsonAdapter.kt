/*
 * Reads and writes RegistryInformation as a JSON object whose two required string fields both use
 * one shared string adapter. fromJson accepts the keys in any order, skips unknown keys, and fails
 * in two separate ways: a key whose value is JSON null throws as soon as it is read, and a key
 * that never appears throws only after the whole object has been consumed. toJson always writes
 * registryId before registryType.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

@Suppress("DEPRECATION", "unused", "UncheckedCast")
public class RegistryInformationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegistryInformation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("registryId", "registryType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "registryId")

  /**
   * The capacity of 41 is the exact length of the result: 21 characters of prefix, 19 of the class
   * name and 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RegistryInformation").append(')') }

  public override fun fromJson(reader: JsonReader): RegistryInformation {
    var registryId: String? = null
    var registryType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null value raises unexpectedNull immediately, reporting the reader's current
        // path; if a key is repeated, the last non-null value wins.
        0 -> registryId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("registryId",
            "registryId", reader)

        1 -> registryType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("registryType",
            "registryType", reader)

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing checks run in argument order, so when both keys are absent only registryId is
    // reported.
    return RegistryInformation(
        registryId = registryId ?: throw missingProperty("registryId", "registryId", reader),
        registryType = registryType ?: throw missingProperty("registryType", "registryType",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RegistryInformation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("registryId")
    stringAdapter.toJson(writer, value_.registryId)

    writer.name("registryType")
    stringAdapter.toJson(writer, value_.registryType)

    writer.endObject()
  }
}
