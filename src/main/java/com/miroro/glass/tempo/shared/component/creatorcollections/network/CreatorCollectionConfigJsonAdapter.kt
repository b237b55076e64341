/*
 * Converts CreatorCollectionConfig to and from a JSON object of six string keys, mapping
 * "thumbnail" to imageUrl. fromJson skips unknown keys, decodes known ones with one shared string
 * adapter and clears a mask bit per key. It then calls the plain constructor when all six keys
 * appeared, or else a reflectively found default-argument constructor cached across calls. toJson
 * writes all six keys in fixed order.
 */
package com.miroro.glass.tempo.shared.component.creatorcollections.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreatorCollectionConfigJsonAdapter(moshi: Moshi) : JsonAdapter<CreatorCollectionConfig>() {
  /**
   * Index order here matches the when branches and mask bits in fromJson; "thumbnail" at index 3
   * feeds imageUrl.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "description",
      "thumbnail", "link", "goToLink")

  /**
   * One adapter serves all six fields because they share the type String? and carry no qualifier
   * annotations.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Set when the first object with missing keys is built and reused afterwards; volatile makes a
   * stored constructor visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<CreatorCollectionConfig>? = null

  override fun fromJson(reader: JsonReader): CreatorCollectionConfig? {
    var id: String? = null
    var name: String? = null
    var description: String? = null
    var imageUrl: String? = null
    var link: String? = null
    var goToLink: String? = null
    // Every bit starts set; the branches below each clear one bit, so any bit still set after the
    // loop marks a key that never appeared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          description = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          imageUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          link = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          goToLink = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
      }
    }
    reader.endObject()
    // -64 has bits 0 to 5 clear, meaning every key appeared. For {"id":"a","thumbnail":"t"} the
    // mask is -10, bits 1, 2, 4 and 5 remain set, and name, description, link and goToLink fall
    // back to null.
    return if (mask0 == 63.inv()) {
      CreatorCollectionConfig(
          id = id,
          name = name,
          description = description,
          imageUrl = imageUrl,
          link = link,
          goToLink = goToLink
      )
    } else {
      val localConstructor = constructorRef
          ?: CreatorCollectionConfig::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
      localConstructor.newInstance(
          id,
          name,
          description,
          imageUrl,
          link,
          goToLink,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Fails fast on a null value or writer; nullable fields are written through the adapter even
   * when they are null.
   */
  override fun toJson(writer: JsonWriter?, value_: CreatorCollectionConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer!!.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("thumbnail")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("link")
    stringAdapter.toJson(writer, value_.link)
    writer.name("goToLink")
    stringAdapter.toJson(writer, value_.goToLink)
    writer.endObject()
  }

  /**
   * Capacity 45 equals the length of the result: 21 + 23 + 1 characters.
   */
  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("CreatorCollectionConfig").append(')')
  }
}
