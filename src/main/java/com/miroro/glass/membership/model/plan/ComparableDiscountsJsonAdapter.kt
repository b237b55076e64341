/*
 * Converts ComparableDiscounts to and from a JSON object with the keys fullPrice and savings,
 * handing each value to a nullable adapter taken from the Moshi instance. fromJson records in a
 * bit mask which keys appeared. It then either calls the plain constructor or calls Kotlin's
 * synthetic defaults constructor, which it looks up by reflection and caches in constructorRef.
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
class ComparableDiscountsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ComparableDiscounts>() {
  /**
   * A key's index in this list is what selectName returns, so 0 means fullPrice and 1 means
   * savings.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fullPrice", "savings")

  /**
   * javaObjectType asks for the boxed java.lang.Double adapter, so a JSON null can come back as
   * null.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "fullPrice")

  private val nullableTenureSavingsAdapter: JsonAdapter<TenureSavings?> =
      moshi.adapter(TenureSavings::class.java, emptySet(), "savings")

  @Volatile
  private var constructorRef: Constructor<ComparableDiscounts>? = null

  /**
   * 41 is the exact length: 21 characters for the prefix, 19 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ComparableDiscounts").append(')')
  }

  override fun fromJson(reader: JsonReader): ComparableDiscounts {
    var fullPrice: Double? = null
    var savings: TenureSavings? = null
    // -1 starts with every bit set; a bit still set at the end means that parameter was absent and
    // takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          fullPrice = nullableDoubleAdapter.fromJson(reader)
          // Bit 0 is cleared even when the JSON value is null, so an explicit null counts as
          // present; a repeated key overwrites the earlier value.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          savings = nullableTenureSavingsAdapter.fromJson(reader)
          // Clears bit 1 for savings; once both keys have been seen the mask is 0xfffffffc.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"fullPrice":9.5} leaves the mask at 0xfffffffe with bit 1 still set, so the
    // synthetic constructor gives savings its default; when both keys are present the direct call
    // is made.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ComparableDiscounts(
        fullPrice = fullPrice,
        savings = savings
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ComparableDiscounts> = this.constructorRef ?:
          ComparableDiscounts::class.java.getDeclaredConstructor(Double::class.javaObjectType, TenureSavings::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      // The mask tells the synthetic constructor which parameters take defaults, and the trailing
      // null fills its marker parameter.
      localConstructor.newInstance(
        fullPrice,
        savings,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ComparableDiscounts?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("fullPrice")
    // Both names are written on every call; whether a null value still shows up depends on the
    // JsonWriter's serializeNulls setting.
    nullableDoubleAdapter.toJson(writer, value_.fullPrice)

    writer.name("savings")
    nullableTenureSavingsAdapter.toJson(writer, value_.savings)

    writer.endObject()
  }
}
