/*
 * Converts AdjustmentAggregate to and from a JSON object with one key. fromJson skips unknown keys
 * and records whether netPayable appeared by clearing bit 0 of a mask. It then builds the object
 * directly, or through the cached reflective defaults constructor, so that a missing key yields
 * 0.0. toJson writes the single netPayable entry.
 */
package com.miroro.glass.seller.payments.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 * data class AdjustmentAggregate (
 *   val netPayable: Double? = 0.0
 * )
 * ```
 */
public class AdjustmentAggregateJsonAdapter(moshi: Moshi) : JsonAdapter<AdjustmentAggregate>() {
  private val options: JsonReader.Options = JsonReader.Options.of("netPayable")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "netPayable")

  @Volatile
  private var cachedConstructor: Constructor<AdjustmentAggregate>? = null

  override fun fromJson(reader: JsonReader): AdjustmentAggregate {
    var localMask = -1
    reader.beginObject()
    var netPayable: Double? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          netPayable = nullableDoubleAdapter.fromJson(reader)
          // 0xfffffffe is -1 with bit 0 cleared; an explicit JSON null also clears it, so
          // netPayable becomes null rather than 0.0.
          localMask = localMask and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // The mask matches only when netPayable was read; an empty object {} leaves it at -1, so it
    // takes the reflective path and produces netPayable = 0.0.
    return if (localMask == 0xfffffffe.toInt()) {
      // All parameters present in the constructor.
      AdjustmentAggregate(
          netPayable = netPayable
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AdjustmentAggregate> =
          this.cachedConstructor ?: AdjustmentAggregate::class.java.getDeclaredConstructor(Double::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.cachedConstructor = it
          }
      // Bit 0 still set in the mask tells the defaults constructor to ignore the null passed here
      // and use 0.0.
      localConstructor.newInstance(netPayable, localMask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: AdjustmentAggregate?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("netPayable")
    nullableDoubleAdapter.toJson(writer, value.netPayable)
    writer.endObject()
  }

  /**
   * 41 is 21 characters for the prefix, plus 19 for AdjustmentAggregate, plus 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AdjustmentAggregate").append(')') }
}
