/*
 * Converts ShoppablePostsTypeConfig to and from JSON with Moshi. fromJson tracks the four
 * constructor keys with a bit mask. It picks the direct constructor when all four are present and
 * the cached reflective defaults constructor otherwise. The extra athModule key is not a
 * constructor parameter, so it is held aside and assigned to the built object afterwards. toJson
 * writes all five keys.
 */
package com.miroro.glass.tempo.shared.component.shoppableposts.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.unexpectedNull
import com.miroro.glass.tempo.shared.model.support.CreatorMetadata
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class ShoppablePostsTypeConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShoppablePostsTypeConfig>() {
  /**
   * Indices 0 to 3 line up with the constructor parameters and mask bits. Index 4 has no mask bit
   * and is tracked through hasAthModule instead.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("posts",
      "creatorMetaData", "postTotalCount", "isHydrated", "athModule")

  private val listOfShoppablePostsConfigAdapter: JsonAdapter<List<ShoppablePostsConfig>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ShoppablePostsConfig::class.java),
      emptySet(), "_shoppablePosts")

  private val creatorMetadataAdapter: JsonAdapter<CreatorMetadata?> =
      moshi.adapter(CreatorMetadata::class.java, emptySet(), "creatorMetaData")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "postTotalCount")

  /**
   * This is a primitive boolean adapter, so a JSON null for isHydrated ends parsing with an
   * exception rather than becoming false.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isHydrated")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "athModule")

  @Volatile
  private var constructorRef: Constructor<ShoppablePostsTypeConfig>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ShoppablePostsTypeConfig").append(')')
  }

  override fun fromJson(reader: JsonReader): ShoppablePostsTypeConfig {
    var posts: List<ShoppablePostsConfig>? = null
    var creatorMetadata: CreatorMetadata? = null
    var postTotalCount: Int? = null
    // Starts as false so the defaults-constructor path always gets a non-null boolean to unbox.
    // When the key is absent, bit 3 stays set and the constructor uses its own default.
    var isHydrated: Boolean? = false
    var athModule: String? = null
    var mask = -1
    // Separates an absent athModule key from one whose value is null, so only a key that is
    // present overwrites the property.
    var hasAthModule = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          posts = listOfShoppablePostsConfigAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          creatorMetadata = creatorMetadataAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          postTotalCount = integerAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          isHydrated = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isHydrated",
              "isHydrated", reader)

          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          athModule = stringAdapter.fromJson(reader)
          hasAthModule = true
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means keys 0 to 3 all appeared. In that case isHydrated was set by case 3, which
    // either assigns a non-null value or throws, so the !! holds.
    val localResult = if (mask == 0xfffffff0.toInt()) {
      ShoppablePostsTypeConfig(
          posts,
          creatorMetadata,
          postTotalCount,
          isHydrated!!)
    } else {
      // For example, JSON with only posts gives mask 0xfffffffe, and the synthetic constructor
      // fills creatorMetaData, postTotalCount and isHydrated from their declared defaults.
      val localConstructor: Constructor<ShoppablePostsTypeConfig> = this.constructorRef ?:
          ShoppablePostsTypeConfig::class.java.getDeclaredConstructor(List::class.java,
          CreatorMetadata::class.java, Int::class.javaObjectType,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also {
          this.constructorRef = it
      }
      localConstructor.newInstance(
            posts,
            creatorMetadata,
            postTotalCount,
            isHydrated,
            mask,
            null)
    }
    // Applied after construction on both paths, because athModule is a property outside the
    // constructor.
    if (hasAthModule) {
      localResult.athModule = athModule
    }
    return localResult
  }

  /**
   * Writes athModule alongside the constructor fields, and always writes isHydrated as a boolean.
   * A null value is rejected.
   */
  override fun toJson(writer: JsonWriter, value: ShoppablePostsTypeConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("posts")
    listOfShoppablePostsConfigAdapter.toJson(writer, value._shoppablePosts)
    writer.name("creatorMetaData")
    creatorMetadataAdapter.toJson(writer, value.creatorMetaData)
    writer.name("postTotalCount")
    integerAdapter.toJson(writer, value.postTotalCount)
    writer.name("isHydrated")
    booleanAdapter.toJson(writer, value.isHydrated)
    writer.name("athModule")
    stringAdapter.toJson(writer, value.athModule)
    writer.endObject()
  }
}
