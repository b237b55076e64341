/*
 * Converts DiscountInfo to and from a JSON object with seven keys. fromJson reads keys in any
 * order, skips unknown ones, and clears one mask bit per known key. It rejects an explicit null
 * for key, displayValue or displayLabel. When all seven keys were seen it uses the plain
 * constructor; otherwise a cached reflective defaults constructor receives the mask and fills in
 * defaults such as InfoKey.UNKNOWN or an empty string. toJson writes all seven keys in a fixed
 * order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import cxomodel.DiscountKey
import cxomodel.InfoKey
import java.lang.reflect.Constructor

class DiscountInfoJsonAdapter(moshi: Moshi) : JsonAdapter<DiscountInfo>() {
  /**
   * The name order fixes the selectName indices 0 to 6 used by the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "discountKey",
      "displayValue", "displayLabel", "value", "promoCoupon", "subType")

  private val infoKeyAdapter: JsonAdapter<InfoKey> = moshi.adapter(InfoKey::class.java,
      emptySet(), "key")

  private val discountKeyAdapter: JsonAdapter<DiscountKey?> =
      moshi.adapter(DiscountKey::class.java, emptySet(), "discountKey")

  /**
   * Both String adapters are requested the same way; whether null is allowed is decided by the
   * checks in fromJson, with this one used only for the fields that reject null.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "displayValue")

  private val doubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "value")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "promoCoupon")

  @Volatile
  private var constructorRef: Constructor<DiscountInfo>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("DiscountInfo").append(')') }

  override fun fromJson(reader: JsonReader): DiscountInfo {
    var key: InfoKey? = null
    var discountKey: DiscountKey? = null
    var displayValue: String? = null
    var displayLabel: String? = null
    var value: Double? = null
    var promoCoupon: String? = null
    var subType: String? = null
    // Bits 1 through 0x40 stand for the seven keys in option order.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          key = infoKeyAdapter.fromJson(reader)
          // An explicit null key fails, while a missing key later becomes InfoKey.UNKNOWN through
          // the default.
          if (key == null) {
            throw Util.unexpectedNull("key", "key", reader)
          }
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          // An explicit null is accepted and kept, so a null discountKey differs from a missing
          // one, which becomes DiscountKey.UNKNOWN.
          discountKey = discountKeyAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          displayValue = stringAdapter.fromJson(reader)
          if (displayValue == null) {
            throw Util.unexpectedNull("displayValue", "displayValue", reader)
          }
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          displayLabel = stringAdapter.fromJson(reader)
          if (displayLabel == null) {
            throw Util.unexpectedNull("displayLabel", "displayLabel", reader)
          }
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          value = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          promoCoupon = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          subType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -128 is -1 with the low seven bits cleared; JSON holding only key and displayValue gives -1
    // & ~1 & ~4 = -6, so the defaults path sets discountKey to UNKNOWN, displayLabel to an empty
    // string and the rest to null.
    return if (mask0 == -128) {
      // These assertions hold because each of the three branches threw on null before clearing its
      // bit.
      DiscountInfo(key!!, discountKey, displayValue!!, displayLabel!!, value, promoCoupon, subType)
    } else {
      // Some properties were absent: the synthetic constructor applies their defaults.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef
          ?: DiscountInfo::class.java.getDeclaredConstructor(InfoKey::class.java,
              DiscountKey::class.java, String::class.java, String::class.java,
              Double::class.javaObjectType, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // Locals for absent keys are still null; the constructor discards them wherever the matching
      // mask bit is set.
      localConstructor.newInstance(key, discountKey, displayValue, displayLabel, value, promoCoupon,
          subType, mask0, null)
    }
  }

  /**
   * A null DiscountInfo is refused rather than written as JSON null; callers must wrap the adapter
   * with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: DiscountInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    infoKeyAdapter.toJson(writer, value.key)
    writer.name("discountKey")
    discountKeyAdapter.toJson(writer, value.discountKey)
    writer.name("displayValue")
    stringAdapter.toJson(writer, value.displayValue)
    writer.name("displayLabel")
    stringAdapter.toJson(writer, value.displayLabel)
    writer.name("value")
    doubleAdapter.toJson(writer, value.value)
    writer.name("promoCoupon")
    nullableStringAdapter.toJson(writer, value.promoCoupon)
    writer.name("subType")
    nullableStringAdapter.toJson(writer, value.subType)
    writer.endObject()
  }
}
