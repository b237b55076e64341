/*
 * Converts between JSON objects with headers and payload keys and
 * MideLorShipmentListQueryResponse, handing each value to a nested Moshi adapter. fromJson accepts
 * the keys in any order and skips unknown ones. It uses mask0 to note whether payload appeared: if
 * so it calls the public constructor, otherwise it calls a synthetic constructor found by
 * reflection, which fills in payload's default. toJson writes both keys in a fixed order.
 */
package com.miroro.glass.seller.wfs.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class MideLorShipmentListQueryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MideLorShipmentListQueryResponse>() {
  /**
   * The position in this list is the index selectName returns, so 0 means headers and 1 means
   * payload in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("headers", "payload")

  private val headersAdapter: JsonAdapter<ShipmentListHeaders> =
      moshi.adapter<ShipmentListHeaders>(ShipmentListHeaders::class.java, emptySet(), "headers")

  private val payloadAdapter: JsonAdapter<List<ShipmentItem>> =
      moshi.adapter<List<ShipmentItem>>(Types.newParameterizedType(List::class.java,
      ShipmentItem::class.java), emptySet(), "payload")

  @Volatile
  private var constructorRef: Constructor<MideLorShipmentListQueryResponse>? = null

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("MideLorShipmentListQueryResponse").append(')') }

  override fun fromJson(reader: JsonReader): MideLorShipmentListQueryResponse {
    // A set bit means use the default; only bit 1, for payload, is ever cleared, because reading
    // headers clears nothing.
    var mask0 = -1
    reader.beginObject()
    var headers: ShipmentListHeaders? = null
    var payload: List<ShipmentItem>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> headers = headersAdapter.fromJson(reader)
        1 -> {
          payload = payloadAdapter.fromJson(reader)
          // -3 is every bit but bit 1; the key counts as present whatever the adapter returns, and
          // a repeated key just overwrites.
          mask0 = mask0 and (-3)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"payload":[]} leaves mask0 at -3 and takes this path, while {"headers":{}} alone
    // leaves -1.
    return if (mask0 == -3) {// Every property with a default was read, so no defaults are needed.
        MideLorShipmentListQueryResponse(headers, payload)
    } else {
      val localConstructor: Constructor<MideLorShipmentListQueryResponse> = this.constructorRef ?:
          MideLorShipmentListQueryResponse::class.java.getDeclaredConstructor(ShipmentListHeaders::class.java, List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // The arguments follow the declared types above: headers, payload, the mask, then null for
      // the DefaultConstructorMarker slot.
      localConstructor.newInstance(headers, payload, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: MideLorShipmentListQueryResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("headers")
    headersAdapter.toJson(writer, value.headers)
    writer.name("payload")
    payloadAdapter.toJson(writer, value.payload)
    writer.endObject()
  }
}
