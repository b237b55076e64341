/*
 * Converts LineItemSubscriptionData to and from JSON with Moshi, using one adapter per property.
 * fromJson records each property it reads by clearing a bit in mask0. If all four were present, it
 * builds the object with the primary constructor. Otherwise it uses Kotlin's default-argument
 * constructor, found by reflection and cached, so missing properties take their declared defaults.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class LineItemSubscriptionDataJsonAdapter(moshi: Moshi) : JsonAdapter<LineItemSubscriptionData>() {
  /**
   * Option indices 0 to 3 select the when branches in fromJson and map to mask bits 1, 2, 4 and 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isSelected", "displayCta",
      "frequency", "eligibleDiscountPercentage")

  private val isSelectedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isSelected")

  /**
   * Uses the boxed Boolean type because displayCta is nullable, unlike isSelected.
   */
  private val displayCtaAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "displayCta")

  private val frequencyAdapter: JsonAdapter<LineItemSubscriptionFrequency?> =
      moshi.adapter(LineItemSubscriptionFrequency::class.java, emptySet(), "frequency")

  private val eligibleDiscountPercentageAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.java, emptySet(), "eligibleDiscountPercentage")

  @Volatile
  private var constructorRef: Constructor<LineItemSubscriptionData>? = null

  override fun toString(): String {
    return "GeneratedJsonAdapter(" + "LineItemSubscriptionData" + ')'
  }

  override fun fromJson(reader: JsonReader): LineItemSubscriptionData {
    var isSelected: Boolean? = false
    var displayCta: Boolean? = null
    var frequency: LineItemSubscriptionFrequency? = null
    var eligibleDiscountPercentage: Double? = 0.0
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // isSelected and eligibleDiscountPercentage are non-null, so a JSON null for either one
          // throws instead of being stored. displayCta and frequency keep whatever their adapters
          // return.
          isSelected = isSelectedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected",
              "isSelected", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          displayCta = displayCtaAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          frequency = frequencyAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          eligibleDiscountPercentage =
              eligibleDiscountPercentageAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("eligibleDiscountPercentage",
                      "eligibleDiscountPercentage", reader)
          mask0 = mask0 and 8.inv()
        }
      }
    }
    reader.endObject()
    // every one of the 4 properties was present
    if (mask0 == -16) {
      // -1 with bits 1, 2, 4 and 8 cleared is -16, so this branch requires all four names to be
      // present.
      return LineItemSubscriptionData(isSelected = isSelected!!, displayCta = displayCta,
          frequency = frequency, eligibleDiscountPercentage = eligibleDiscountPercentage!!)
    } else {
      // Example: {"isSelected":true} leaves mask0 at -2, and bits 2, 4 and 8 stay set. The
      // constructor then uses the defaults: displayCta false, frequency null and
      // eligibleDiscountPercentage 0.0. An absent displayCta therefore becomes false, while an
      // explicit null stays null.
      val localConstructor: Constructor<LineItemSubscriptionData> =
          this.constructorRef ?: LineItemSubscriptionData::class.java.getDeclaredConstructor(
              Boolean::class.java, Boolean::class.javaObjectType,
              LineItemSubscriptionFrequency::class.java, Double::class.java, Int::class.javaPrimitiveType,
              DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      return localConstructor.newInstance(isSelected, displayCta, frequency,
          eligibleDiscountPercentage, mask0, null)
    }
  }

  /**
   * Writes all four names in declaration order, and throws when the value itself is null.
   */
  override fun toJson(writer: JsonWriter, value: LineItemSubscriptionData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isSelected")
    isSelectedAdapter.toJson(writer, value.isSelected)
    writer.name("displayCta")
    displayCtaAdapter.toJson(writer, value.displayCta)
    writer.name("frequency")
    frequencyAdapter.toJson(writer, value.frequency)
    writer.name("eligibleDiscountPercentage")
    eligibleDiscountPercentageAdapter.toJson(writer, value.eligibleDiscountPercentage)
    writer.endObject()
  }
}
