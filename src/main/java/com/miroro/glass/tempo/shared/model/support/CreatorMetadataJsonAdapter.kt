/*
 * Reads and writes CreatorMetadata JSON and skips unknown names. The names creator, id and
 * subPageType all share one nullable String adapter. A bitmask tracks which fields were absent, so
 * the object is built either directly or through the synthetic default-argument constructor, which
 * is found by reflection and cached.
 */
package com.miroro.glass.tempo.shared.model.support

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class CreatorMetadataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreatorMetadata>() {
  private val options: JsonReader.Options = JsonReader.Options.of("creator", "id",
      "subPageType")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "creator")

  @Volatile
  private var cachedConstructor: Constructor<CreatorMetadata>? = null

  override fun fromJson(reader: JsonReader): CreatorMetadata? {
    var creator: String? = null
    var id: String? = null
    var subPageType: String? = null

    // Bit 0 is creator, bit 1 is id and bit 2 is subPageType, and a set bit means the field was
    // absent. An explicit JSON null still clears its bit.
    var mask0 = -1

    // Open the object
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          creator = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          id = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          subPageType = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
      }
    }
    // Close the object
    reader.endObject()
    // Example: with only creator and id present the mask is 0xfffffffc, so the cached constructor
    // receives it and subPageType takes its null default.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      CreatorMetadata(creator, id, subPageType)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CreatorMetadata> = cachedConstructor ?:
      CreatorMetadata::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
          .also { cachedConstructor = it }
      localConstructor.newInstance(creator, id, subPageType, mask0, null)
    }
  }

  /**
   * Every name is written, but whether a pair with a null value is emitted depends on the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: CreatorMetadata?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("creator")
    stringAdapter.toJson(writer, value.creator)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("subPageType")
    stringAdapter.toJson(writer, value.subPageType)
    writer.endObject()
  }

  /**
   * 37 is the exact length: 21 for the prefix, 15 for the class name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("CreatorMetadata").append(')')
  }
}
