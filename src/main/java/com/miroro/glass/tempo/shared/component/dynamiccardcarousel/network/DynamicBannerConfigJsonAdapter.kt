/*
 * Converts DynamicBannerConfig to and from a JSON object with nine string keys. fromJson walks the
 * object, keeps each known key's value in a local, clears that key's bit in a mask, and skips
 * unknown keys. When every key appeared it calls the constructor directly. Otherwise it passes the
 * mask to Kotlin's synthetic defaults constructor, which it finds by reflection once and caches.
 * toJson writes all nine keys in a fixed order.
 */
package com.miroro.glass.tempo.shared.component.dynamiccardcarousel.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for DynamicBannerConfig.
 */
class DynamicBannerConfigJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DynamicBannerConfig>() {
  /**
   * Positions 0 to 8 are the indices selectName returns and the when branches handle, so
   * reordering one means changing the other.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cardHeading", "text",
      "textFontWeight", "textFontSize", "textColor", "backgroundColor", "borderColor", "borderSize",
      "borderRadius")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "cardHeading")

  /**
   * Cached reflective constructor; Volatile makes a stored value visible to other threads, and
   * racing threads at worst look it up twice.
   */
  @Volatile
  private var constructorRef: Constructor<DynamicBannerConfig>? = null

  override fun fromJson(reader: JsonReader): DynamicBannerConfig {
    // All bits start set, meaning use the default; each key read clears its bit, from bit 0 for
    // cardHeading up to bit 8 for borderRadius.
    var _mask0 = -1
    var cardHeading: String? = null
    var text: String? = null
    var textFontWeight: String? = null
    var textFontSize: String? = null
    var textColor: String? = null
    var backgroundColor: String? = null
    var borderColor: String? = null
    var borderSize: String? = null
    var borderRadius: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
        // Unknown keys give -1 and are skipped; a repeated key overwrites the earlier value.
        when (reader.selectName(options)) {
          -1 -> {
            reader.skipName()
            reader.skipValue()
          }
          0 -> {
            cardHeading = stringAdapter.fromJson(reader)
            // An explicit JSON null is stored too and still clears the bit, so it counts as
            // present.
            _mask0 = _mask0 and 0x1.inv()
          }
          1 -> {
            text = stringAdapter.fromJson(reader)
            _mask0 = _mask0 and 0x2.inv()
          }
          2 -> {
            textFontWeight = stringAdapter.fromJson(reader)
            _mask0 = _mask0 and 0x4.inv()
          }
          3 -> {
            textFontSize = stringAdapter.fromJson(reader)
            _mask0 = _mask0 and 0x8.inv()
          }
          4 -> {
            textColor = stringAdapter.fromJson(reader)
            _mask0 = _mask0 and 0x10.inv()
          }
          5 -> {
            backgroundColor = stringAdapter.fromJson(reader)
            _mask0 = _mask0 and 0x20.inv()
          }
          6 -> {
            borderColor = stringAdapter.fromJson(reader)
            _mask0 = _mask0 and 0x40.inv()
          }
          7 -> {
            borderSize = stringAdapter.fromJson(reader)
            _mask0 = _mask0 and 0x80.inv()
          }
          8 -> {
            borderRadius = stringAdapter.fromJson(reader)
            _mask0 = _mask0 and 0x100.inv()
          }
        }
      }
    reader.endObject()
    // All nine fields were read: no defaults are needed
    if (_mask0 == -512) {
      return DynamicBannerConfig(
        cardHeading = cardHeading,
        text = text,
        textFontWeight = textFontWeight,
        textFontSize = textFontSize,
        textColor = textColor,
        backgroundColor = backgroundColor,
        borderColor = borderColor,
        borderSize = borderSize,
        borderRadius = borderRadius,
      )
    } else {
      // The parameter list mirrors the synthetic constructor: nine strings, then the mask int,
      // then the marker type.
      val localConstructor = constructorRef ?: 
          DynamicBannerConfig::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // Example: reading only text leaves the mask at -1 and not 2 = -3, so the other eight
      // parameters take their null defaults.
      return localConstructor.newInstance(
        cardHeading,
        text,
        textFontWeight,
        textFontSize,
        textColor,
        backgroundColor,
        borderColor,
        borderSize,
        borderRadius,
        _mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: DynamicBannerConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Null fields are still named; whether they are emitted depends on the writer's serializeNulls
    // setting.
    writer.name("cardHeading")
    stringAdapter.toJson(writer, value.cardHeading)
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("textFontWeight")
    stringAdapter.toJson(writer, value.textFontWeight)
    writer.name("textFontSize")
    stringAdapter.toJson(writer, value.textFontSize)
    writer.name("textColor")
    stringAdapter.toJson(writer, value.textColor)
    writer.name("backgroundColor")
    stringAdapter.toJson(writer, value.backgroundColor)
    writer.name("borderColor")
    stringAdapter.toJson(writer, value.borderColor)
    writer.name("borderSize")
    stringAdapter.toJson(writer, value.borderSize)
    writer.name("borderRadius")
    stringAdapter.toJson(writer, value.borderRadius)
    writer.endObject()
  }

  /**
   * Label for debugging; 41 is only the builder's initial capacity.
   */
  public override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(").append("DynamicBannerConfig").append(')') }
}
