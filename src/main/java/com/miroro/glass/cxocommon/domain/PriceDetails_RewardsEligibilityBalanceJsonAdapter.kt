/*
 * Converts PriceDetails.RewardsEligibilityBalance to and from JSON. subType has a constructor
 * default, and balanceToThreshold is required. fromJson records in bit 0 of mask0 whether subType
 * was read. If it was, the primary constructor is called; otherwise a reflective constructor that
 * takes the mask and a marker lets the class supply its default subType. That constructor is
 * looked up once and kept in constructorRef. toJson always writes both fields.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import fulfillment.SubType
import java.io.IOException
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

class PriceDetails_RewardsEligibilityBalanceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PriceDetails.RewardsEligibilityBalance>() {
  private val options: JsonReader.Options = JsonReader.Options.of("subType", "balanceToThreshold")

  private val subTypeAdapter: JsonAdapter<SubType> =
      moshi.adapter<SubType>(SubType::class.java, emptySet(), "subType")

  private val balanceToThresholdAdapter: JsonAdapter<PriceDetails.BalanceToThresholdType> =
      moshi.adapter<PriceDetails.BalanceToThresholdType>(PriceDetails.BalanceToThresholdType::class.java,
      emptySet(), "balanceToThreshold")

  @Volatile
  private var constructorRef: Constructor<PriceDetails.RewardsEligibilityBalance>? = null

  override fun toString(): String = "GeneratedJsonAdapter(PriceDetails.RewardsEligibilityBalance)"

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): PriceDetails.RewardsEligibilityBalance {
    var subType: SubType? = null
    var balanceToThreshold: PriceDetails.BalanceToThresholdType? = null
    // A cleared bit marks a parameter with a default value that was read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          subType = subTypeAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("subType", "subType", reader)
          // 0xfffffffe clears bit 0 (value 1). A JSON null for subType throws before the bit
          // changes.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> balanceToThreshold = balanceToThresholdAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("balanceToThreshold", "balanceToThreshold", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe is -1 with bit 0 cleared, so this branch means subType was read and subType!!
    // cannot fail. With no subType key, mask0 stays -1 and the else branch runs.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults were provided, so the primary constructor is called directly.
      @Suppress("UNCHECKED_CAST")
      PriceDetails.RewardsEligibilityBalance(
          subType = subType!!,
          balanceToThreshold = balanceToThreshold ?: throw
              Util.missingProperty("balanceToThreshold", "balanceToThreshold", reader)
      )
    } else {
      // Some defaults are needed: use the synthetic constructor that takes the mask.
      @Suppress("UNCHECKED_CAST", "DEPRECATION_ERROR")
      val localConstructor: Constructor<PriceDetails.RewardsEligibilityBalance> =
          this.constructorRef ?:
          PriceDetails.RewardsEligibilityBalance::class.java.getDeclaredConstructor(SubType::class.java, PriceDetails.BalanceToThresholdType::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Passes subType as null when it is absent. Bit 0 still set in the mask makes the
      // constructor use its default for that parameter instead.
      localConstructor.newInstance(
          subType,
          balanceToThreshold ?: throw Util.missingProperty("balanceToThreshold",
          "balanceToThreshold", reader),
          mask0,
          null
      )
    }
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: PriceDetails.RewardsEligibilityBalance?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subType")
    subTypeAdapter.toJson(writer, value.subType)
    writer.name("balanceToThreshold")
    balanceToThresholdAdapter.toJson(writer, value.balanceToThreshold)
    writer.endObject()
  }
}
