/*
 * Moshi adapter that converts GetStoreRequest to and from JSON. Latitude and longitude are
 * optional: if they are absent or null, they stay null. postalCode is required and must not be
 * null. No constructor has defaults, so decoding always calls the normal constructor. On writing,
 * all three names are emitted in a fixed order.
 */
package glass.platform.location.services.service.wire

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.io.IOException

internal class GetStoreRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetStoreRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude",
      "postalCode")

  /**
   * The boxed Double type is used so that a JSON null can be read into the nullable coordinates.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "latitude")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "postalCode")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): GetStoreRequest {
    var latitude: Double? = null
    var longitude: Double? = null
    var postalCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> latitude = doubleAdapter.fromJson(reader)
        1 -> longitude = doubleAdapter.fromJson(reader)
        // An explicit JSON null for postalCode fails at once with a message that names the field.
        2 -> postalCode = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("postalCode", "postalCode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If postalCode never appeared in the object, it is still null here, and a missing-property
    // error is thrown.
    return GetStoreRequest(
        latitude = latitude,
        longitude = longitude,
        postalCode = postalCode ?: throw Util.missingProperty("postalCode", "postalCode",
            reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: GetStoreRequest?) {
    // A null top-level value is rejected; callers must use nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("latitude")
    doubleAdapter.toJson(writer, value.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value.longitude)
    writer.name("postalCode")
    stringAdapter.toJson(writer, value.postalCode)
    writer.endObject()
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("GetStoreRequest").append(')') }
}
