/*
 * Converts TallaDexWeeklySettlementPeriodsQueryResponse to and from JSON, passing its one payload
 * field to the WeeklyPayload adapter. fromJson notes in one mask bit whether payload appeared.
 * That bit picks the primary constructor, or the default-argument constructor found by reflection
 * and cached in a volatile field. Since payload defaults to null, an absent field and an explicit
 * null yield equal objects. toJson always writes the payload name, then hands the value to the
 * nested adapter.
 */
package com.miroro.glass.seller.payments.service

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class TallaDexWeeklySettlementPeriodsQueryResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TallaDexWeeklySettlementPeriodsQueryResponse>() {
  /**
   * Index 0 here is branch 0 in fromJson and bit 0 of the mask.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payload")

  /**
   * Resolved once when this adapter is built, so every call reuses the same nested adapter.
   */
  private val payloadAdapter: JsonAdapter<WeeklyPayload> = moshi.adapter(WeeklyPayload::class.java,
      emptySet(), "payload")

  /**
   * Filled on the first call that lacks payload; volatile so other threads see the stored
   * constructor.
   */
  @Volatile
  private var cachedConstructor: Constructor<TallaDexWeeklySettlementPeriodsQueryResponse>? =
      null

  override fun fromJson(reader: JsonReader): TallaDexWeeklySettlementPeriodsQueryResponse {
    // For {"payload":{...}} the mask ends at 0xfffffffe; for {} or {"other":1} it stays -1.
    var mask0 = -1
    var payload: WeeklyPayload? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            payload = payloadAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffe.toInt()
          }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown names are skipped with their full values, so extra fields do not fail parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // True only if payload was present in the JSON, even as null.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      TallaDexWeeklySettlementPeriodsQueryResponse(
          payload
      )
    } else {
      // Reflectively invoke the synthetic constructor (defaults are used)
      val localConstructor: Constructor<TallaDexWeeklySettlementPeriodsQueryResponse> =
          this.cachedConstructor ?:
          TallaDexWeeklySettlementPeriodsQueryResponse::class.java.getDeclaredConstructor(
          WeeklyPayload::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also {
              this.cachedConstructor = it
            }
      // A set bit 0 tells the constructor to substitute the null default for the argument passed.
      localConstructor.newInstance(
          payload,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws; wrap the adapter with nullSafe to write JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: TallaDexWeeklySettlementPeriodsQueryResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payload")
    payloadAdapter.toJson(writer, value_.payload)
    writer.endObject()
  }

  /**
   * The capacity 72 only sizes the builder for the resulting text.
   */
  override fun toString(): String = buildString(72) {
      append("GeneratedJsonAdapter(").append("TallaDexWeeklySettlementPeriodsQueryResponse").
          append(')')
    }
}
