/*
 * Reads and writes the primary call to action with Moshi, using one adapter for the CallToAction
 * link and one String adapter shared by textColor and variant. fromJson fills locals from the keys
 * primaryCta, textColor and variant and marks each key it finds by clearing a bit in a mask. With
 * all three present it calls the constructor directly. Otherwise it looks up the default-arguments
 * constructor by reflection once, caches it, and passes the mask so that absent keys take their
 * defaults.
 */
package com.miroro.glass.tempo.shared.component.walmartplusbannerv1.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import text.StringFormat
import com.miroro.glass.tempo.shared.model.support.CallToAction
import java.lang.reflect.Constructor

public final class WalmartPlusBannerV1PrimaryCtaJsonAdapter : JsonAdapter<WalmartPlusBannerV1PrimaryCta> {
  public constructor(moshi: Moshi) : super() {
    this.nullableCallToActionAdapter = moshi.adapter(CallToAction::class.java, emptySet(), "link")
    this.nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "textColor")
  }

  @Volatile
  private var constructorCache: Constructor<WalmartPlusBannerV1PrimaryCta>? = null

  private final val options: JsonReader.Options = JsonReader.Options.of("primaryCta", "textColor", "variant")
  private final val nullableCallToActionAdapter: JsonAdapter<CallToAction?>
  private final val nullableStringAdapter: JsonAdapter<String?>
  public override fun toString(): String {
    return StringFormat.build(51, "GeneratedJsonAdapter(WalmartPlusBannerV1PrimaryCta)")
  }

  public override fun fromJson(reader: JsonReader): WalmartPlusBannerV1PrimaryCta {
    reader.beginObject()
    var link: CallToAction? = null
    var textColor: String? = null
    var variant: String? = null
    // Each cleared bit marks a constructor parameter that was present in the JSON.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // An unrecognized key is skipped along with its value and does not touch the mask.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          link = this.nullableCallToActionAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          textColor = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          variant = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
      }
    }
    reader.endObject()
    // With all three bits cleared, -1 and not 0x7 is 0xFFFFFFF8. JSON holding only textColor
    // leaves mask0 = 0xFFFFFFFD, so link and variant get their defaults through the reflective
    // path.
    if (mask0 == 0xfffffff8.toInt()) {
      return WalmartPlusBannerV1PrimaryCta(link, textColor, variant)
    } else {
      var localConstructor = constructorCache
      if (localConstructor == null) {
        // The signature is the three parameter types, then the Int mask and the marker type, in
        // the same order as the arguments passed to newInstance.
        localConstructor = WalmartPlusBannerV1PrimaryCta::class.java.getDeclaredConstructor(
          CallToAction::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER,
        )
        constructorCache = localConstructor
      }
      return localConstructor!!.newInstance(link, textColor, variant, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: WalmartPlusBannerV1PrimaryCta?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    } else {
      writer.beginObject()
      writer.name("primaryCta")
      this.nullableCallToActionAdapter.toJson(writer, value_.link)
      writer.name("textColor")
      this.nullableStringAdapter.toJson(writer, value_.textColor)
      writer.name("variant")
      // The raw _variant string is written rather than the resolved ButtonVariant, so the TERTIARY
      // fallback does not replace the original text in the output.
      this.nullableStringAdapter.toJson(writer, value_._variant)
      writer.endObject()
    }
  }
}
