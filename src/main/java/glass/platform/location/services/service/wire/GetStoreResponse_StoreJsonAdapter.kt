/*
 * Converts GetStoreResponse.Store, an object with an "id" string and a "type" string, to and from
 * JSON, using one String adapter for both. Reading marks each key seen in a bitmask. When both
 * keys appear, the constructor is called directly; otherwise a cached default-argument constructor
 * is invoked by reflection with the mask, so absent properties keep their defaults. Writing always
 * emits both names.
 */
package glass.platform.location.services.service.wire

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import text.StringFormat
import java.lang.reflect.Constructor

internal class GetStoreResponse_StoreJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetStoreResponse.Store>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  @Volatile
  private var cachedConstructor: Constructor<GetStoreResponse.Store>? = null

  override fun fromJson(reader: JsonReader): GetStoreResponse.Store? {
    var result: GetStoreResponse.Store? = null
    // Reading id clears bit 0 and reading type clears bit 1. With both read the mask is
    // 0xfffffffc; JSON with only "type" leaves 0xfffffffe and takes the reflective path.
    var mask0 = -1
    reader.beginObject()
    var id: String? = null
    var type: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null is accepted and stored as null. It still clears the bit, so it overrides a
          // default value.
          id = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          type = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      result = GetStoreResponse.Store(
          id = id,
          type = type)
    } else {
      // The constructor is looked up once and cached in the volatile field. Concurrent first calls
      // may each do the lookup and get the same result.
      val localConstructor: Constructor<GetStoreResponse.Store> = this.cachedConstructor ?:
          GetStoreResponse.Store::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.cachedConstructor = it }
      result = localConstructor.newInstance(
          id,
          type,
          mask0,
          null)
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: GetStoreResponse.Store?) {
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

  /**
   * The first argument, 44, equals the number of characters in the label text.
   */
  override fun toString(): String = StringFormat.build(44,
      "GeneratedJsonAdapter(GetStoreResponse.Store)")
}
