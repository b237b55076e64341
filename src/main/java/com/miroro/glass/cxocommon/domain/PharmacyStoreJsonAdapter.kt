/*
 * Converts PharmacyStore to and from JSON with Moshi, using one adapter per field type created
 * once from the Moshi instance. fromJson records each key it sees by clearing a bit in a mask.
 * When all four keys appeared, it builds the object directly; otherwise it uses Kotlin's synthetic
 * defaults constructor, cached after the first reflective lookup. Every field is nullable, so any
 * key accepts an explicit JSON null.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PharmacyStoreJsonAdapter(moshi: Moshi) : JsonAdapter<PharmacyStore>() {
  /**
   * selectName returns positions in this list, so reordering it means reordering the when branches
   * in fromJson as well.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pharmacyOperatingHours",
      "storeId", "storeName", "timeZone")

  private val listOfPharmacyOperatingHoursAdapter:
      JsonAdapter<List<PharmacyOperatingHours>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PharmacyOperatingHours::class.java), emptySet(), "pharmacyOperatingHours")

  /**
   * javaObjectType asks Moshi for the boxed Integer adapter, which lets storeId take a JSON null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "storeId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "storeName")

  @Volatile
  private var constructorRef: Constructor<PharmacyStore>? = null

  /**
   * 35 is 21 for the prefix, 13 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PharmacyStore").append(')')
    }

  override fun fromJson(reader: JsonReader): PharmacyStore {
    var pharmacyOperatingHours: List<PharmacyOperatingHours>? = null
    var storeId: Int? = null
    var storeName: String? = null
    var timeZone: String? = null
    // Bits 0 to 3 are cleared as pharmacyOperatingHours, storeId, storeName and timeZone are read.
    // Any bit still set tells the defaults constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          pharmacyOperatingHours = listOfPharmacyOperatingHoursAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          storeId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          storeName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          timeZone = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // For example, JSON with only storeId clears bit 1 and leaves 0xfffffffd, so the reflective
    // path runs. Every default here is null, so the result matches what passing the nulls directly
    // would give.
    return if (mask0 == 0xfffffff0.toInt()) {
      // All parameters of the primary constructor are provided
      PharmacyStore(
        pharmacyOperatingHours = pharmacyOperatingHours,
        storeId = storeId,
        storeName = storeName,
        timeZone = timeZone
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<PharmacyStore> = this.constructorRef ?:
          PharmacyStore::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaObjectType, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The trailing null fills the marker parameter that the synthetic constructor signature
      // requires.
      localConstructor.newInstance(pharmacyOperatingHours, storeId, storeName, timeZone, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: PharmacyStore?) {
    if(value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("pharmacyOperatingHours")
    listOfPharmacyOperatingHoursAdapter.toJson(writer, value_.pharmacyOperatingHours)
    writer.name("storeId")
    nullableIntAdapter.toJson(writer, value_.storeId)
    writer.name("storeName")
    nullableStringAdapter.toJson(writer, value_.storeName)
    writer.name("timeZone")
    nullableStringAdapter.toJson(writer, value_.timeZone)
    writer.endObject()
  }
}
