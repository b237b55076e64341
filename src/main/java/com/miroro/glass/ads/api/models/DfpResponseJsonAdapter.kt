/*
 * Reads and writes DfpResponse as a JSON object with Moshi, sharing one String adapter for both
 * properties. fromJson records in mask0 which of the two keys appeared and uses the plain
 * constructor only when both did. Otherwise it calls the Kotlin defaults constructor, which is
 * fetched by reflection once and kept in constructorRef.
 */
package com.miroro.glass.ads.api.models

import text.StringFormat
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DfpResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DfpResponse>() {
  /**
   * Index 0 is googleLineitemId and index 1 is googleCreativeId, matching the cases and the bits
   * 0x1 and 0x2 below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "googleLineitemId",
      "googleCreativeId",
  )

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "googleLineitemId")

  @Volatile
  private var constructorRef: Constructor<DfpResponse>? = null

  public override fun fromJson(reader: JsonReader): DfpResponse {
    var googleLineitemId: String? = null
    var googleCreativeId: String? = null
    // Each bit still set marks a field that was absent from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          googleLineitemId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          googleCreativeId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing both bits turns -1 into -4. A body of {"googleCreativeId":"c"} leaves bit 0x1 set,
    // which gives -3 and the reflective path, where googleLineitemId falls back to its null
    // default.
    if (mask0 == -4) {
      return DfpResponse(
          googleLineitemId = googleLineitemId,
          googleCreativeId = googleCreativeId,
      )
    } else {
      // Absent fields take their defaults through the synthetic defaults constructor.
      val localConstructor: Constructor<DfpResponse> = this.constructorRef
          ?: DfpResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      return localConstructor.newInstance(
          googleLineitemId,
          googleCreativeId,
          mask0,
          null,
      )
    }
  }

  /**
   * A null argument throws rather than producing JSON null. Both keys are written, and whether a
   * null property shows up depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: DfpResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("googleLineitemId")
    stringAdapter.toJson(writer, value_.googleLineitemId)
    writer.name("googleCreativeId")
    stringAdapter.toJson(writer, value_.googleCreativeId)
    writer.endObject()
  }

  public override fun toString(): String = StringFormat.build(33, "GeneratedJsonAdapter(DfpResponse)")
}
