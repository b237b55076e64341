/*
 * Converts CartGiftingDetails to and from a JSON object with Moshi, using one Boolean adapter for
 * all five properties. fromJson clears one mask bit per property read. If all five were read, it
 * calls the constructor directly. Otherwise it calls the reflective defaults constructor, cached
 * in constructorRef, so missing properties take their declared defaults. Every property has a
 * default, so an empty object parses.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@OptIn(ExperimentalStdlibApi::class)
public class CartGiftingDetailsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CartGiftingDetails>() {
  /**
   * Option index i is also constructor position i and mask bit i, so these names, the bit
   * constants and the reflective parameter list must stay in the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isGiftOrder",
      "hasGiftEligibleItem", "isAddOnServiceAdjustmentNeeded", "isWalmartProtectionPlanPresent",
      "isAppleCarePresent")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isGiftOrder")

  /**
   * The capacity 40 is exactly the length of GeneratedJsonAdapter(CartGiftingDetails).
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CartGiftingDetails").append(')')
    }

  public override fun fromJson(reader: JsonReader): CartGiftingDetails {
    var isGiftOrder: Boolean? = false
    var hasGiftEligibleItem: Boolean? = false
    var isAddOnServiceAdjustmentNeeded: Boolean? = false
    var isWalmartProtectionPlanPresent: Boolean? = false
    var isAppleCarePresent: Boolean? = false

    // A set bit i after the loop means the property at position i was absent; a duplicate name
    // keeps its bit clear and its last value.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // An explicit JSON null throws rather than falling back to the default false.
          isGiftOrder = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isGiftOrder",
              "isGiftOrder", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          hasGiftEligibleItem = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "hasGiftEligibleItem", "hasGiftEligibleItem", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          isAddOnServiceAdjustmentNeeded = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAddOnServiceAdjustmentNeeded",
              "isAddOnServiceAdjustmentNeeded", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          isWalmartProtectionPlanPresent = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isWalmartProtectionPlanPresent",
              "isWalmartProtectionPlanPresent", reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          isAppleCarePresent = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAppleCarePresent",
              "isAppleCarePresent", reader)
          mask = mask and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is the mask with bits 0 to 4 cleared, reached only when all five names were read;
    // for an object holding only isGiftOrder the mask is 0xfffffffe and the reflective path runs.
    if (mask == 0xffffffe0.toInt()) {
      // All parameters with reflection defaults are both present and non-null.
      return CartGiftingDetails(
        isGiftOrder = isGiftOrder!!,
        hasGiftEligibleItem = hasGiftEligibleItem!!,
        isAddOnServiceAdjustmentNeeded = isAddOnServiceAdjustmentNeeded!!,
        isWalmartProtectionPlanPresent = isWalmartProtectionPlanPresent!!,
        isAppleCarePresent = isAppleCarePresent!!
      )
    } else {
      val localConstructor: Constructor<CartGiftingDetails> = this.constructorRef ?: 
          CartGiftingDetails::class.java.getDeclaredConstructor(
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // For mask 0xfffffffe the constructor keeps isGiftOrder and uses the defaults for the other
      // four, ignoring the false values passed for them.
      return localConstructor.newInstance(
          isGiftOrder,
          hasGiftEligibleItem,
          isAddOnServiceAdjustmentNeeded,
          isWalmartProtectionPlanPresent,
          isAppleCarePresent,
          mask,
          /*DefaultConstructorMarker*/null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: CartGiftingDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isGiftOrder")
    this.booleanAdapter.toJson(writer, value_.isGiftOrder)
    writer.name("hasGiftEligibleItem")
    this.booleanAdapter.toJson(writer, value_.hasGiftEligibleItem)
    writer.name("isAddOnServiceAdjustmentNeeded")
    this.booleanAdapter.toJson(writer, value_.isAddOnServiceAdjustmentNeeded)
    writer.name("isWalmartProtectionPlanPresent")
    this.booleanAdapter.toJson(writer, value_.isWalmartProtectionPlanPresent)
    writer.name("isAppleCarePresent")
    this.booleanAdapter.toJson(writer, value_.isAppleCarePresent)
    writer.endObject()
  }

  /**
   * Volatile publishes the constructor found by one thread to the others.
   */
  @Volatile
  private var constructorRef: Constructor<CartGiftingDetails>? = null

}
