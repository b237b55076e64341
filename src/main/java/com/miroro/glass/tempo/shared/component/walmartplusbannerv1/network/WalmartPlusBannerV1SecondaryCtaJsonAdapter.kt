/*
 * Converts WalmartPlusBannerV1SecondaryCta to and from a JSON object with the keys secondaryCta,
 * textColor and variant, using a CallToAction adapter and a String adapter obtained from Moshi at
 * construction. Reading records in a bit mask which keys appeared. If all three keys appeared, it
 * builds the object with its primary constructor. If any key was absent, it uses a constructor
 * found by reflection that fills in defaults. Writing emits all three keys in one fixed order.
 */
package com.miroro.glass.tempo.shared.component.walmartplusbannerv1.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.model.support.CallToAction
import java.lang.reflect.Constructor

class WalmartPlusBannerV1SecondaryCtaJsonAdapter(moshi: Moshi) :
  JsonAdapter<WalmartPlusBannerV1SecondaryCta>() {
  /**
   * selectName returns 0, 1 or 2 by position in this list, so the order must match the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("secondaryCta", "textColor", "variant")

  /**
   * The JSON key secondaryCta is read into the link property, so the key and the property name
   * differ.
   */
  private val linkAdapter: JsonAdapter<CallToAction?> =
      moshi.adapter(CallToAction::class.java, emptySet(), "link")

  private val textColorAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "textColor")

  @Volatile
  private var constructorCache: Constructor<WalmartPlusBannerV1SecondaryCta>? = null

  override fun fromJson(reader: JsonReader): WalmartPlusBannerV1SecondaryCta? {
    var link: CallToAction? = null
    var textColor: String? = null
    var variant: String? = null
    // The mask starts with every bit set, and each key read clears its own bit even when its value
    // is null, so an explicit null replaces the default; with all three keys present the mask is
    // -1 with bits 1, 2 and 4 cleared, which is -8.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // secondaryCta
          link = linkAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          // textColor
          textColor = textColorAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          // variant
          variant = textColorAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask == -8) {
      WalmartPlusBannerV1SecondaryCta(link, textColor, variant)
    } else {
      // This path is reached only with a key missing: for example, if only textColor is present
      // the mask ends at -3, and its set bits for link and variant make this constructor use their
      // defaults.
      val localConstructor: Constructor<WalmartPlusBannerV1SecondaryCta> =
          this.constructorCache
              ?: WalmartPlusBannerV1SecondaryCta::class.java.getDeclaredConstructor(
                      CallToAction::class.java,
                      String::class.java,
                      String::class.java,
                      Int::class.javaPrimitiveType,
                      Util.DEFAULT_CONSTRUCTOR_MARKER)
                  .also { this.constructorCache = it }
      localConstructor.newInstance(
          link,
          textColor,
          variant,
          mask,
          null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: WalmartPlusBannerV1SecondaryCta?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("secondaryCta")
    linkAdapter.toJson(writer, value_.link)
    writer.name("textColor")
    textColorAdapter.toJson(writer, value_.textColor)
    writer.name("variant")
    textColorAdapter.toJson(writer, value_._variant)
    writer.endObject()
  }

  /**
   * The capacity 53 equals the length of the built string,
   * GeneratedJsonAdapter(WalmartPlusBannerV1SecondaryCta).
   */
  override fun toString(): String =
      buildString(53) { append("GeneratedJsonAdapter(").append("WalmartPlusBannerV1SecondaryCta").append(')') }
}
