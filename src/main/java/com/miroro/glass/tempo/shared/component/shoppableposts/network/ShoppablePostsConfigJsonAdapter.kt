/*
 * Reads and writes ShoppablePostsConfig as JSON with Moshi, mapping thirteen keys to the
 * constructor parameters in a fixed index order. fromJson loops over the object's keys, stores
 * each value in a local and clears one bit of a mask for each key seen. After the loop, the mask
 * decides between calling the constructor directly and calling, through cached reflection, the
 * Kotlin defaults constructor that fills the missing parameters. toJson writes the raw nullable
 * fields and never the Lazy fallbacks. A single string, boolean, list and int adapter each serve
 * every field of that type.
 */
package com.miroro.glass.tempo.shared.component.shoppableposts.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class ShoppablePostsConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShoppablePostsConfig>() {
  /**
   * The index of each name here is the selectName result handled in fromJson. Reordering or
   * inserting names must be mirrored in the when branches and the mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "caption", "imageUrl", "isPinned", "isShownOnStorefront", "itemIds", "postAffiliateLink",
      "sort", "status", "goToLink", "videoUrlMobile", "type", "hasAudio")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "_id")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "_isPinned")

  private val listOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "_itemIds")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "sort")

  @Volatile
  private var constructorRef: Constructor<ShoppablePostsConfig>? = null

  /**
   * 42 is the exact length of GeneratedJsonAdapter(ShoppablePostsConfig).
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ShoppablePostsConfig").append(')')
  }

  override fun fromJson(reader: JsonReader): ShoppablePostsConfig {
    var id: String? = null
    var caption: String? = null
    var imageUrl: String? = null
    var pinnedValue: Boolean? = null
    var shownOnStorefront: Boolean? = null
    var itemIds: List<String>? = null
    var postAffiliateUrl: String? = null
    var sort: Int? = null
    var status: String? = null
    var goToLink: String? = null
    var videoUrlMobile: String? = null
    var type: String? = null
    var hasAudio: Boolean? = null
    // All 32 bits start set and key i clears bit i, so a set bit among the low 13 means that
    // parameter never appeared. A JSON null still clears its bit and is passed on as an explicit
    // null. A repeated key overwrites its local.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are dropped together with their values, so extra fields do not fail
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          caption = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          imageUrl = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          pinnedValue = booleanAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          shownOnStorefront = booleanAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          itemIds = listOfStringAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          postAffiliateUrl = stringAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          sort = integerAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          status = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
          goToLink = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffdff.toInt()
        }
        10 -> {
          videoUrlMobile = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffbff.toInt()
        }
        11 -> {
          type = stringAdapter.fromJson(reader)
          mask = mask and 0xfffff7ff.toInt()
        }
        12 -> {
          hasAudio = booleanAdapter.fromJson(reader)
          mask = mask and 0xffffefff.toInt()
        }
      }
    }
    reader.endObject()
    // When the low 13 bits are all clear, every key was present, so no default is needed and the
    // ordinary constructor runs.
    if (mask == 0xffffe000.toInt()) {
      return ShoppablePostsConfig(
          _id = id,
          _caption = caption,
          _imageUrl = imageUrl,
          _isPinned = pinnedValue,
          _isShownOnStorefront = shownOnStorefront,
          _itemIds = itemIds,
          postAffiliateLink = postAffiliateUrl,
          sort = sort,
          status = status,
          _goToLink = goToLink,
          videoUrlMobile = videoUrlMobile,
          type = type,
          hasAudio = hasAudio)
    }
    // Some key was missing. The synthetic constructor takes the thirteen values plus the int mask
    // and a marker, and substitutes the declared default for each parameter whose bit is still
    // set. For JSON with only id and caption, mask is 0xfffffffc and parameters 2 to 12 take their
    // null defaults.
    val localConstructor: Constructor<ShoppablePostsConfig> = this.constructorRef ?:
        ShoppablePostsConfig::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
        List::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
        String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
        Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
        this.constructorRef = it
    }
    return localConstructor.newInstance(
          id,
          caption,
          imageUrl,
          pinnedValue,
          shownOnStorefront,
          itemIds,
          postAffiliateUrl,
          sort,
          status,
          goToLink,
          videoUrlMobile,
          type,
          hasAudio,
          mask,
          null)
  }

  /**
   * Every key is written in option order, and null fields are handed to the writer as nulls;
   * whether they appear depends on the writer's serializeNulls setting. A null value is rejected
   * rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: ShoppablePostsConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value._id)
    writer.name("caption")
    stringAdapter.toJson(writer, value._caption)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value._imageUrl)
    writer.name("isPinned")
    booleanAdapter.toJson(writer, value._isPinned)
    writer.name("isShownOnStorefront")
    booleanAdapter.toJson(writer, value._isShownOnStorefront)
    writer.name("itemIds")
    listOfStringAdapter.toJson(writer, value._itemIds)
    writer.name("postAffiliateLink")
    stringAdapter.toJson(writer, value.postAffiliateLink)
    writer.name("sort")
    integerAdapter.toJson(writer, value.sort)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("goToLink")
    stringAdapter.toJson(writer, value._goToLink)
    writer.name("videoUrlMobile")
    stringAdapter.toJson(writer, value.videoUrlMobile)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("hasAudio")
    booleanAdapter.toJson(writer, value.hasAudio)
    writer.endObject()
  }
}
