/*
 * Reads and writes AisleInfo JSON with Moshi. fromJson records in a three-bit mask which keys
 * arrived. When any key is absent, it calls a cached synthetic constructor that substitutes the
 * defaults for the unset bits. toJson writes zone, aisle and section in that order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import text.StringFormat
import java.io.IOException
import java.lang.reflect.Constructor

class AisleInfoJsonAdapter (
  moshi: Moshi,
) : JsonAdapter<AisleInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("zone", "aisle", "section")

  private val zoneAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(),
      "zone")

  /**
   * Uses the boxed Integer type so that a JSON null maps to a null aisle instead of failing.
   */
  private val aisleAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet<Annotation>(),
      "aisle")

  @Volatile
  private var `constructor`: Constructor<AisleInfo>? = null

  override fun toString(): String = StringFormat.build(31, "GeneratedJsonAdapter(AisleInfo)")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): AisleInfo {
    reader.beginObject()
    var zone: String? = null
    var aisle: Int? = null
    var section: String? = null
    // All three properties are nullable, so a read that returns null still clears its bit; only an
    // absent key leaves a bit set.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          zone = zoneAdapter.fromJson(reader)
          mask = mask and 0x00000001.inv()
        }
        1 -> {
          aisle = aisleAdapter.fromJson(reader)
          mask = mask and 0x00000002.inv()
        }
        2 -> {
          // section reuses the zone delegate, since both are nullable strings.
          section = zoneAdapter.fromJson(reader)
          mask = mask and 0x00000004.inv()
        }
      }
    }
    reader.endObject()
    // All properties were read; otherwise the defaults constructor fills in the missing ones.
    val result = if (mask == 0x00000007.inv()) {
      @Suppress("UNCHECKED_CAST")
      AisleInfo(  
          zone = zone,
          aisle = aisle,
          section = section
      )
    }
    else {
      @Suppress("INACCESSIBLE_TYPE") 
      val localConstructor: Constructor<AisleInfo> = this.`constructor`
            ?: AisleInfo::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.`constructor` = it
      }
      localConstructor.newInstance(
          zone,
          aisle,
          section,
          mask,
          null
      )
    }
    return result
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: AisleInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("zone")
    zoneAdapter.toJson(writer, value.zone)
    writer.name("aisle")
    aisleAdapter.toJson(writer, value.aisle)
    writer.name("section")
    zoneAdapter.toJson(writer, value.section)
    writer.endObject()
  }
}
