/*
 * Reads and writes DynamicCardCarouselConfig as JSON, mapping the key cards to the _cards
 * property. fromJson tracks in a bit mask which of the two constructor keys appeared. It then
 * calls either the constructor directly or the reflective defaults constructor with that mask. The
 * athModule key is handled apart: it is held in a local with a flag and assigned to the built
 * object only when present. toJson writes all three keys back.
 */
package com.miroro.glass.tempo.shared.component.dynamiccardcarousel.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for DynamicCardCarouselConfig that maps "cards" to "_cards".
 */
class DynamicCardCarouselConfigJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DynamicCardCarouselConfig>() {
  /**
   * Indices 0, 1 and 2 match the when branches below; athModule is not a constructor parameter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("autoRotation", "cards", "athModule")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "autoRotation")

  private val listAdapter: JsonAdapter<List<DynamicBannerConfig>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DynamicBannerConfig::class.java),
      emptySet(), "_cards")

  @Volatile
  private var constructorRef: Constructor<DynamicCardCarouselConfig>? = null

  override fun fromJson(reader: JsonReader): DynamicCardCarouselConfig {
    // Bit 0 is autoRotation and bit 1 is _cards; a set bit makes the defaults constructor use the
    // default. Reading only cards gives -1 and not 2 = -3.
    var _mask0 = -1
    var autoRotation: String? = null
    var _cards: List<DynamicBannerConfig>? = null
    var athModule: String? = null
    // Tells an absent athModule apart from an explicit JSON null, which is still assigned.
    var athModuleSet = false
    reader.beginObject()
    while (reader.hasNext()) {
        when (reader.selectName(options)) {
          -1 -> {
            reader.skipName()
            reader.skipValue()
          }
          0 -> {
            autoRotation = stringAdapter.fromJson(reader)
            _mask0 = _mask0 and 0x1.inv()
          }
          1 -> {
            _cards = listAdapter.fromJson(reader)
            _mask0 = _mask0 and 0x2.inv()
          }
          2 -> {
            athModule = stringAdapter.fromJson(reader)
            athModuleSet = true
          }
        }
      }
    reader.endObject()
    val result: DynamicCardCarouselConfig
    // Both constructor fields were read: no defaults are needed
    if (_mask0 == -4) {
      result = DynamicCardCarouselConfig(
        autoRotation = autoRotation,
        _cards = _cards,
      )
    } else {
      val localConstructor = constructorRef ?: 
          DynamicCardCarouselConfig::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { constructorRef = it }
      result = localConstructor.newInstance(
        autoRotation,
        _cards,
        _mask0,
        null
      )
    }
    // An absent key leaves athModule as it was after construction.
    if (athModuleSet) {
      result.athModule = athModule
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: DynamicCardCarouselConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("autoRotation")
    stringAdapter.toJson(writer, value.autoRotation)
    writer.name("cards")
    listAdapter.toJson(writer, value._cards)
    writer.name("athModule")
    stringAdapter.toJson(writer, value.athModule)
    writer.endObject()
  }

  public override fun toString(): String = buildString(47) { append("GeneratedJsonAdapter(").append("DynamicCardCarouselConfig").append(')') }
}
