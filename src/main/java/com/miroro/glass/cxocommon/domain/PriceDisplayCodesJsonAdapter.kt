/*
 * Converts PriceDisplayCodes to and from a JSON object with Moshi. fromJson reads the keys in any
 * order and matches each one to its index in options. It reads the value with the string or
 * boolean adapter and clears that key's bit in a mask. If all six keys were seen, it calls the
 * primary constructor. Otherwise it passes the mask to the reflective defaults constructor, so
 * absent keys take their declared defaults. toJson writes the same six names in a fixed order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PriceDisplayCodesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PriceDisplayCodes>() {
  /**
   * The index order here must match the when branches in fromJson and the mask bit each branch
   * clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("unitOfMeasure",
      "priceDisplayCondition", "pricePerUnitUom", "unitPriceDisplayCondition", "finalCostByWeight",
      "isB2BPrice")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "unitOfMeasure")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "finalCostByWeight")

  @Volatile
  private var cachedConstructor: Constructor<PriceDisplayCodes>? = null

  override fun fromJson(reader: JsonReader): PriceDisplayCodes {
    var unitOfMeasure: String? = null
    var priceDisplayCondition: String? = null
    var pricePerUnitUom: String? = null
    var unitPriceDisplayCondition: String? = null
    var finalCostByWeight: Boolean = false
    var isB2BPrice: Boolean = false
    // All 32 bits start set. Bit i is cleared when key i of options is read, so a bit still set
    // after the loop means that parameter takes its default.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when(reader.selectName(options)) {
        0 -> {
          unitOfMeasure =
              stringAdapter.fromJson(
                reader)
          mask = mask and 1.inv()
        }
        1 -> {
          priceDisplayCondition = stringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          pricePerUnitUom = stringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          unitPriceDisplayCondition = stringAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        4 -> {
          // An explicit JSON null here throws rather than falling back to false.
          finalCostByWeight =
              booleanAdapter.fromJson(
                reader) ?: throw Util.unexpectedNull("finalCostByWeight",
              "finalCostByWeight", reader)

          mask = mask and 16.inv()
        }
        5 -> {
          isB2BPrice =
              booleanAdapter.fromJson(
                reader) ?: throw Util.unexpectedNull("isB2BPrice",
              "isB2BPrice", reader)

          mask = mask and 32.inv()
        }
        -1 -> {
          // Unknown keys are skipped along with their values, so extra fields don't fail parsing.
          reader.skipName()
          reader.skipValue()
        }
        else -> Unit
      }

    }
    reader.endObject()
    // -64 is -1 with the low six bits cleared, meaning every key was present. For example, reading
    // only isB2BPrice gives -1 and not 32 = -33. Bits 0 to 4 stay set, so the reflective branch
    // runs.
    return if (mask == -64) {
      PriceDisplayCodes(
        unitOfMeasure = unitOfMeasure,
        priceDisplayCondition = priceDisplayCondition,
        pricePerUnitUom = pricePerUnitUom,
        unitPriceDisplayCondition = unitPriceDisplayCondition,
        finalCostByWeight = finalCostByWeight,
        isB2BPrice = isB2BPrice
      )
    } else {
      // Kotlin's defaults constructor takes the six values, then the mask, then a marker. Each
      // parameter whose mask bit is set gets its declared default instead of the passed value.
      val localConstructor = cachedConstructor  ?: PriceDisplayCodes::
          class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Boolean::class.javaPrimitiveType, 
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { cachedConstructor = it }
      localConstructor.newInstance(unitOfMeasure, priceDisplayCondition, pricePerUnitUom,
          unitPriceDisplayCondition, finalCostByWeight, isB2BPrice, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: PriceDisplayCodes?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All six names are written every time, in options order, and null strings are still handed to
    // stringAdapter.
    writer.beginObject()
    writer.name("unitOfMeasure")
    stringAdapter.toJson(writer, value.unitOfMeasure)
    writer.name("priceDisplayCondition")
    stringAdapter.toJson(writer, value.priceDisplayCondition)
    writer.name("pricePerUnitUom")
    stringAdapter.toJson(writer, value.pricePerUnitUom)
    writer.name("unitPriceDisplayCondition")
    stringAdapter.toJson(writer, value.unitPriceDisplayCondition)
    writer.name("finalCostByWeight")
    booleanAdapter.toJson(writer, value.finalCostByWeight)
    writer.name("isB2BPrice")
    booleanAdapter.toJson(writer, value.isB2BPrice)
    writer.endObject()
  }

  override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("PriceDisplayCodes").append(')')
  }
}
