/*
 * Converts ProductImageInfo to and from a JSON object with the keys id, name and thumbnailUrl. All
 * three are read and written through one non-null String adapter. fromJson accepts keys in any
 * order, skips unknown ones, throws on an explicit JSON null, and clears one mask bit per key
 * read. If all three keys were read it calls the constructor directly. Otherwise the defaults
 * constructor fills each absent field with its declared empty-string default.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductImageInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductImageInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "thumbnailUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  @Volatile
  private var cachedConstructor: Constructor<ProductImageInfo>? = null

  override fun fromJson(reader: JsonReader): ProductImageInfo {
    var id: String = ""
    var name: String = ""
    var thumbnailUrl: String = ""
    // Bits 0, 1 and 2 track id, name and thumbnailUrl, in options order.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when(reader.selectName(options)) {
        0 -> {
          id =
              stringAdapter.fromJson(
                reader) ?: throw Util.unexpectedNull("id", "id", reader)

          mask = mask and 1.inv()
        }
        1 -> {
          name =
              stringAdapter.fromJson(
                reader) ?: throw Util.unexpectedNull("name", "name", reader)

          mask = mask and 2.inv()
        }
        2 -> {
          thumbnailUrl =
              stringAdapter.fromJson(
                reader) ?: throw Util.unexpectedNull("thumbnailUrl", "thumbnailUrl", reader)

          mask = mask and 4.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        else -> Unit
      }

    }
    reader.endObject()
    // -8 is -1 with bits 0 to 2 cleared. For example, reading only id and name gives -1 and not 1
    // and not 2 = -4, so thumbnailUrl is left to the defaults constructor.
    return if (mask == -8) {
      ProductImageInfo(
        id = id,
        name = name,
        thumbnailUrl = thumbnailUrl
      )
    } else {
      val localConstructor = cachedConstructor  ?: ProductImageInfo::
          class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { cachedConstructor = it }
      localConstructor.newInstance(id, name, thumbnailUrl, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ProductImageInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All three names are always written, in the same order as options.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("thumbnailUrl")
    stringAdapter.toJson(writer, value.thumbnailUrl)
    writer.endObject()
  }

  override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("ProductImageInfo").append(')')
  }
}
