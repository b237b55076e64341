/*
 * Converts EditableInstruction to and from JSON objects with keys type and value, reading and
 * writing both through one String adapter. Reading rejects an explicit null for either key, skips
 * unknown keys and records the keys it saw in a bit mask. With both keys present the public
 * constructor is used; otherwise a cached reflective constructor receives the mask so missing keys
 * become the class's empty-string defaults.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EditableInstructionJsonAdapter(moshi: Moshi) : JsonAdapter<EditableInstruction>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type",
      "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

  @Volatile
  private var cachedConstructor: Constructor<EditableInstruction>? = null

  public override fun fromJson(reader: JsonReader): EditableInstruction {
    var type0: String? = null
    var value0: String? = null
    // Starts with all bits set; reading type clears bit 1 and reading value clears bit 2, and a
    // repeated key just overwrites the earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type0 = stringAdapter.fromJson(reader)
          if (type0 == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          value0 = stringAdapter.fromJson(reader)
          if (value0 == null) {
            throw Util.unexpectedNull("value__", "value",
                    reader)
          }
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 means both bits were cleared; e.g. {"type":"x"} leaves the mask at -2 and yields value ""
    // through the reflective path.
    return if (mask0 == -4) {
      EditableInstruction(
          type = type0!!,
          value = value0!!
      )
    } else {
      val localConstructor: Constructor<EditableInstruction> =
          this.cachedConstructor ?: EditableInstruction::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.cachedConstructor = it }
      localConstructor.newInstance(type0, value0, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: EditableInstruction?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("EditableInstruction").append(')')
  }
}
