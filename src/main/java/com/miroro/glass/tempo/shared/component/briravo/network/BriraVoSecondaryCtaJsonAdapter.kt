/*
 * Reads and writes BriraVoSecondaryCta as an object with the keys secondaryCta, textColor and
 * textFontSize. fromJson clears one mask bit for each key it finds and skips every other key. It
 * builds the object directly when all three keys were present, and otherwise goes through a cached
 * default-argument constructor, so absent keys fall back to the class defaults. toJson writes the
 * three keys in the same order.
 */
package com.miroro.glass.tempo.shared.component.briravo.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.model.support.CallToAction
import java.lang.reflect.Constructor

class BriraVoSecondaryCtaJsonAdapter(moshi: Moshi) : JsonAdapter<BriraVoSecondaryCta>() {
  private val options = JsonReader.Options.of("secondaryCta", "textColor", "textFontSize")
  private val ctaAdapter = moshi.adapter<CallToAction>(CallToAction::class.java, emptySet(), "secondaryCta")
  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "textColor")
  @Volatile
  private var constructorCache: Constructor<BriraVoSecondaryCta>? = null
  override fun fromJson(reader: JsonReader): BriraVoSecondaryCta {
    reader.beginObject()
    var cta: CallToAction? = null
    var textColor: String? = null
    var textFontSize: String? = null

    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName leaves an unmatched name unread, so the name is skipped first and then its
          // value.
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          cta = ctaAdapter.fromJson(reader)
          // A key that is present with a JSON null still clears its bit, so the explicit null
          // replaces the default instead of falling back to it.
          mask0 = mask0 and 1.inv()
        }

        1 -> {
          textColor = stringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }

        2 -> {
          textFontSize = stringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
      }
    }

    reader.endObject()
    return if (mask0 == 0xfffffff8.toInt()) {
      BriraVoSecondaryCta(
        cta,
        textColor,
        textFontSize,
      )
    } else {
      // The lookup lists the parameter types in declaration order, then the Int mask and the
      // marker class that Kotlin's synthetic default constructor takes; the null passed last fills
      // the marker slot.
      val localConstructor = constructorCache ?: BriraVoSecondaryCta::class.java.getDeclaredConstructor(
        CallToAction::class.java,
        String::class.java,
        String::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { constructorCache = it }
      localConstructor.newInstance(
        cta,
        textColor,
        textFontSize,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BriraVoSecondaryCta?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("secondaryCta")
    ctaAdapter.toJson(writer, value_.secondaryCta)
    writer.name("textColor")
    stringAdapter.toJson(writer, value_.textColor)
    writer.name("textFontSize")
    stringAdapter.toJson(writer, value_.textFontSize)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(BriraVoSecondaryCta)"
}
