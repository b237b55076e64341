/*
 * Converts between JSON objects with header and payload keys and
 * MideLorShipmentShippedItemsQueryResponse. fromJson clears a bit in mask0 for each key it meets:
 * bit 0 for header, bit 1 for payload. When both keys are present it calls the plain constructor.
 * Otherwise a cached synthetic constructor gives the missing property its new Header() or
 * Payload() default. toJson always writes both keys.
 */
package com.miroro.glass.seller.wfs.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class MideLorShipmentShippedItemsQueryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MideLorShipmentShippedItemsQueryResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("header", "payload")

  private val headerAdapter: JsonAdapter<Header> = moshi.adapter<Header>(Header::class.java,
      emptySet(), "header")

  private val payloadAdapter: JsonAdapter<Payload> = moshi.adapter<Payload>(Payload::class.java,
      emptySet(), "payload")

  @Volatile
  private var constructorRef: Constructor<MideLorShipmentShippedItemsQueryResponse>? = null

  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("MideLorShipmentShippedItemsQueryResponse").append(')') }

  override fun fromJson(reader: JsonReader): MideLorShipmentShippedItemsQueryResponse {
    var mask0 = -1
    reader.beginObject()
    var header: Header? = null
    var payload: Payload? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          header = headerAdapter.fromJson(reader)
          // -2 clears bit 0, so whatever the adapter returned, null included, is kept instead of
          // Header().
          mask0 = mask0 and (-2)
        }
        1 -> {
          payload = payloadAdapter.fromJson(reader)
          mask0 = mask0 and (-3)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: reading both keys gives -1 & -2 & -3 = -4. Reading only header gives -2, so bit 1
    // stays set and payload becomes Payload().
    return if (mask0 == -4) {// Every property with a default was read, so no defaults are needed.
        MideLorShipmentShippedItemsQueryResponse(
            header = header,
            payload = payload
        )
    } else {
      // The parameter types must match the declared order: Header, Payload, the primitive Int
      // mask, then the marker; a mismatch makes getDeclaredConstructor throw.
      val localConstructor: Constructor<MideLorShipmentShippedItemsQueryResponse> =
          this.constructorRef ?:
          MideLorShipmentShippedItemsQueryResponse::class.java.getDeclaredConstructor(Header::class.java, Payload::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // null fills the DefaultConstructorMarker slot.
      localConstructor.newInstance(header, payload, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: MideLorShipmentShippedItemsQueryResponse?) {
    // A null value throws here; callers that write nullable values wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("header")
    headerAdapter.toJson(writer, value.header)
    writer.name("payload")
    payloadAdapter.toJson(writer, value.payload)
    writer.endObject()
  }
}
