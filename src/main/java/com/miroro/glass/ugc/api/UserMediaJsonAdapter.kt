/*
 * Converts UserMedia to and from a JSON object with Moshi. Names are matched against an options
 * list, values are read through a shared String adapter and an Int adapter, and a bitmask records
 * which properties were present. A complete object goes to the constructor directly; otherwise a
 * cached reflective default-argument constructor fills in the absent fields. Writing emits all
 * five fields in a fixed order.
 */
package com.miroro.glass.ugc.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * JSON Converter for data class UserMedia
 */
public class UserMediaJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserMedia>() {
  /**
   * Each name's index is both its when branch in fromJson and its mask bit (1 shl index), so this
   * order must stay in step with fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "reviewId", "rating",
      "normalURL", "thumbnailURL")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Uses primitive int, so a JSON null for rating reaches the unexpectedNull check instead of
   * being stored.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "rating")

  @Volatile
  private var constructorRef: Constructor<UserMedia>? = null

  public override fun toString(): String =
      "GeneratedJsonAdapter(UserMedia)"

  public override fun fromJson(reader: JsonReader): UserMedia {
    var id: String? = null
    var reviewId: String? = null
    // The starting value 0 is only a placeholder. If rating is absent, its bit stays set and the
    // constructor's own default is used.
    var rating: Int? = 0
    var normalURL: String? = null
    var thumbnailURL: String? = null
    // Each cleared bit marks a property read from JSON; set bits let the constructor use its default.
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
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
              reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          reviewId = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("reviewId", "reviewId", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          rating = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rating",
              "rating", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          normalURL = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("normalURL", "normalURL", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          thumbnailURL = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("thumbnailURL", "thumbnailURL", reader)
          mask0 = mask0 and 0x10.inv()
        }
      }
    }
    reader.endObject()
    // All five properties were present in the JSON.
    if (mask0 == -32) {
      // All five bits cleared turns -1 into -32, so the direct call applies. Example: with only id
      // and rating present, mask0 is -1 minus 0x1 minus 0x4, which is -6. That falls through to
      // the constructor below, which gives reviewId, normalURL and thumbnailURL their empty-string
      // defaults.
      return UserMedia(
          id = id as String,
          reviewId = reviewId as String,
          rating = rating as Int,
          normalURL = normalURL as String,
          thumbnailURL = thumbnailURL as String
      )
    }
    // The parameter list is the five properties followed by the Int mask and the marker. The
    // handle is stored after the first lookup so later partial reads skip reflection.
    val localConstructor: Constructor<UserMedia> = this.constructorRef ?:
        UserMedia::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Int::class.javaPrimitiveType, String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
        id,
        reviewId,
        rating,
        normalURL,
        thumbnailURL,
        mask0,
        null
    )
  }

  /**
   * A null value throws instead of writing a JSON null; the nullSafe wrapper is needed to allow
   * null.
   */
  public override fun toJson(writer: JsonWriter, value: UserMedia?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("reviewId")
    stringAdapter.toJson(writer, value.reviewId)
    writer.name("rating")
    intAdapter.toJson(writer, value.rating)
    writer.name("normalURL")
    stringAdapter.toJson(writer, value.normalURL)
    writer.name("thumbnailURL")
    stringAdapter.toJson(writer, value.thumbnailURL)
    writer.endObject()
  }
}
