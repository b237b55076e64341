/*
 * Converts ShippingAddress to and from a six-field JSON object with Moshi. fromJson matches keys
 * against the options table and reads each value with one of the two string adapters. It records
 * in a bit mask which of the three optional fields appeared, then builds the object either with
 * the plain constructor or with a reflective constructor that applies Kotlin default arguments.
 * That reflective constructor is looked up once and kept in constructorCache. toJson writes all
 * six fields back in a fixed order.
 */
package glass.platform.location.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import text.StringFormat
import java.lang.reflect.Constructor

class ShippingAddressJsonAdapter(moshi: Moshi) : JsonAdapter<ShippingAddress>() {
  /**
   * The order here fixes the indices that selectName returns, so the when branches in fromJson
   * must stay aligned with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("addressLineOne", "addressLineTwo", "city", "stateOrProvinceCode", "postalCode", "countryCode")

  /**
   * Used for the two address lines and countryCode, where an explicit JSON null is accepted.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "addressLineOne")
  /**
   * Used for city, stateOrProvinceCode and postalCode; non-null is enforced by the unexpectedNull
   * throws in fromJson, not by this adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "city")
  /**
   * A race between threads only repeats the reflective lookup, and the field then holds whichever
   * constructor was written last.
   */
  @Volatile
  private var constructorCache: Constructor<ShippingAddress>? = null

  override fun fromJson(reader: JsonReader): ShippingAddress {
    var addressLineOne: String? = null
    var addressLineTwo: String? = null
    var city: String? = null
    var stateOrProvinceCode: String? = null
    var postalCode: String? = null
    var countryCode: String? = null

    // Starts with all bits set; reading addressLineOne, addressLineTwo or countryCode clears bit
    // 0, 1 or 5. Set bits mean the parameter takes its default value.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          addressLineOne = nullableStringAdapter.fromJson(reader)
          // An explicit JSON null still clears the bit, so null is passed to the constructor
          // instead of the default.
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          addressLineTwo = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        // A present key with a null value fails here with unexpectedNull; an absent key is caught
        // later by missingProperty.
        2 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
        3 -> stateOrProvinceCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stateOrProvinceCode", "stateOrProvinceCode", reader)
        4 -> postalCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postalCode", "postalCode", reader)
        5 -> {
          countryCode = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffdc is -1 with bits 0, 1 and 5 cleared, meaning all three optional keys were read and
    // no defaults are needed.
    val localResult = if (mask == 0xffffffdc.toInt()) {
      ShippingAddress(
        addressLineOne = addressLineOne,
        addressLineTwo = addressLineTwo,
        city = city ?: throw Util.missingProperty("city", "city", reader),
        stateOrProvinceCode = stateOrProvinceCode ?: throw Util.missingProperty("stateOrProvinceCode", "stateOrProvinceCode", reader),
        postalCode = postalCode ?: throw Util.missingProperty("postalCode", "postalCode", reader),
        countryCode = countryCode
      )
    } else {
      // Example: if only addressLineOne of the optional keys is present, mask is 0xfffffffe, so
      // this path runs and addressLineTwo and countryCode get their defaults.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ShippingAddress> = constructorCache ?: ShippingAddress::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorCache = it
      }
      localConstructor.newInstance(addressLineOne, addressLineTwo, city ?: throw Util.missingProperty("city", "city", reader), stateOrProvinceCode ?: throw Util.missingProperty("stateOrProvinceCode", "stateOrProvinceCode", reader), postalCode ?: throw Util.missingProperty("postalCode", "postalCode", reader), countryCode, mask, null)
    }
    return localResult
  }

  override fun toJson(writer: JsonWriter, value: ShippingAddress?) {
    if (value == null) {
      // A null value is rejected rather than written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("addressLineOne")
    nullableStringAdapter.toJson(writer, value.addressLineOne)
    writer.name("addressLineTwo")
    nullableStringAdapter.toJson(writer, value.addressLineTwo)
    writer.name("city")
    stringAdapter.toJson(writer, value.city)
    writer.name("stateOrProvinceCode")
    stringAdapter.toJson(writer, value.stateOrProvinceCode)
    writer.name("postalCode")
    stringAdapter.toJson(writer, value.postalCode)
    writer.name("countryCode")
    nullableStringAdapter.toJson(writer, value.countryCode)
    writer.endObject()
  }

  public override fun toString(): String = StringFormat.build(37, "GeneratedJsonAdapter(${"ShippingAddress"})")
}
