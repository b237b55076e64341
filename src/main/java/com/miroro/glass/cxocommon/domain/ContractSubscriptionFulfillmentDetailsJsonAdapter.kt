/*
 * Converts ContractSubscriptionFulfillmentDetails to and from a JSON object with the keys
 * dayOfTheWeek, slotStartTime, slotEndTime and timeZone, using an enum adapter and a nullable
 * String adapter from the given Moshi. fromJson clears one mask bit for each key it finds. When
 * every key appeared, it calls the primary constructor; otherwise it calls Kotlin's
 * default-argument constructor by reflection, so missing fields take their declared defaults. That
 * constructor is looked up once and cached in a volatile field shared across calls.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import text.StringFormat
import cxo.fulfillment.FulfillmentDayOfWeek
import java.lang.reflect.Constructor

class ContractSubscriptionFulfillmentDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContractSubscriptionFulfillmentDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of("dayOfTheWeek", "slotStartTime",
      "slotEndTime", "timeZone")

  private val fulfillmentDayOfWeekAdapter: JsonAdapter<FulfillmentDayOfWeek> =
      moshi.adapter(FulfillmentDayOfWeek::class.java, emptySet(),
      "dayOfTheWeek")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "slotStartTime")

  @Volatile
  private var constructorRef: Constructor<ContractSubscriptionFulfillmentDetails>? = null

  override fun fromJson(reader: JsonReader): ContractSubscriptionFulfillmentDetails {
    var dayOfTheWeek: FulfillmentDayOfWeek? = null
    var slotStartTime: String? = null
    var slotEndTime: String? = null
    var timeZone: String? = null
    // Each cleared bit marks a property that was present in the JSON.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A present dayOfTheWeek must be non-null: a JSON null throws through
          // Util.unexpectedNull, while an absent key falls back to UNKNOWN.
          dayOfTheWeek = this.fulfillmentDayOfWeekAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("dayOfTheWeek", "dayOfTheWeek", reader)
          mask = mask and 0x00000001.inv()
        }
        1 -> {
          slotStartTime = this.nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000002.inv()
        }
        2 -> {
          slotEndTime = this.nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000004.inv()
        }
        3 -> {
          timeZone = this.nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000008.inv()
        }
      }
    }

    reader.endObject()
    // A mask of 0xfffffff0 can arise only after branch 0 stored a non-null weekday, which is why
    // the cast holds.
    return if (mask == 0xfffffff0.toInt()) {
      ContractSubscriptionFulfillmentDetails(
          dayOfTheWeek = dayOfTheWeek as FulfillmentDayOfWeek,
          slotStartTime = slotStartTime,
          slotEndTime = slotEndTime,
          timeZone = timeZone
      )
    } else {
      // For {"slotStartTime":"09:00"} the mask is 0xfffffffd, with bits 1, 4 and 8 still set, so
      // the constructor ignores the passed null weekday, end time and time zone and uses UNKNOWN
      // and null instead. The parameter types must match the fields in order, followed by the int
      // mask and the marker.
      val localConstructor: Constructor<ContractSubscriptionFulfillmentDetails> =
          this.constructorRef ?: ContractSubscriptionFulfillmentDetails::class.java.getDeclaredConstructor(
              FulfillmentDayOfWeek::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also {
            this.constructorRef = it
          }
      localConstructor.newInstance(dayOfTheWeek, slotStartTime, slotEndTime, timeZone, mask, null)
    }
  }

  /**
   * All four keys are written on every call; a null value_ throws rather than being written as
   * JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: ContractSubscriptionFulfillmentDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dayOfTheWeek")
    this.fulfillmentDayOfWeekAdapter.toJson(writer, value_.dayOfTheWeek)
    writer.name("slotStartTime")
    this.nullableStringAdapter.toJson(writer, value_.slotStartTime)
    writer.name("slotEndTime")
    this.nullableStringAdapter.toJson(writer, value_.slotEndTime)
    writer.name("timeZone")
    this.nullableStringAdapter.toJson(writer, value_.timeZone)
    writer.endObject()
  }

  override fun toString(): String =
      StringFormat.build(60, "GeneratedJsonAdapter(ContractSubscriptionFulfillmentDetails)")
}
