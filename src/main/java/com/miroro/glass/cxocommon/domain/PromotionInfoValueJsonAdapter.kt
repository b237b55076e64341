/*
 * Converts PromotionInfoValue to and from a JSON object with the keys value, displayValue and
 * type. fromJson records in mask0 which keys appeared. When all three are present it calls the
 * primary constructor; otherwise it reflectively calls the constructor that takes the mask, so
 * absent properties get their defaults of 0.0 and empty strings. toJson writes all three keys.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class PromotionInfoValueJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PromotionInfoValue>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value", "displayValue", "type")

  private val valueAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "value")

  /**
   * Shared by displayValue and type, both non-null strings.
   */
  private val displayValueAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "displayValue")

  @Volatile
  private var cachedConstructor: Constructor<PromotionInfoValue>? = null

  override fun fromJson(reader: JsonReader): PromotionInfoValue {
    // Starts at 0.0 rather than null so that, when the value key is absent, the reflective call
    // can still unbox it into the primitive double parameter; the mask bit then makes the
    // constructor use the default anyway.
    var value_: Double? = 0.0
    var displayValue: String? = null
    var type: String? = null
    // Bits 0x1, 0x2 and 0x4 are cleared as value, displayValue and type are read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            value_ = valueAdapter.fromJson(reader)
            // A JSON null for any of the three keys throws, since none of the properties is
            // nullable.
            if (value_ == null) {
                throw Util.unexpectedNull("value__", "value", reader)
            }
            mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
            displayValue = displayValueAdapter.fromJson(reader)
            if (displayValue == null) {
                throw Util.unexpectedNull("displayValue", "displayValue", reader)
            }
            mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
            type = displayValueAdapter.fromJson(reader)
            if (type == null) {
                throw Util.unexpectedNull("type", "type", reader)
            }
            mask0 = mask0 and 0x00000004.inv()
        }
        -1 -> {
          // Unknown keys are dropped together with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three properties were read, so the primary constructor can be used directly.
    return if (mask0 == 0xfffffff8.toInt()) {
      PromotionInfoValue(
          value = value_!!,
          displayValue = displayValue!!,
          type = type!!
      )
    } else {
      // Example: {"value": 2.5} leaves mask0 = 0xFFFFFFFE, so bits 0x2 and 0x4 stay set and the
      // constructor substitutes "" for the null displayValue and type passed below.
      val localConstructor: Constructor<PromotionInfoValue> = this.cachedConstructor ?:
          PromotionInfoValue::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.cachedConstructor = it
        }
      localConstructor.newInstance(
          value_,
          displayValue,
          type,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PromotionInfoValue?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("value")
    valueAdapter.toJson(writer, value_.value)
    writer.name("displayValue")
    displayValueAdapter.toJson(writer, value_.displayValue)
    writer.name("type")
    displayValueAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  public override fun toString(): String = ("GeneratedJsonAdapter(" + "PromotionInfoValue" + ")")
}
