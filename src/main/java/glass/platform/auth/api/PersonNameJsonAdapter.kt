/*
 * Reads and writes PersonName as a JSON object keyed firstName, middleName and lastName. fromJson
 * accepts the keys in any order and keeps each in a nullable local. It builds the PersonName only
 * after the object closes, and fails if a required name never appeared. toJson always writes all
 * three keys in a fixed order.
 */
package glass.platform.auth.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PersonNameJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PersonName>() {
  private val options: JsonReader.Options = JsonReader.Options.of("firstName", "middleName",
      "lastName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  /**
   * A separate nullable-typed adapter lets middleName be JSON null. A null value or an absent key
   * both leave it null.
   */
  private val middleNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "middleName")

  public override fun fromJson(reader: JsonReader): PersonName {
    var firstName: String? = null
    var middleName: String? = null
    var lastName: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for firstName or lastName fails here with unexpectedNull, before the
        // missingProperty checks below are reached.
        0 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
                "firstName", reader)
        1 -> middleName = middleNameAdapter.fromJson(reader)
        2 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
                "lastName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.nextName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PersonName(
        firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
        middleName = middleName,
        lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PersonName?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("middleName")
    // A null middleName is passed to the adapter as is, rather than being skipped.
    middleNameAdapter.toJson(writer, value_.middleName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.endObject()
  }

  /**
   * 32 is the exact length of "GeneratedJsonAdapter(PersonName)".
   */
  public override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("PersonName").append(')')
  }
}
