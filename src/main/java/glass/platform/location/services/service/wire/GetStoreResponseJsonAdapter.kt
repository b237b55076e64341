/*
 * Converts GetStoreResponse to and from a JSON object with "store" and "location" keys, passing
 * each value to the Moshi adapter for its nested type. While reading, each key found clears one
 * bit of a mask. If both keys appear, the normal constructor is called. Otherwise a
 * default-argument constructor is found by reflection and given the mask, so absent properties
 * take their declared defaults. That constructor is looked up once and then cached.
 */
package glass.platform.location.services.service.wire

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import text.StringFormat
import java.lang.reflect.Constructor

internal class GetStoreResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetStoreResponse>() {
  /**
   * The position in this list is what selectName returns, so "store" maps to case 0 and "location"
   * to case 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("store", "location")

  private val storeAdapter: JsonAdapter<GetStoreResponse.Store> =
      moshi.adapter(GetStoreResponse.Store::class.java, emptySet(), "store")

  private val locationAdapter: JsonAdapter<GetStoreResponse.Location> =
      moshi.adapter(GetStoreResponse.Location::class.java, emptySet(), "location")

  @Volatile
  private var cachedConstructor: Constructor<GetStoreResponse>? = null

  override fun fromJson(reader: JsonReader): GetStoreResponse? {
    var result: GetStoreResponse? = null
    // All bits start set. Reading store clears bit 0 and reading location clears bit 1, so after
    // both the mask is 0xfffffffc, which is -4.
    var mask0 = -1
    reader.beginObject()
    var store: GetStoreResponse.Store? = null
    var location: GetStoreResponse.Location? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          store = storeAdapter.fromJson(reader)
          if (store == null) {
            // An explicit JSON null for either property throws here instead of being stored; only
            // a missing key falls through to the defaults.
            throw Util.unexpectedNull("store",
                "store", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          location = locationAdapter.fromJson(reader)
          if (location == null) {
            throw Util.unexpectedNull("location",
                "location", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      result = GetStoreResponse(
          store = store!!,
          location = location!!)
    } else {
      // The field is volatile, so a stored reference is visible to other threads. Two threads
      // making their first call together may each do the lookup, and both get the same
      // constructor.
      val localConstructor: Constructor<GetStoreResponse> = this.cachedConstructor ?:
          GetStoreResponse::class.java.getDeclaredConstructor(GetStoreResponse.Store::class.java,
          GetStoreResponse.Location::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.cachedConstructor = it }
      // The mask comes before a null marker argument. For example, JSON holding only "store"
      // leaves the mask at 0xfffffffd, and bit 1 tells the constructor to use the default for
      // location.
      result = localConstructor.newInstance(
          store,
          location,
          mask0,
          null)
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: GetStoreResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("store")
    storeAdapter.toJson(writer, value.store)
    writer.name("location")
    locationAdapter.toJson(writer, value.location)
    writer.endObject()
  }

  /**
   * The first argument, 38, equals the number of characters in the label text.
   */
  override fun toString(): String = StringFormat.build(38,
      "GeneratedJsonAdapter(GetStoreResponse)")
}
