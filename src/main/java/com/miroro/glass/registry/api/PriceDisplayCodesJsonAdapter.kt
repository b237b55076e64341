/*
 * Converts PriceDisplayCodes to and from a JSON object with the keys unitOfMeasure,
 * unitPriceDisplayCondition and finalCostByWeight, none of them required. The strings go through a
 * nullable String adapter and the flag goes through a boxed Boolean adapter. Only
 * unitPriceDisplayCondition has a constructor default. Reading therefore records in a mask whether
 * that key appeared, then picks either the plain constructor or the reflective defaults
 * constructor, which is cached after the first lookup.
 */
package com.miroro.glass.registry.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PriceDisplayCodesJsonAdapter(moshi: Moshi) : JsonAdapter<PriceDisplayCodes>() {

  private val options: JsonReader.Options =
      JsonReader.Options.of("unitOfMeasure", "unitPriceDisplayCondition",
      "finalCostByWeight")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "unitOfMeasure")

  /**
   * javaObjectType asks for the boxed Boolean adapter, so JSON null is accepted and stored as
   * null.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "finalCostByWeight")

  @Volatile
  private var constructorCache: Constructor<PriceDisplayCodes>? = null

  override fun fromJson(_reader: JsonReader): PriceDisplayCodes {
    var unitOfMeasure: String? = null
    var unitPriceDisplayCondition: String? = null
    var finalCostByWeight: Boolean? = null
    // Bit 1 matches the second constructor parameter, unitPriceDisplayCondition; reading that key,
    // even with a null value, changes -1 to 0xfffffffd.
    var mask0 = -1
    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> {
          unitOfMeasure = stringAdapter.fromJson(_reader)
        }
        1 -> {
          unitPriceDisplayCondition = stringAdapter.fromJson(_reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          finalCostByWeight = booleanAdapter.fromJson(_reader)
        }
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // Only this one mask value means the key was seen. For example, an object with just
    // unitOfMeasure leaves the mask at -1, so the defaults constructor runs and supplies the
    // declared default for the display condition.
    return if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      PriceDisplayCodes(
        unitOfMeasure = unitOfMeasure,
        finalCostByWeight = finalCostByWeight,
        unitPriceDisplayCondition = unitPriceDisplayCondition
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<PriceDisplayCodes> = this.constructorCache ?:
          PriceDisplayCodes::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorCache = it
        }
      // The parameter types looked up above must match the primary constructor in order, followed
      // by the int mask and the marker. Adding or reordering fields in PriceDisplayCodes requires
      // changing both that list and these arguments.
      localConstructor.newInstance(
        unitOfMeasure,
        unitPriceDisplayCondition,
        finalCostByWeight, 
        mask0,
        null
      )
    }
  }

  /**
   * Every key is written in a fixed order, and null values are kept or dropped by the writer's
   * serializeNulls setting.
   */
  override fun toJson(_writer: JsonWriter, value_: PriceDisplayCodes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    _writer.beginObject()
    _writer.name("unitOfMeasure")
    stringAdapter.toJson(_writer, value_.unitOfMeasure)
    _writer.name("unitPriceDisplayCondition")
    stringAdapter.toJson(_writer, value_.unitPriceDisplayCondition)
    _writer.name("finalCostByWeight")
    booleanAdapter.toJson(_writer, value_.finalCostByWeight)
    _writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter").append('(').append("PriceDisplayCodes").append(')') }
}
