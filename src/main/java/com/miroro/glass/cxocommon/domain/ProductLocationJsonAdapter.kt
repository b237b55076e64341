/*
 * Converts ProductLocation to and from a JSON object with the keys displayValue and aisle. Both
 * fields are nullable, so an explicit JSON null is stored as null and still counts as present.
 * Unknown keys are skipped. Reading and writing aisle is delegated to whatever adapter the Moshi
 * instance supplies for AisleInfo. A per-key mask decides between the primary constructor and the
 * reflective defaults constructor.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductLocationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductLocation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("displayValue", "aisle")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "displayValue")

  private val aisleInfoAdapter: JsonAdapter<AisleInfo?> = moshi.adapter(AisleInfo::class.java,
      emptySet(), "aisle")

  @Volatile
  private var cachedConstructor: Constructor<ProductLocation>? = null

  override fun fromJson(reader: JsonReader): ProductLocation {
    var displayValue: String? = null
    var aisle: AisleInfo? = null
    // Bit 0 tracks displayValue and bit 1 tracks aisle; each bit stays set when its key is
    // missing.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when(reader.selectName(options)) {
        0 -> {
          displayValue =
              stringAdapter.fromJson(
                reader)
          mask = mask and 1.inv()
        }
        1 -> {
          aisle =
              aisleInfoAdapter.fromJson(
                reader)
          mask = mask and 2.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        else -> Unit
      }

    }
    reader.endObject()
    // -4 means both keys were read. For example, an empty object leaves the mask at -1, so both
    // fields take their null defaults through the cached constructor.
    return if (mask == -4) {
      ProductLocation(
        displayValue = displayValue,
        aisle = aisle
      )
    } else {
      val localConstructor = cachedConstructor  ?: ProductLocation::
          class.java.getDeclaredConstructor(String::class.java, AisleInfo::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { cachedConstructor = it }
      localConstructor.newInstance(displayValue, aisle, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ProductLocation?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("displayValue")
    stringAdapter.toJson(writer, value.displayValue)
    writer.name("aisle")
    // This still delegates to the AisleInfo adapter when aisle is null.
    aisleInfoAdapter.toJson(writer, value.aisle)
    writer.endObject()
  }

  override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("ProductLocation").append(')')
  }
}
