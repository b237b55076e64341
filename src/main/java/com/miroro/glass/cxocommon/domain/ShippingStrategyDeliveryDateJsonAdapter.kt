/*
 * Reads and writes ShippingStrategyDeliveryDate as a JSON object and keeps the Kotlin defaults for
 * keys the input leaves out. fromJson records which properties it saw in a bitmask. When all three
 * are present it calls the plain constructor. Otherwise it looks up, once, the constructor that
 * takes the mask and fills in defaults, and caches it in constructorRef.
 */
package com.miroro.glass.cxocommon.domain

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull

class ShippingStrategyDeliveryDateJsonAdapter(moshi: Moshi) :
    JsonAdapter<ShippingStrategyDeliveryDate>() {

  /**
   * Volatile so that a constructor found on one thread is seen by other threads, and two threads
   * racing here only repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ShippingStrategyDeliveryDate>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("date",
      "hasExistingOrder", "orderIds")

  private val dateAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "date")

  private val hasExistingOrderAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "hasExistingOrder")

  private val orderIdsAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
          emptySet(), "orderIds")

  override fun toString(): String = "GeneratedJsonAdapter(ShippingStrategyDeliveryDate)"

  override fun fromJson(reader: JsonReader): ShippingStrategyDeliveryDate {
    // Starts as false rather than null because newInstance must unbox it into a primitive boolean
    // parameter, even when the key is absent and the default wins.
    var hasExistingOrder: Boolean? = false
    var orderIds: List<String>? = null
    // A cleared bit marks a property that was read; the others take their constructor defaults
    var mask = -1
    var date: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          date = dateAdapter.fromJson(reader) ?: throw unexpectedNull("date", "date", reader)
          mask = mask and -2
        }

        1 -> {
          hasExistingOrder = hasExistingOrderAdapter.fromJson(reader) ?: throw unexpectedNull(
              "hasExistingOrder", "hasExistingOrder", reader)
          mask = mask and -3
        }

        2 -> {
          orderIds = orderIdsAdapter.fromJson(reader) ?: throw unexpectedNull("orderIds",
              "orderIds", reader)
          mask = mask and -5
        }
      }
    }
    reader.endObject()
    // -8 is -1 with bits 0, 1 and 2 cleared, which means all three properties were read, so the !!
    // casts cannot fail.
    return if (mask == -8) {
      ShippingStrategyDeliveryDate(
          date = date!!,
          hasExistingOrder = hasExistingOrder!!,
          orderIds = orderIds!!
      )
    } else {
      val localConstructor: Constructor<ShippingStrategyDeliveryDate> = constructorRef
          ?: ShippingStrategyDeliveryDate::class.java.getDeclaredConstructor(String::class.java,
              Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // For input with only a date, mask is -2 and bit 0 is clear, so the given date is used. Bits
      // 1 and 2 stay set, so false and emptyList() replace the values passed here. The final null
      // fills the marker parameter.
      localConstructor.newInstance(date, hasExistingOrder, orderIds, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ShippingStrategyDeliveryDate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    dateAdapter.toJson(writer, value_.date)
    writer.name("hasExistingOrder")
    hasExistingOrderAdapter.toJson(writer, value_.hasExistingOrder)
    writer.name("orderIds")
    orderIdsAdapter.toJson(writer, value_.orderIds)
    writer.endObject()
  }
}
