/*
 * Converts NotepadConfig to and from JSON objects with the keys "tiles", "backgroundColor" and
 * "athModule". fromJson reads the keys in any order into locals and records in a bitmask which
 * constructor fields were present. It then builds the object and only afterwards assigns
 * athModule, which is not a constructor parameter and is inherited from BaseModel. toJson writes
 * the three keys in a fixed order. The tile list goes through a delegate adapter that Moshi
 * resolves for List<NotepadTile>.
 */
package com.miroro.glass.tempo.shared.component.notepad.network

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import java.lang.reflect.Constructor

public class NotepadConfigJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NotepadConfig>() {
  /**
   * The position of each name here is the index selectName returns, so this order must stay in
   * step with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tiles", "backgroundColor",
      "athModule")

  private val nullableListOfNullableNotepadTileAdapter: JsonAdapter<List<NotepadTile>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NotepadTile::class.java),
      emptySet(), "_tiles")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "backgroundColor")

  @Volatile
  private var constructorCache: Constructor<NotepadConfig>? = null

  @kotlin.Throws(IOException::class)
  public override fun fromJson(reader: JsonReader): NotepadConfig {
    // Every bit starts set, meaning the field is missing. A bit is cleared when its key appears:
    // bit 0 for tiles, bit 1 for backgroundColor.
    var _mask0 = -1
    reader.beginObject()
    var tiles: List<NotepadTile>? = null
    var backgroundColor: String? = null
    var athModule: String? = null
    // Presence is tracked separately so that an absent key leaves athModule untouched, while an
    // explicit JSON null still overwrites it.
    var athModuleIsSet: Boolean = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          tiles = nullableListOfNullableNotepadTileAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          backgroundColor = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          athModule = nullableStringAdapter.fromJson(reader)
          athModuleIsSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When both keys are seen, bits 0 and 1 are cleared, giving 0xfffffffc (-4), and the plain
    // constructor is called. If only "tiles" arrives, the mask is 0xfffffffe and bit 1 stays set,
    // so the other branch lets backgroundColor take its default.
    val _result = if (_mask0 == 0xfffffffc.toInt()) {
      NotepadConfig(
        _tiles = tiles,
        backgroundColor = backgroundColor
      )
    } else {
      // Kotlin's defaults constructor takes the values, then the mask (a set bit means use that
      // parameter's default), then a marker. The reflective lookup is cached in a volatile field,
      // so later calls skip it.
      val localConstructor: Constructor<NotepadConfig> = this.constructorCache
          ?: NotepadConfig::class.java.getDeclaredConstructor(List::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                  this.constructorCache = it }
      localConstructor.newInstance(
        tiles,
        backgroundColor,
        _mask0,
        null
      )
    }
    if (athModuleIsSet) {
      _result.athModule = athModule
    }
    return _result
  }

  @kotlin.Throws(IOException::class)
  public override fun toJson(writer: JsonWriter, value_: NotepadConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tiles")
    nullableListOfNullableNotepadTileAdapter.toJson(writer, value_._tiles)
    writer.name("backgroundColor")
    nullableStringAdapter.toJson(writer, value_.backgroundColor)
    writer.name("athModule")
    nullableStringAdapter.toJson(writer, value_.athModule)
    writer.endObject()
  }

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("NotepadConfig").append(')') }
}
