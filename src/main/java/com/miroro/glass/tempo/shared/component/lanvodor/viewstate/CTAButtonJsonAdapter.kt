/*
 * Converts CTAButton to and from JSON for Moshi, using one String adapter for both color keys and
 * the CTAButtonInfo adapter for the nested button. fromJson matches keys through the options table
 * and tracks which ones it saw in mask0. It then builds the object directly or through the
 * defaults constructor. toJson writes all three keys.
 */
package com.miroro.glass.tempo.shared.component.lanvodor.viewstate

import text.StringFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CTAButtonJsonAdapter(moshi: Moshi) : JsonAdapter<CTAButton>() {
  /**
   * selectName returns a key's position in this list, so this order fixes the when branches and
   * the mask bits below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("textColor",
      "ctaButtonBackgroundColor", "button")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "textColor")

  private val buttonInfoAdapter: JsonAdapter<CTAButtonInfo?> = moshi.adapter(CTAButtonInfo::class.java, emptySet(),
      "button")

  @Volatile
  private var cachedConstructor: Constructor<CTAButton>? = null

  public override fun fromJson(reader: JsonReader): CTAButton? {
    var result: CTAButton?

    reader.beginObject()
    var textColor: String? = null
    var ctaButtonBackgroundColor: String? = null
    var button: CTAButtonInfo? = null
    var mask0 = -1
    // Unknown keys are skipped, and a repeated key overwrites the earlier value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          textColor = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          ctaButtonBackgroundColor = stringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          button = buttonInfoAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
      }
    }
    reader.endObject()
    // -8 means bits 0, 1 and 2 were all cleared. If button is missing, the mask is -1 & ~3 = -4
    // with bit 2 still set, so the defaults constructor supplies it. Every default is null, so
    // both paths give equal values.
    if (mask0 == -8) {
      // All parameters with defaults are set, invoke the constructor directly
      result = CTAButton(
          textColor,
          ctaButtonBackgroundColor,
          button)
    } else {
      val localConstructor: Constructor<CTAButton> = this.cachedConstructor ?: CTAButton::class.java.getDeclaredConstructor(String::class.java, String::class.java, CTAButtonInfo::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply { this@CTAButtonJsonAdapter.cachedConstructor = this }
      result = localConstructor.newInstance(
          textColor,
          ctaButtonBackgroundColor,
          button,
          mask0,
          null
      )
    }
    return result
  }

  public override fun toJson(writer: JsonWriter, value_: CTAButton?) {
    // Null input throws rather than writing a JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("textColor")
    stringAdapter.toJson(writer, value_.textColor)
    writer.name("ctaButtonBackgroundColor")
    stringAdapter.toJson(writer, value_.ctaButtonBackgroundColor)
    writer.name("button")
    buttonInfoAdapter.toJson(writer, value_.button)
    writer.endObject()
  }

  public override fun toString(): String = StringFormat.build(31, "GeneratedJsonAdapter(CTAButton)")
}
