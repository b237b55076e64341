/*
 * Converts TenureSavings to and from a JSON object with the keys percentage and value, using boxed
 * Int and Double adapters from Moshi so that JSON nulls map to Kotlin nulls. fromJson marks each
 * key it meets in a bit mask. Afterwards it either calls the constructor directly or calls the
 * synthetic defaults constructor by reflection, keeping that constructor in constructorRef for
 * later calls.
 */
package com.miroro.glass.membership.model.plan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
    "DEPRECATION",
    "unused",
    "USELESS_CAST",
    "REDUNDANT_PROJECTION",
    "RedundantVisibilityModifier",
    "RedundantModalityModifier",
)
class TenureSavingsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TenureSavings>() {
  /**
   * selectName returns 0 for percentage, 1 for value and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("percentage", "value")

  /**
   * javaObjectType requests java.lang.Integer, the boxed type, so the adapter can return null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "percentage")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "value")

  @Volatile
  private var constructorRef: Constructor<TenureSavings>? = null

  /**
   * 35 is the exact length: 21 characters for the prefix, 13 for TenureSavings and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("TenureSavings").append(')')
  }

  override fun fromJson(reader: JsonReader): TenureSavings {
    var percentage: Int? = null
    var value: Double? = null
    // Bit 0 tracks percentage and bit 1 tracks value; a bit still set means that key was absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          percentage = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          value = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped along with their values, nested objects included, so extra
          // fields don't stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"value":4.0} clears only bit 1, giving 0xfffffffd, so percentage gets its default
    // null through the reflective path; with both keys the mask is 0xfffffffc and the direct call
    // is made.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      TenureSavings(
        percentage = percentage,
        value = value
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<TenureSavings> = this.constructorRef ?:
          TenureSavings::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Double::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      // The mask is passed on unchanged, and the trailing null fills the marker parameter.
      localConstructor.newInstance(
        percentage,
        value,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TenureSavings?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("percentage")
    // Both keys are named on every call; their null values are written or dropped according to the
    // writer's serializeNulls setting.
    nullableIntAdapter.toJson(writer, value_.percentage)

    writer.name("value")
    nullableDoubleAdapter.toJson(writer, value_.value)

    writer.endObject()
  }
}
