/*
 * Reads and writes FlowerDeliveryInfo as a JSON object of four strings through one shared String
 * adapter. fromJson records in a bit mask which properties appeared and builds the object either
 * directly or through a cached defaults constructor, so absent fields get empty strings. toJson
 * always writes all four properties.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FlowerDeliveryInfoJsonAdapter(moshi: Moshi) : JsonAdapter<FlowerDeliveryInfo>() {
  /**
   * Each name's index here is the value selectName returns, so the when branches below must follow
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "deliveryDate",
      "deliveryDay",
      "deliveryOrderByDate",
      "formattedDeliveryDate"
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deliveryDate")

  override fun fromJson(reader: JsonReader): FlowerDeliveryInfo {
    var deliveryDate: String? = null
    var deliveryDay: String? = null
    var deliveryOrderByDate: String? = null
    var formattedDeliveryDate: String? = null
    reader.beginObject()
    // Starts with every bit set, and each branch clears its own bit, 0 to 3. A repeated key
    // overwrites the earlier value and clears the same bit again.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values rather than rejected.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws here instead of falling back to the empty-string default.
          deliveryDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliveryDate",
              "deliveryDate", reader)
          mask = mask and 0x00000001.inv()
        }
        1 -> {
          deliveryDay = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliveryDay",
              "deliveryDay", reader)
          mask = mask and 0x00000002.inv()
        }
        2 -> {
          deliveryOrderByDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "deliveryOrderByDate",
              "deliveryOrderByDate", reader)
          mask = mask and 0x00000004.inv()
        }
        3 -> {
          formattedDeliveryDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "formattedDeliveryDate",
              "formattedDeliveryDate", reader)
          mask = mask and 0x00000008.inv()
        }
      }
    }
    reader.endObject()
    // All four properties present: call the primary constructor; otherwise use the defaults constructor
    return if (mask == 0xfffffff0.toInt()) {
      FlowerDeliveryInfo(deliveryDate!!, deliveryDay!!, deliveryOrderByDate!!,
          formattedDeliveryDate!!)
    } else {
          var localConstructor : Constructor<FlowerDeliveryInfo>? = this.cachedConstructor
      if (localConstructor == null) {
        // These types match the Kotlin defaults constructor: four strings, the int mask whose set
        // bits select defaults, and the marker. For example, with only deliveryDate and
        // deliveryDay present the mask is 0xfffffffc, so the last two fields become empty strings
        // and the nulls passed for them are ignored.
        val paramsArray: Array<Class<*>?> = arrayOf(
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)

        localConstructor = FlowerDeliveryInfo::class.java.getDeclaredConstructor(
            *(paramsArray.mapNotNull { it }.toTypedArray() as Array<out Class<*>>))
        this.cachedConstructor = localConstructor
      }
      val result = localConstructor.newInstance(
        deliveryDate, deliveryDay, deliveryOrderByDate, formattedDeliveryDate, mask, null)
      result
    }
  }

  /**
   * Volatile makes a constructor cached by one thread visible to others; a race only repeats the
   * reflective lookup.
   */
  @Volatile
  private var cachedConstructor : Constructor<FlowerDeliveryInfo>? = null

  override fun toJson(writer: JsonWriter, value: FlowerDeliveryInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deliveryDate")
    stringAdapter.toJson(writer, value.deliveryDate)
    writer.name("deliveryDay")
    stringAdapter.toJson(writer, value.deliveryDay)
    writer.name("deliveryOrderByDate")
    stringAdapter.toJson(writer, value.deliveryOrderByDate)
    writer.name("formattedDeliveryDate")
    stringAdapter.toJson(writer, value.formattedDeliveryDate)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("FlowerDeliveryInfo").append(')')
  }
}
