/*
 * Converts CreatorCollectionsTypeConfig to and from a JSON object with the keys collections and
 * athModule. fromJson decodes the list through an adapter for a List of CreatorCollectionConfig
 * and tracks the one constructor key in a bitmask. It builds the object, then assigns athModule
 * only if its key was read. toJson writes both keys.
 */
package com.miroro.glass.tempo.shared.component.creatorcollections.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreatorCollectionsTypeConfigJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreatorCollectionsTypeConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("collections", "athModule")

  /**
   * The element type is kept in a parameterized type so each list entry is decoded as a
   * CreatorCollectionConfig.
   */
  private val collectionsAdapter: JsonAdapter<List<CreatorCollectionConfig>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          CreatorCollectionConfig::class.java), emptySet(), "_collections")

  private val athModuleAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "athModule")

  @Volatile
  private var constructorRef: Constructor<CreatorCollectionsTypeConfig>? = null

  override fun fromJson(reader: JsonReader): CreatorCollectionsTypeConfig? {
    var collections: List<CreatorCollectionConfig>? = null
    // Separates a missing athModule key from one given as null, since either way athModule itself
    // stays null.
    var athModuleSet: Boolean = false
    var athModule: String? = null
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
          collections = collectionsAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          athModule = athModuleAdapter.fromJson(reader)
          athModuleSet = true
        }
      }
    }
    reader.endObject()
    // -2 means bit 0 was cleared, that is, collections appeared. An empty object {} leaves the
    // mask at -1, so the default-argument path runs with _collections at its default null and
    // nonNullCollections becomes empty.
    val result = if (mask0 == 1.inv()) {
      CreatorCollectionsTypeConfig(
          _collections = collections
      )
    } else {
      val localConstructor = constructorRef
          ?: CreatorCollectionsTypeConfig::class.java.getDeclaredConstructor(List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
      localConstructor.newInstance(
          collections,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
    // Skipped when the key was absent, leaving athModule as the object was built; an explicit null
    // still overwrites it.
    if (athModuleSet) {
      result.athModule = athModule
    }
    return result
  }

  /**
   * Throws on a null value or writer; both keys are always written, even when their values are
   * null.
   */
  override fun toJson(writer: JsonWriter?, value_: CreatorCollectionsTypeConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer!!.beginObject()
    writer.name("collections")
    collectionsAdapter.toJson(writer, value_._collections)
    writer.name("athModule")
    athModuleAdapter.toJson(writer, value_.athModule)
    writer.endObject()
  }

  /**
   * Capacity 50 matches the 21 + 28 + 1 characters produced.
   */
  override fun toString(): String = buildString(50) {
    append("GeneratedJsonAdapter(").append("CreatorCollectionsTypeConfig").append(')')
  }
}
