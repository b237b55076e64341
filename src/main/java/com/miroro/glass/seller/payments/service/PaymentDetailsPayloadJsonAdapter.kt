/*
 * Converts PaymentDetailsPayload to and from JSON, handing the nested response object to the
 * adapter the Moshi instance gives for PaymentDetailsResponse. fromJson skips unrelated keys and
 * uses bit 0 of a mask to track whether response was present. If response was absent, it falls
 * back to the defaults constructor, which sets response to null. toJson writes the response value
 * under its name through the same nested adapter.
 */
package com.miroro.glass.seller.payments.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 * data class PaymentDetailsPayload (
 *   val response: PaymentDetailsResponse? = null
 * )
 * ```
 */
public class PaymentDetailsPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentDetailsPayload>()
    {
  private val options: JsonReader.Options = JsonReader.Options.of("response")

  /**
   * Resolved once from the Moshi instance at construction, so all nested decoding and encoding
   * follow whatever adapter that instance holds for PaymentDetailsResponse.
   */
  private val nullableResponseAdapter: JsonAdapter<PaymentDetailsResponse?> =
      moshi.adapter(PaymentDetailsResponse::class.java, emptySet(), "response")

  @Volatile
  private var cachedConstructor: Constructor<PaymentDetailsPayload>? = null

  override fun fromJson(reader: JsonReader): PaymentDetailsPayload {
    var localMask = -1
    reader.beginObject()
    var response: PaymentDetailsResponse? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          response = nullableResponseAdapter.fromJson(reader)
          // Cleared even for JSON null; because the default is also null, both construction paths
          // give the same value for response.
          localMask = localMask and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // Only input containing the response key builds directly; for example {"other":1} leaves the
    // mask at -1 and goes through reflection.
    return if (localMask == 0xfffffffe.toInt()) {
      // All parameters present in the constructor.
      PaymentDetailsPayload(
          response = response
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PaymentDetailsPayload> =
          this.cachedConstructor ?: PaymentDetailsPayload::class.java.getDeclaredConstructor(PaymentDetailsResponse::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.cachedConstructor = it
          }
      // Bit 0 still set in the mask makes the constructor apply the null default for response.
      localConstructor.newInstance(response, localMask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: PaymentDetailsPayload?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("response")
    nullableResponseAdapter.toJson(writer, value.response)
    writer.endObject()
  }

  /**
   * 43 is 21 characters for the prefix, plus 21 for PaymentDetailsPayload, plus 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PaymentDetailsPayload").append(')') }
}
