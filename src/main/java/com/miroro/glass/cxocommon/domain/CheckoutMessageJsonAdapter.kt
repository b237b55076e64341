/*
 * Converts CheckoutMessage to and from a JSON object with one key, checkoutMessageCode, and hands
 * the enum value itself to Moshi's StyleSpan adapter. fromJson records which constructor
 * parameters it has seen in a bit mask. It then calls either the plain constructor or the
 * defaults-aware one, which it looks up by reflection once and caches.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import cxo.fulfillment.StyleSpan
import java.lang.reflect.Constructor

public class CheckoutMessageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CheckoutMessage>() {
  public override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("CheckoutMessage").append(')')
  }

  private val options: JsonReader.Options = JsonReader.Options.of("checkoutMessageCode")

  private val checkoutMessageCodeAdapter: JsonAdapter<StyleSpan> =
      moshi.adapter(StyleSpan::class.java, emptySet(), "checkoutMessageCode")

  @Volatile
  private var canonicalConstructor: Constructor<CheckoutMessage>? = null

  public override fun fromJson(reader: JsonReader): CheckoutMessage {
    var checkoutMessageCode0: StyleSpan? = null
    // Every bit starts set, meaning "use the default"; reading a key clears its bit, so -1 means
    // the key was absent and 0xfffffffe means it was supplied.
    var mask0 = -1
    reader.beginObject()
    while (
        reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys other than checkoutMessageCode are ignored along with their values.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          checkoutMessageCode0 = checkoutMessageCodeAdapter.fromJson(reader)
          if (checkoutMessageCode0 == null) {
            throw Util.unexpectedNull("checkoutMessageCode", "checkoutMessageCode",
                reader)
          }

          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // Example: for {} the mask stays -1, so the synthetic constructor runs with a null code and
    // mask -1, and the data class falls back to StyleSpan.UNKNOWN.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters, just call the constructor directly
      CheckoutMessage(
        checkoutMessageCode = checkoutMessageCode0!!,
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<CheckoutMessage> = this.canonicalConstructor ?:
          CheckoutMessage::class.java.getDeclaredConstructor(StyleSpan::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.canonicalConstructor = it }
      localConstructor.newInstance(
        checkoutMessageCode0,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: CheckoutMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("checkoutMessageCode")
    checkoutMessageCodeAdapter.toJson(writer, value_.checkoutMessageCode)
    writer.endObject()
  }
}
