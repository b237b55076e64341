/*
 * Reads and writes AccountSummary as a JSON object. fromJson walks the object's keys, matches each
 * by position in options, decodes it with the shared double or string adapter and clears one bit
 * of localMask for it. When all eight keys appeared it calls the primary constructor. Otherwise it
 * passes the mask to the Kotlin defaults constructor, which it finds by reflection once and
 * caches, so absent keys get their declared defaults. toJson emits each property under its name in
 * declared order.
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
 * data class AccountSummary (
 *   val closingBalance: Double? = 0.0,
 *   val grossReserves: Double? = 0.0,
 *   val openingBalance: Double? = 0.0,
 *   val otherActivities: Double? = 0.0,
 *   val paidToYou: Double? = 0.0,
 *   val holdAmt: Double? = 0.0,
 *   val paymentProcessor: String? = null,
 *   val settleCycle: String? = null
 * )
 * ```
 */
public class AccountSummaryJsonAdapter(moshi: Moshi) : JsonAdapter<AccountSummary>() {
  /**
   * The order here fixes the indexes 0 to 7 that selectName returns and the bit each key clears in
   * fromJson, so reordering these names without the when branches would assign values to the wrong
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("closingBalance",
      "grossReserves", "openingBalance", "otherActivities", "paidToYou", "holdAmt",
      "paymentProcessor", "settleCycle")

  /**
   * One boxed-Double adapter shared by all six amount fields; the boxed type lets a JSON null
   * decode to null instead of failing.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "closingBalance")

  /**
   * Shared by the two text fields, paymentProcessor and settleCycle.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "paymentProcessor")

  /**
   * Volatile so a constructor cached on one thread is seen by others; a race between threads only
   * repeats the lookup.
   */
  @Volatile
  private var cachedConstructor: Constructor<AccountSummary>? = null

  override fun fromJson(reader: JsonReader): AccountSummary {
    // Starts with all 32 bits set; each recognised key clears its bit, and any bit still set later
    // means that the declared default should be used.
    var localMask = -1
    reader.beginObject()
    var closingBalance: Double? = null
    var grossReserves: Double? = null
    var openingBalance: Double? = null
    var otherActivities: Double? = null
    var paidToYou: Double? = null
    var holdAmt: Double? = null
    var paymentProcessor: String? = null
    var settleCycle: String? = null
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for a name not listed.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          closingBalance = doubleAdapter.fromJson(reader)
          // Bit 0 is cleared even when the value was JSON null, so an explicit null overrides the
          // 0.0 default; a repeated key overwrites the value and leaves the mask unchanged.
          localMask = localMask and 0x1.inv()
        }
        1 -> {
          grossReserves = doubleAdapter.fromJson(reader)
          localMask = localMask and 0x2.inv()
        }
        2 -> {
          openingBalance = doubleAdapter.fromJson(reader)
          localMask = localMask and 0x4.inv()
        }
        3 -> {
          otherActivities = doubleAdapter.fromJson(reader)
          localMask = localMask and 0x8.inv()
        }
        4 -> {
          paidToYou = doubleAdapter.fromJson(reader)
          localMask = localMask and 0x10.inv()
        }
        5 -> {
          holdAmt = doubleAdapter.fromJson(reader)
          localMask = localMask and 0x20.inv()
        }
        6 -> {
          paymentProcessor = stringAdapter.fromJson(reader)
          localMask = localMask and 0x40.inv()
        }
        7 -> {
          settleCycle = stringAdapter.fromJson(reader)
          localMask = localMask and 0x80.inv()
        }
      }
    }
    reader.endObject()
    // 0xffffff00 means exactly the low eight bits were cleared, so every key appeared; for example
    // a missing holdAmt leaves 0x20 set, giving 0xffffff20 and the reflective path.
    if (localMask == 0xffffff00.toInt()) {
      // All parameters present in the constructor.
      return AccountSummary(
          closingBalance = closingBalance,
          grossReserves = grossReserves,
          openingBalance = openingBalance,
          otherActivities = otherActivities,
          paidToYou = paidToYou,
          holdAmt = holdAmt,
          paymentProcessor = paymentProcessor,
          settleCycle = settleCycle
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AccountSummary> =
          this.cachedConstructor ?: AccountSummary::class.java.getDeclaredConstructor(Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // The lookup runs only while the cache is empty; its signature is the eight
            // properties, then the Int mask, then the marker type Kotlin appends to defaults
            // constructors.
            this.cachedConstructor = it
          }
      // The trailing null fills the marker parameter, and each bit still set in localMask makes
      // the constructor substitute that property's default.
      return localConstructor.newInstance(closingBalance, grossReserves, openingBalance,
          otherActivities, paidToYou, holdAmt, paymentProcessor, settleCycle, localMask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: AccountSummary?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in the same order as options, and each value goes through the adapter used
    // to read it.
    writer.beginObject()
    writer.name("closingBalance")
    doubleAdapter.toJson(writer, value.closingBalance)
    writer.name("grossReserves")
    doubleAdapter.toJson(writer, value.grossReserves)
    writer.name("openingBalance")
    doubleAdapter.toJson(writer, value.openingBalance)
    writer.name("otherActivities")
    doubleAdapter.toJson(writer, value.otherActivities)
    writer.name("paidToYou")
    doubleAdapter.toJson(writer, value.paidToYou)
    writer.name("holdAmt")
    doubleAdapter.toJson(writer, value.holdAmt)
    writer.name("paymentProcessor")
    stringAdapter.toJson(writer, value.paymentProcessor)
    writer.name("settleCycle")
    stringAdapter.toJson(writer, value.settleCycle)
    writer.endObject()
  }

  /**
   * The capacity 36 is the exact length of the result: 21 characters for the prefix, 14 for
   * AccountSummary and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AccountSummary").append(')') }
}
