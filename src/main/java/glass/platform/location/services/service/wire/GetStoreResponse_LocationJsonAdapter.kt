/*
 * Reads and writes GetStoreResponse.Location as a JSON object with seven keys. The two numbers go
 * through one shared Double adapter and the five strings through one shared String adapter. While
 * reading, each key found clears one bit of a mask. If all seven appear, the constructor is called
 * with named arguments; otherwise a cached reflective default-argument constructor receives the
 * mask, so missing properties take their defaults. Writing emits a name for all seven properties,
 * in the same order as the options list.
 */
package glass.platform.location.services.service.wire

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import text.StringFormat
import java.lang.reflect.Constructor

internal class GetStoreResponse_LocationJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetStoreResponse.Location>() {
  /**
   * The position in this list is what selectName returns. It fixes both the case numbers below and
   * each key's mask bit, from latitude at bit 0 to type at bit 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude", "postalCode",
      "state", "city", "countryCode", "type")

  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "postalCode")

  @Volatile
  private var cachedConstructor: Constructor<GetStoreResponse.Location>? = null

  override fun fromJson(reader: JsonReader): GetStoreResponse.Location? {
    var result: GetStoreResponse.Location? = null
    // Clearing bits 0 through 6 turns -1 into 0xffffff80, which is -128, once every key has been
    // read.
    var mask0 = -1
    reader.beginObject()
    var latitude: Double? = null
    var longitude: Double? = null
    var postalCode: String? = null
    var state: String? = null
    var city: String? = null
    var countryCode: String? = null
    var type: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys that are not in options are consumed and ignored. If a key appears twice, the
          // later value overwrites the earlier one.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // No read in this adapter is followed by a null check. A JSON null is stored as null,
          // and it still clears the key's bit, so it overrides any default.
          latitude = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          longitude = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          postalCode = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          state = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          city = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          countryCode = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          type = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()
    // For example, JSON holding only latitude and city clears bits 0 and 4, giving 0xffffffee.
    // That fails this test and takes the reflective path.
    if (mask0 == 0xffffff80.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      result = GetStoreResponse.Location(
          latitude = latitude,
          longitude = longitude,
          postalCode = postalCode,
          state = state,
          city = city,
          countryCode = countryCode,
          type = type)
    } else {
      // The parameter types must match the synthetic constructor exactly: the seven property
      // types, then the Int mask, then the marker class.
      val localConstructor: Constructor<GetStoreResponse.Location> = this.cachedConstructor ?:
          GetStoreResponse.Location::class.java.getDeclaredConstructor(Double::class.javaObjectType,
          Double::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.cachedConstructor = it }
      // The trailing null fills the marker parameter. The mask decides which of the passed nulls
      // are replaced by defaults.
      result = localConstructor.newInstance(
          latitude,
          longitude,
          postalCode,
          state,
          city,
          countryCode,
          type,
          mask0,
          null)
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: GetStoreResponse.Location?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // A name is written for every property whatever its value; how a null value appears is left to
    // the writer and the nested adapter.
    writer.beginObject()
    writer.name("latitude")
    doubleAdapter.toJson(writer, value.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value.longitude)
    writer.name("postalCode")
    stringAdapter.toJson(writer, value.postalCode)
    writer.name("state")
    stringAdapter.toJson(writer, value.state)
    writer.name("city")
    stringAdapter.toJson(writer, value.city)
    writer.name("countryCode")
    stringAdapter.toJson(writer, value.countryCode)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  /**
   * The first argument, 47, equals the number of characters in the label text.
   */
  override fun toString(): String = StringFormat.build(47,
      "GeneratedJsonAdapter(GetStoreResponse.Location)")
}
