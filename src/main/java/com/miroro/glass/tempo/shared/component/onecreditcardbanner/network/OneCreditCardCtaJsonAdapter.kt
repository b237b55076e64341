/*
 * Reads and writes OneCreditCardCta as a JSON object with Moshi, mapping oneCreditCardCtaLink and
 * oneCreditCardTextColor to its two fields. fromJson clears one mask bit for each key it sees.
 * With both keys present it calls the constructor directly; otherwise it uses a cached reflective
 * default-arguments constructor that takes the mask. toJson always writes both keys.
 */
package com.miroro.glass.tempo.shared.component.onecreditcardbanner.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.model.support.CallToAction
import java.lang.reflect.Constructor

class OneCreditCardCtaJsonAdapter(moshi: Moshi) : JsonAdapter<OneCreditCardCta>() {
  private val options: JsonReader.Options = JsonReader.Options.of("oneCreditCardCtaLink",
      "oneCreditCardTextColor")

  private val ctaLinkAdapter: JsonAdapter<CallToAction?> = moshi.adapter(CallToAction::class.java,
      emptySet(), "ctaLink")

  private val textColorAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "textColor")

  @Volatile
  private var constructorCache: Constructor<OneCreditCardCta>? = null

  override fun fromJson(reader: JsonReader): OneCreditCardCta? {
    var ctaLink: CallToAction? = null
    var textColor: String? = null
    // Bit 0 stands for ctaLink and bit 1 for textColor; reading a key clears its bit whether or
    // not the value is null.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          ctaLink = ctaLinkAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          textColor = textColorAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Keys that are not in options are dropped together with their whole value, nested
          // objects included.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both bits were cleared. If only textColor came in, the mask is 0xfffffffe,
    // bit 0 is still set, and the reflective call uses the default for ctaLink.
    if (mask0 == 0xfffffffc.toInt()) {
      return OneCreditCardCta(
          ctaLink,
          textColor
      )
    }
    var localConstructor: Constructor<OneCreditCardCta>? = this.constructorCache
    if (localConstructor == null) {
      // This is the signature of the synthetic constructor: both fields, the int mask and the
      // marker, which is passed as null.
      localConstructor = OneCreditCardCta::class.java.getDeclaredConstructor(CallToAction::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorCache = localConstructor
    }
    return localConstructor.newInstance(
        ctaLink,
        textColor,
        mask0,
        null)
  }

  override fun toJson(writer: JsonWriter, value_: OneCreditCardCta?) {
    // A null value is rejected here; callers that need to write null must wrap the adapter with
    // nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("oneCreditCardCtaLink")
    ctaLinkAdapter.toJson(writer, value_.ctaLink)
    writer.name("oneCreditCardTextColor")
    textColorAdapter.toJson(writer, value_.textColor)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("OneCreditCardCta").append(')') }
}
