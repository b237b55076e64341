/*
 * Reads and writes PostalAddress as a flat JSON object of five required string fields. fromJson
 * accepts the keys in any order and ignores unknown ones. It keeps each value in a nullable local
 * and builds the address only after the object closes. toJson writes the five keys in declaration
 * order.
 */
package glass.platform.auth.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PostalAddressJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PostalAddress>() {
  /**
   * This order fixes the indices matched in fromJson, from 0 for addressLineOne to 4 for
   * postalCode. Reordering the list means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("addressLineOne", "city",
      "stateOrProvinceCode", "countryCode", "postalCode")

  /**
   * One non-null String adapter is shared by all five fields, since none of them may be null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "addressLineOne")

  public override fun fromJson(reader: JsonReader): PostalAddress {
    var addressLineOne: String? = null
    var city: String? = null
    var stateOrProvinceCode: String? = null
    var countryCode: String? = null
    var postalCode: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> addressLineOne = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addressLineOne",
                "addressLineOne", reader)
        // For example, {"city": null} fails here with unexpectedNull for city. An object with no
        // "city" key passes the loop and fails below in missingProperty.
        1 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city",
                reader)
        2 -> stateOrProvinceCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stateOrProvinceCode",
                "stateOrProvinceCode", reader)
        3 -> countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode",
                "countryCode", reader)
        4 -> postalCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postalCode",
                "postalCode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.nextName()
          // nextName has consumed the unmatched key, so skipValue discards its whole value, nested
          // objects and arrays included, and unrecognized keys do not stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missingProperty checks run in parameter order. If several fields are absent, the error
    // names the first of them in that order.
    return PostalAddress(
        addressLineOne = addressLineOne ?: throw Util.missingProperty("addressLineOne",
            "addressLineOne", reader),
        city = city ?: throw Util.missingProperty("city", "city", reader),
        stateOrProvinceCode = stateOrProvinceCode ?: throw
            Util.missingProperty("stateOrProvinceCode", "stateOrProvinceCode", reader),
        countryCode = countryCode ?: throw Util.missingProperty("countryCode", "countryCode", reader),
        postalCode = postalCode ?: throw Util.missingProperty("postalCode", "postalCode", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PostalAddress?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("addressLineOne")
    stringAdapter.toJson(writer, value_.addressLineOne)
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("stateOrProvinceCode")
    stringAdapter.toJson(writer, value_.stateOrProvinceCode)
    writer.name("countryCode")
    stringAdapter.toJson(writer, value_.countryCode)
    writer.name("postalCode")
    stringAdapter.toJson(writer, value_.postalCode)
    writer.endObject()
  }

  /**
   * 35 is the exact length of the result: 21 characters of prefix, 13 for PostalAddress, and the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("PostalAddress").append(')')
  }
}
