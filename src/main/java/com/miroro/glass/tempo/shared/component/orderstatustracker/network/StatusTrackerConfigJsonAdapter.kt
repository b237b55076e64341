/*
 * Converts StatusTrackerConfig to and from a JSON object with keys isCurrent, label and status,
 * all read and written through one shared String adapter. fromJson records present keys as cleared
 * bits in mask0 and uses that mask to pick either the plain constructor or the reflective
 * default-argument constructor.
 */
package com.miroro.glass.tempo.shared.component.orderstatustracker.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import text.StringFormat
import java.lang.reflect.Constructor

public class StatusTrackerConfigJsonAdapter(moshi: Moshi) : JsonAdapter<StatusTrackerConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isCurrent", "label", "status")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
      "isCurrent")

  @Volatile
  private var constructorRef: Constructor<StatusTrackerConfig>? = null

  public override fun fromJson(reader: JsonReader): StatusTrackerConfig {
    var isCurrent: String? = null
    var label: String? = null
    var status: String? = null

    reader.beginObject()
    // Bits 0, 1 and 2 stand for isCurrent, label and status; a key clears its bit even when its
    // value is null.
    var mask0 = -1

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          isCurrent = stringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          label = stringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          status = stringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
      }
    }

    reader.endObject()
    val result: StatusTrackerConfig
    // -8 is -1 with the low three bits cleared, so all three keys were present. Given only label,
    // mask0 is -3 and the else branch runs.
    if (mask0 == -8) {
      result = StatusTrackerConfig(isCurrent, label, status)
    } else {
      // Here set bits tell the constructor which parameters take defaults; for -3, isCurrent and
      // status are defaulted. The constructor is looked up once, then reused from constructorRef.
      var localConstructor = constructorRef
      if (localConstructor === null) {
        localConstructor = StatusTrackerConfig::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = localConstructor
      }
      // The last parameter is a DefaultConstructorMarker, which should be null.
      val localResult: StatusTrackerConfig = localConstructor.newInstance(isCurrent, label, status,
          mask0, null)
      result = localResult
    }
    return result
  }

  /**
   * Throws on null instead of writing JSON null; wrap this adapter with nullSafe to allow null.
   */
  public override fun toJson(writer: JsonWriter, value_: StatusTrackerConfig?) {
    if (value_ === null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("isCurrent")
    stringAdapter.toJson(writer, value_.isCurrent)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }

  public override fun toString(): String {
    val s: String = "GeneratedJsonAdapter(StatusTrackerConfig)"
    return StringFormat.build(41, s)
  }
}
