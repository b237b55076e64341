/*
 * Parses the link, textColor and textFontSize keys into PrismBriraVoCta and serialises them back
 * in the same order. Each key found clears its bit in mask0, and unknown keys are skipped. With
 * all three keys present the constructor is called directly. Otherwise the mask goes to a
 * reflected default-argument constructor held in constructorCache, so omitted fields keep their
 * defaults.
 */
package com.miroro.glass.tempo.shared.component.briravo.network.prism

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.model.support.CallToAction
import java.lang.reflect.Constructor

/**
 * Adapter for PrismBriraVoCta, which reads its CallToAction from the "link" key.
 */
class PrismBriraVoCtaJsonAdapter(moshi: Moshi) : JsonAdapter<PrismBriraVoCta>() {
  private val options = JsonReader.Options.of("link", "textColor", "textFontSize")
  private val ctaAdapter = moshi.adapter<CallToAction>(CallToAction::class.java, emptySet(), "link")
  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "textColor")
  @Volatile
  private var constructorCache: Constructor<PrismBriraVoCta>? = null
  override fun fromJson(reader: JsonReader): PrismBriraVoCta {
    reader.beginObject()
    var cta: CallToAction? = null
    var textColor: String? = null
    var textFontSize: String? = null

    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          cta = ctaAdapter.fromJson(reader)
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
    // 0xfffffff8 is -1 with bits 0, 1 and 2 cleared. Example: a body with only link gives
    // 0xfffffffe, which fails this test, so textColor and textFontSize come from their defaults.
    return if (mask0 == 0xfffffff8.toInt()) {
      PrismBriraVoCta(
        cta,
        textColor,
        textFontSize,
      )
    } else {
      val localConstructor = constructorCache ?: PrismBriraVoCta::class.java.getDeclaredConstructor(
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

  override fun toJson(writer: JsonWriter, value_: PrismBriraVoCta?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("link")
    // The link property is written under the same key it was read from, so a round trip keeps the
    // key name.
    ctaAdapter.toJson(writer, value_.link)
    writer.name("textColor")
    stringAdapter.toJson(writer, value_.textColor)
    writer.name("textFontSize")
    stringAdapter.toJson(writer, value_.textFontSize)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PrismBriraVoCta)"
}
