package com.miroro.glass.seller.payments.service

import B7.C_2
import B7.G_2
import B7.r_2
import B7.u_2
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class TallaDexWeeklySettlementPeriodsQueryResponseJsonAdapter(
  moshi: G_2
) : r_2<TallaDexWeeklySettlementPeriodsQueryResponse>() {
  private val options: u_2.a_2 = u_2.a_2.a("payload")

  private val payloadAdapter: r_2<WeeklyPayload> = moshi.c(WeeklyPayload::class.java,
      emptySet(), "payload")

  @Volatile
  private var cachedConstructor: Constructor<TallaDexWeeklySettlementPeriodsQueryResponse>? =
      null

  override fun fromJson(reader: u_2): TallaDexWeeklySettlementPeriodsQueryResponse {
    var mask0 = -1
    var payload: WeeklyPayload? = null
    reader.b()
    while (reader.hasNext()) {
      when (reader.v(options)) {
        0 -> {
            payload = payloadAdapter.fromJson(reader)
            // Mark payload as present even when its value is null, so the default is skipped.
            mask0 = mask0 and 0xfffffffe.toInt()
          }
        -1 -> {
          // Unknown name, skip it.
          reader.x()
          reader.skipValue()
        }
      }
    }
    reader.m()
    // Bit 0 stands for payload. A mask of 0xfffffffe means it was read, so the direct constructor
    // suffices.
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
              // This is a cache with no synchronization. Two threads may both resolve the
              // constructor, with the same result.
              this.cachedConstructor = it
            }
      // A mask of -1 means payload was missing, so the synthetic constructor supplies the default
      // of null.
      localConstructor.newInstance(
          payload,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: C_2, value_: TallaDexWeeklySettlementPeriodsQueryResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.o("payload")
    // Payload is always emitted, and it is written as null when absent.
    payloadAdapter.toJson(writer, value_.payload)
    writer.n()
  }

  override fun toString(): String = buildString(72) {
      append("GeneratedJsonAdapter(").append("TallaDexWeeklySettlementPeriodsQueryResponse").
          append(')')
    }
}
