/*
 * Converts AwardsInfo to and from JSON with the keys match and metadata. fromJson rejects a JSON
 * null for match and tracks in a mask which keys appeared. If both keys appeared it uses the
 * primary constructor; otherwise it calls a cached defaults constructor, so a missing key takes
 * its declared default.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import text.StringFormat
import java.lang.reflect.Constructor

class AwardsInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AwardsInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("match", "metadata")

  private val matchAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "match")

  private val metadataAdapter: JsonAdapter<AwardsMetadata?> = moshi.adapter(AwardsMetadata::class.java,
      emptySet(), "metadata")

  @Volatile
  private var constructorCache: Constructor<AwardsInfo>? = null

  public override fun fromJson(reader: JsonReader): AwardsInfo {
    reader.beginObject()
    var match: String? = null
    var metadata: AwardsMetadata? = null
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A match key that is present but null fails here with an exception naming the reader's
          // path; a match key that is absent is not checked at this point.
          match = matchAdapter.fromJson(reader) ?: throw Util.unexpectedNull("match", "match",
              reader)
          mask = mask and 1.inv()
        }
        1 -> {
          metadata = metadataAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
      }
    }
    reader.endObject()
    // Every field was present, so the primary constructor can be used directly
    if (mask == -4) {
      // Mask -4 means both bits are clear, and match was assigned only from a non-null read, so
      // the cast holds.
      return AwardsInfo(match as String, metadata)
    }
    val localConstructor = constructorCache
    val result: AwardsInfo = if (localConstructor == null) {
      val constructor =
          AwardsInfo::class.java.getDeclaredConstructor(String::class.java,
          AwardsMetadata::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorCache = constructor
      // For the input {"metadata":null} the mask ends as -1 & ~2 = -3. The bit with value 1 stays
      // set, so match, passed as null, takes its default instead.
      constructor.newInstance(match, metadata, mask, null)
    } else {
      localConstructor.newInstance(match, metadata, mask, null)
    }
    return result
  }

  public override fun toJson(writer: JsonWriter, value_: AwardsInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("match")
    matchAdapter.toJson(writer, value_.match)
    writer.name("metadata")
    metadataAdapter.toJson(writer, value_.metadata)
    writer.endObject()
  }

  public override fun toString(): String = StringFormat.build(32,
      "GeneratedJsonAdapter(AwardsInfo)")
}
