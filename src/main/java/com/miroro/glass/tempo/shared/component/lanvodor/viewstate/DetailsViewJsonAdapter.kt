/*
 * Parses and serializes DetailsView JSON for Moshi, with a single String adapter for
 * backgroundColor, alignment and isTransparent. fromJson walks the object and clears one mask0 bit
 * per key it finds. It uses the primary constructor when all three keys came, and the cached
 * reflective defaults constructor otherwise. toJson emits the three keys in declaration order.
 */
package com.miroro.glass.tempo.shared.component.lanvodor.viewstate

import text.StringFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class DetailsViewJsonAdapter(moshi: Moshi) : JsonAdapter<DetailsView>() {
  private val options: JsonReader.Options = JsonReader.Options.of("backgroundColor",
      "alignment", "isTransparent")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "backgroundColor")

  @Volatile
  private var cachedConstructor: Constructor<DetailsView>? = null

  public override fun fromJson(reader: JsonReader): DetailsView? {
    var result: DetailsView?

    reader.beginObject()
    var backgroundColor: String? = null
    var alignment: String? = null
    var isTransparent: String? = null
    // Starts with every bit set; bit 0 is backgroundColor, bit 1 is alignment and bit 2 is
    // isTransparent.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          backgroundColor = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          alignment = stringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          isTransparent = stringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
      }
    }
    reader.endObject()
    // For example, JSON with only alignment clears bit 1 and leaves -3. That is not -8, so the
    // constructor below gets -3 and defaults the other two to null.
    if (mask0 == -8) {
      // All parameters with defaults are set, invoke the constructor directly
      result = DetailsView(
          backgroundColor,
          alignment,
          isTransparent)
    } else {
      // Its parameters are the three Strings, the mask and a marker slot, and newInstance passes
      // null for the marker.
      val localConstructor: Constructor<DetailsView> = this.cachedConstructor ?: DetailsView::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply { this@DetailsViewJsonAdapter.cachedConstructor = this }
      result = localConstructor.newInstance(
          backgroundColor,
          alignment,
          isTransparent,
          mask0,
          null
      )
    }
    return result
  }

  public override fun toJson(writer: JsonWriter, value_: DetailsView?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // alignment is written as the raw string, not as alignmentEnum.
    writer.beginObject()
    writer.name("backgroundColor")
    stringAdapter.toJson(writer, value_.backgroundColor)
    writer.name("alignment")
    stringAdapter.toJson(writer, value_.alignment)
    writer.name("isTransparent")
    stringAdapter.toJson(writer, value_.isTransparent)
    writer.endObject()
  }

  public override fun toString(): String = StringFormat.build(33, "GeneratedJsonAdapter(DetailsView)")
}
