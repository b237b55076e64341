/*
 * Reads and writes Button as a JSON object through Moshi. The call to action goes to a
 * CallToAction adapter, and both colors share one String adapter. fromJson walks the object key by
 * key and records each recognized key in a bitmask. When the object ends, it uses that mask to
 * pick a constructor. toJson writes all three keys in a fixed order and rejects a null Button.
 */
package com.miroro.glass.tempo.shared.component.priretra.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.model.support.CallToAction
import java.lang.reflect.Constructor

class ButtonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Button>() {
  /**
   * Index order here must match the when branches in fromJson: 0 is button, 1 is textColor and 2
   * is backgroundColor.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("button", "textColor",
      "backgroundColor")

  private val callToActionAdapter: JsonAdapter<CallToAction?> =
      moshi.adapter(CallToAction::class.java, emptySet(), "button")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "textColor")

  @Volatile
  private var constructorRef: Constructor<Button>? = null

  override fun fromJson(reader: JsonReader): Button? {
    var button: CallToAction? = null
    var textColor: String? = null
    var backgroundColor: String? = null
    // Starts with every bit set; each key seen clears its own bit, even when its JSON value is
    // null.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          button = callToActionAdapter.fromJson(reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          textColor = stringAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          backgroundColor = stringAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three low bits cleared means every key was present, so the plain constructor is enough.
    if (mask == 0xfffffff8.toInt()) {
      return Button(
          button = button,
          textColor = textColor,
          backgroundColor = backgroundColor
      )
    }
    var localConstructor: Constructor<Button>? = constructorRef
    if (localConstructor == null) {
      localConstructor = Button::class.java.getDeclaredConstructor(CallToAction::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      constructorRef = localConstructor
    }
    // Set bits tell the defaults constructor which parameters to fill from their declared
    // defaults; for a body holding only button, mask is 0xfffffffe and both colors default to
    // null.
    return localConstructor.newInstance(
        button,
        textColor,
        backgroundColor,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: Button?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("button")
    callToActionAdapter.toJson(writer, value.button)
    writer.name("textColor")
    stringAdapter.toJson(writer, value.textColor)
    writer.name("backgroundColor")
    stringAdapter.toJson(writer, value.backgroundColor)
    writer.endObject()
  }

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Button").append(')') }
}
