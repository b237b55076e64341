/*
 * Converts SellerPaymentDetailsQueryResponse to and from JSON, passing its one payload field to
 * the adapter for PaymentDetailsPayload. fromJson uses one mask bit to note whether payload
 * appeared. That bit picks the primary constructor, or the default-argument constructor found by
 * reflection and cached in a volatile field. Because the default is null, a missing payload and an
 * explicit null give equal objects. toJson always writes the payload name.
 */
package com.miroro.glass.seller.payments.service

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class SellerPaymentDetailsQueryResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SellerPaymentDetailsQueryResponse>() {
  /**
   * Index 0 here is branch 0 in fromJson and bit 0 of the mask.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payload")

  /**
   * Built once per adapter instance and used for both reading and writing the nested object.
   */
  private val payloadAdapter: JsonAdapter<PaymentDetailsPayload> =
      moshi.adapter(PaymentDetailsPayload::class.java, emptySet(), "payload")

  @Volatile
  private var cachedConstructor: Constructor<SellerPaymentDetailsQueryResponse>? = null

  override fun fromJson(reader: JsonReader): SellerPaymentDetailsQueryResponse {
    // For {"payload":{...}} the mask ends at 0xfffffffe; for {} it stays -1 and the reflective
    // path runs.
    var mask0 = -1
    var payload: PaymentDetailsPayload? = null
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
          // Any other top-level names are skipped along with their values.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Holds only when payload was read, so this path needs no reflection.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      SellerPaymentDetailsQueryResponse(
          payload
      )
    } else {
      // Reflectively invoke the synthetic constructor (defaults are used)
      val localConstructor: Constructor<SellerPaymentDetailsQueryResponse> = this.cachedConstructor
          ?: SellerPaymentDetailsQueryResponse::class.java.getDeclaredConstructor(
          PaymentDetailsPayload::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also {
          this.cachedConstructor = it
        }
      // Bit 0 set makes the constructor ignore the passed null and apply the declared default,
      // which is also null.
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
  override fun toJson(writer: JsonWriter, value_: SellerPaymentDetailsQueryResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payload")
    payloadAdapter.toJson(writer, value_.payload)
    writer.endObject()
  }

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("SellerPaymentDetailsQueryResponse").append(')')
    }
}
