/*
 * Converts BundleProduct to and from a JSON object keyed name, thumbnailUrl and usItemId. fromJson
 * tracks which keys appeared in a bit mask. It calls the plain constructor when all three keys
 * appeared, and otherwise a reflective defaults constructor cached in constructorRef. toJson
 * always writes all three keys.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BundleProductJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BundleProduct>() {
  /**
   * Key order fixes the indices that selectName returns, and the when branches and mask bits below
   * depend on those indices.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "thumbnailUrl", "usItemId")

  private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val usItemIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "usItemId")

  /**
   * Looked up on the first parse that lacks a key, then reused; it is volatile so a value stored
   * by one thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<BundleProduct>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("BundleProduct").append(')') }

  override fun fromJson(reader: JsonReader): BundleProduct {
    // All bits are set at the start, and each key met clears its own bit (name 0x1, thumbnailUrl
    // 0x2, usItemId 0x4); a repeated key overwrites the earlier value.
    var mask0 = -1
    reader.beginObject()
    var name: String? = null
    var thumbnailUrl: String? = null
    var usItemId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nameAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          thumbnailUrl = nameAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          // An explicit JSON null for usItemId throws here, whereas an absent usItemId key just
          // leaves bit 0x4 set.
          usItemId = usItemIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usItemId",
              "usItemId", reader)
          mask0 = mask0 and 0x4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three keys present gives 0xFFFFFFF8; with only name and usItemId the mask is 0xFFFFFFFA,
    // so the else branch runs with bit 0x2 flagging thumbnailUrl.
    return if (mask0 == 0xFFFFFFF8.toInt()) {
      @Suppress("UNCHECKED_CAST")
      BundleProduct(
        name = name,
        thumbnailUrl = thumbnailUrl,
        usItemId = usItemId as String,
      )
    } else {
      // Some properties were absent: let the synthetic constructor apply their defaults.
      val localConstructor: Constructor<BundleProduct> = this.constructorRef ?:
          BundleProduct::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          /* name = */ name,
          /* thumbnailUrl = */ thumbnailUrl,
          /* usItemId = */ usItemId,
          /* mask0 = */ mask0,
          /* DefaultConstructorMarker = */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value: BundleProduct?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.name("thumbnailUrl")
    nameAdapter.toJson(writer, value.thumbnailUrl)
    writer.name("usItemId")
    usItemIdAdapter.toJson(writer, value.usItemId)
    writer.endObject()
  }
}
