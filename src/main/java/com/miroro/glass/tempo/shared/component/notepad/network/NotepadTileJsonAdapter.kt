/*
 * Converts NotepadTile to and from JSON objects, delegating each field to the Moshi adapter for
 * its type: titles go through the NotepadText adapter, and click-through and image values through
 * theirs. fromJson reads the keys in any order, skips unknown ones, and tracks which keys were
 * present in a bitmask that chooses the constructor. toJson writes all three keys in a fixed order
 * and throws on a null tile.
 */
package com.miroro.glass.tempo.shared.component.notepad.network

import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.model.support.Image
import com.miroro.glass.tempo.shared.model.support.clickThrough.ClickThrough
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import java.lang.reflect.Constructor

public class NotepadTileJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NotepadTile>() {
  /**
   * Names are indexed 0 to 2 in this order, matching the when cases in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("clickThrough", "title", "image")

  private val nullableClickThroughAdapter: JsonAdapter<ClickThrough?> =
      moshi.adapter(ClickThrough::class.java, emptySet(), "clickThrough")

  private val nullableNotepadTextAdapter: JsonAdapter<NotepadText?> =
      moshi.adapter(NotepadText::class.java, emptySet(), "title")

  private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java,
      emptySet(), "image")

  @Volatile
  private var constructorCache: Constructor<NotepadTile>? = null

  @kotlin.Throws(IOException::class)
  public override fun fromJson(reader: JsonReader): NotepadTile {
    // Bit 0 is clickThrough, bit 1 is title and bit 2 is image. Each bit starts set, meaning the
    // field is missing.
    var _mask0 = -1
    reader.beginObject()
    var clickThrough: ClickThrough? = null
    var title: NotepadText? = null
    var image: Image? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          clickThrough = nullableClickThroughAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          title = nullableNotepadTextAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // A JSON null here still clears the bit, so null is passed explicitly rather than
          // through the default, which gives the same value for this field.
          image = nullableImageAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When all three keys are present the mask is 0xfffffff8 (-8). A tile without an "image" key
    // leaves 0xfffffffc with bit 2 set, so the defaults constructor gives image its null default,
    // and NotepadConfig.filteredTiles later drops that tile.
    val _result = if (_mask0 == 0xfffffff8.toInt()) {
      NotepadTile(
        clickThrough = clickThrough,
        title = title,
        image = image
      )
    } else {
      // Looks up, once, the constructor that takes the three values, the int mask and a marker
      // object, and caches it for later calls.
      val localConstructor: Constructor<NotepadTile> = this.constructorCache
          ?: NotepadTile::class.java.getDeclaredConstructor(ClickThrough::class.java,
              NotepadText::class.java, Image::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
      localConstructor.newInstance(
        clickThrough,
        title,
        image,
        _mask0,
        null
      )
    }
    return _result
  }

  @kotlin.Throws(IOException::class)
  public override fun toJson(writer: JsonWriter, value_: NotepadTile?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("clickThrough")
    nullableClickThroughAdapter.toJson(writer, value_.clickThrough)
    writer.name("title")
    nullableNotepadTextAdapter.toJson(writer, value_.title)
    writer.name("image")
    nullableImageAdapter.toJson(writer, value_.image)
    writer.endObject()
  }

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("NotepadTile").append(')') }
}
