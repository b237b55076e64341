/*
 * Converts MetaData to and from a JSON object with one referenceId field, and hands the UUID value
 * itself to the UUID adapter that Moshi supplies. fromJson requires referenceId to be present and
 * non-null, and toJson rejects a null MetaData instead of writing JSON null.
 */
package glass.platform.auth.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.UUID

public class MetaDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MetaData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("referenceId")

  private val uuidAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java, emptySet(),
      "referenceId")

  public override fun fromJson(reader: JsonReader): MetaData {
    var referenceId: UUID? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for referenceId and -1 for any other key, and such a key is skipped
      // along with its value.
      when (reader.selectName(options)) {
        0 -> referenceId = uuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("referenceId",
                "referenceId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.nextName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A referenceId key that never appeared reaches this point and throws missingProperty, while
    // an explicit null has already failed in the loop.
    return MetaData(
        referenceId = referenceId ?: throw Util.missingProperty("referenceId", "referenceId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MetaData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("referenceId")
    uuidAdapter.toJson(writer, value_.referenceId)
    writer.endObject()
  }

  /**
   * The capacity 30 is the exact length of "GeneratedJsonAdapter(MetaData)".
   */
  public override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("MetaData").append(')')
  }
}
