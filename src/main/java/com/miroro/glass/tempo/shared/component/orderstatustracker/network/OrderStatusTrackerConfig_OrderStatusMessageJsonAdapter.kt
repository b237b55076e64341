/*
 * Reads and writes OrderStatusTrackerConfig.OrderStatusMessage as a JSON object with message and
 * cta keys. fromJson tracks which keys were seen in mask0 and calls the plain constructor when
 * both appeared. Otherwise it calls the cached reflective default-argument constructor, so absent
 * keys take the class's defaults. toJson writes both keys in options order.
 */
package com.miroro.glass.tempo.shared.component.orderstatustracker.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import text.StringFormat
import com.miroro.glass.tempo.shared.model.support.CallToAction
import java.lang.reflect.Constructor

public class OrderStatusTrackerConfig_OrderStatusMessageJsonAdapter(moshi: Moshi) : JsonAdapter<OrderStatusTrackerConfig.OrderStatusMessage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message", "cta")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
      "message")

  private val callToActionAdapter: JsonAdapter<CallToAction?> =
      moshi.adapter<CallToAction?>(CallToAction::class.java, emptySet(), "cta")

  @Volatile
  private var constructorRef: Constructor<OrderStatusTrackerConfig.OrderStatusMessage>? = null

  /**
   * Always returns an object. Unknown keys are skipped, a repeated key keeps its last value, and
   * an explicit JSON null still counts as present.
   */
  public override fun fromJson(reader: JsonReader): OrderStatusTrackerConfig.OrderStatusMessage {
    var message: String? = null
    var cta: CallToAction? = null

    reader.beginObject()
    // Bit 0 stands for message and bit 1 for cta; a bit still set when passed to the constructor
    // means that parameter uses its default.
    var mask0 = -1

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          message = stringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          cta = callToActionAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
      }
    }

    reader.endObject()
    val result: OrderStatusTrackerConfig.OrderStatusMessage
    // -4 means both bits were cleared, so both keys were present and the primary constructor is
    // called directly; it takes message first, then cta.
    if (mask0 == -4) {
      result = OrderStatusTrackerConfig.OrderStatusMessage(message, cta)
    } else {
      // With only message present, mask0 is -2, so cta's bit stays set and the reflective
      // constructor supplies cta's default. The lookup happens once and is then reused from
      // constructorRef.
      var localConstructor = constructorRef
      if (localConstructor === null) {
        localConstructor = OrderStatusTrackerConfig.OrderStatusMessage::class.java.getDeclaredConstructor(
            String::class.java, CallToAction::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = localConstructor
      }
      // The last parameter is a DefaultConstructorMarker, which should be null.
      val localResult: OrderStatusTrackerConfig.OrderStatusMessage =
          localConstructor.newInstance(message, cta, mask0, null)
      result = localResult
    }
    return result
  }

  public override
      /**
       * A null argument throws NullPointerException rather than writing JSON null; callers that
       * need null wrap this adapter with nullSafe.
       */
      fun toJson(writer: JsonWriter, value_: OrderStatusTrackerConfig.OrderStatusMessage?) {
    if (value_ === null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("cta")
    callToActionAdapter.toJson(writer, value_.cta)
    writer.endObject()
  }

  public override fun toString(): String {
    val s: String =
        "GeneratedJsonAdapter(OrderStatusTrackerConfig.OrderStatusMessage)"
    return StringFormat.build(65, s)
  }
}
