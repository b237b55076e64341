/*
 * Reads and writes Credential as a JSON object with id and type keys, skipping unknown keys. Only
 * type has a default, so the mask records just whether type was read. That choice picks between
 * the plain constructor and the cached reflective defaults constructor.
 */
package com.miroro.glass.auth.domain.passkey

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import text.StringFormat
import java.lang.reflect.Constructor

class CredentialJsonAdapter(moshi: Moshi) : JsonAdapter<Credential>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  @Volatile
  private var cachedConstructor: Constructor<Credential>? = null

  override fun fromJson(reader: JsonReader): Credential {
    var localId: String? = null
    var localType: String? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // id has no default, so reading it leaves the mask alone; a missing or null id simply
        // stays null.
        0 -> localId = stringAdapter.fromJson(reader)
        1 -> {
          localType = stringAdapter.fromJson(reader)
          // -3 is -1 with bit 1 cleared; any other value means type was absent, and the defaults
          // constructor supplies null.
          mask = -3
        }
        else -> {
        }
      }
    }
    reader.endObject()
    return if (mask == -3) {
      Credential(localId, localType)
    } else {
      val localConstructor = cachedConstructor ?: run {
        val constructor =
            Credential::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        cachedConstructor = constructor
        constructor
      }
      localConstructor.newInstance(localId, localType, mask, null)
    }
  }

  /**
   * Both names are written every time, and null values go through the nullable string adapter.
   */
  override fun toJson(writer: JsonWriter, value: Credential?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  override fun toString(): String = StringFormat.build(32, "GeneratedJsonAdapter(Credential)")
}
