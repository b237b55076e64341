/*
 * Converts DevicePlan to and from a JSON object with four keys. fromJson reads keys in any order,
 * skips unknown ones, and clears one mask bit per key read. An explicit null frequency fails at
 * once. When all four keys were seen it calls the plain constructor; otherwise it passes the mask
 * to a cached reflective defaults constructor so that missing properties take their declared
 * defaults. toJson always writes the four keys in a fixed order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import cxo.fulfillment.Frequency
import java.lang.reflect.Constructor

class DevicePlanJsonAdapter(moshi: Moshi) : JsonAdapter<DevicePlan>() {
  private val options: JsonReader.Options = JsonReader.Options.of("annualPercentageRate", "duration",
      "frequency", "price")

  /**
   * The boxed Double type lets JSON null map to a null rate rather than failing as a primitive
   * would.
   */
  private val doubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "annualPercentageRate")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "duration")

  private val frequencyAdapter: JsonAdapter<Frequency> = moshi.adapter(Frequency::class.java,
      emptySet(), "frequency")

  private val priceAdapter: JsonAdapter<PriceDetailRow?> =
      moshi.adapter(PriceDetailRow::class.java, emptySet(), "price")

  @Volatile
  private var constructorRef: Constructor<DevicePlan>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("DevicePlan").append(')') }

  override fun fromJson(reader: JsonReader): DevicePlan {
    var annualPercentageRate: Double? = null
    var duration: Int? = null
    // Nullable here even though the property is not, because an absent key is allowed and later
    // replaced by the MONTH default.
    var frequency: Frequency? = null
    var price: PriceDetailRow? = null
    // Bits 1, 2, 4 and 8 stand for annualPercentageRate, duration, frequency and price in that
    // order.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          annualPercentageRate = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          duration = intAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          frequency = frequencyAdapter.fromJson(reader)
          // A key present with null is an error, unlike a missing key, which falls back to the
          // default.
          if (frequency == null) {
            throw Util.unexpectedNull("frequency", "frequency", reader)
          }
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          price = priceAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -16 means the low four bits are all cleared; with only frequency missing, mask0 is -1 & ~1 &
    // ~2 & ~8 = -12, so bit 4 remains and the constructor substitutes MONTH.
    return if (mask0 == -16) {
      // Safe, because reaching this branch proves the frequency branch ran and passed its null
      // check.
      DevicePlan(annualPercentageRate, duration, frequency!!, price)
    } else {
      // Some properties were absent: the synthetic constructor applies their defaults.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef
          ?: DevicePlan::class.java.getDeclaredConstructor(Double::class.javaObjectType,
              Int::class.javaObjectType, Frequency::class.java, PriceDetailRow::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // frequency may still be null here; the set bit for it tells the constructor to ignore that
      // argument.
      localConstructor.newInstance(annualPercentageRate, duration, frequency, price, mask0,
          null)
    }
  }

  /**
   * Null plans are refused here; callers must wrap the adapter with nullSafe to write them.
   */
  override fun toJson(writer: JsonWriter, value: DevicePlan?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("annualPercentageRate")
    doubleAdapter.toJson(writer, value.annualPercentageRate)
    writer.name("duration")
    intAdapter.toJson(writer, value.duration)
    writer.name("frequency")
    frequencyAdapter.toJson(writer, value.frequency)
    writer.name("price")
    priceAdapter.toJson(writer, value.price)
    writer.endObject()
  }
}
