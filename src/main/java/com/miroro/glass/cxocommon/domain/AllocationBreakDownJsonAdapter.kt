/*
 * Reads and writes AllocationBreakDown JSON with Moshi. Only breakDownType and value have defaults
 * and a mask bit. itemCount has no default, so it is always passed straight through and is null
 * when its key is absent. When either defaulted key is missing, fromJson builds the object through
 * a cached synthetic constructor that applies the defaults.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import text.StringFormat
import fulfillment.BreakDownType
import java.io.IOException
import java.lang.reflect.Constructor

class AllocationBreakDownJsonAdapter (
  moshi: Moshi,
) : JsonAdapter<AllocationBreakDown>() {
  private val options: JsonReader.Options = JsonReader.Options.of("breakDownType", "value",
      "itemCount")

  private val breakDownTypeAdapter: JsonAdapter<BreakDownType> = moshi.adapter(BreakDownType::class.java,
      emptySet<Annotation>(), "breakDownType")

  private val valueAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet<Annotation>(),
      "value")

  private val itemCountAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet<Annotation>(), "itemCount")

  @Volatile
  private var `constructor`: Constructor<AllocationBreakDown>? = null

  override fun toString(): String = StringFormat.build(41, "GeneratedJsonAdapter(AllocationBreakDown)")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): AllocationBreakDown {
    // Starts at 0.0 rather than null because reflection cannot pass null to the primitive double
    // parameter of the defaults constructor. When the key is absent, bit 1 stays set and the
    // constructor ignores this value.
    var value: Double? = 0.0
    reader.beginObject()
    var breakDownType: BreakDownType? = null
    var itemCount: Int? = null
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          breakDownType = breakDownTypeAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("breakDownType", "breakDownType", reader)

          mask = mask and 0x00000001.inv()
        }
        1 -> {
          // A JSON null is rejected here even though the property has a default; only a missing
          // key yields 0.0.
          value = valueAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("value__", "value", reader)

          mask = mask and 0x00000002.inv()
        }
        2 -> {
          // No mask bit is cleared because itemCount has no default; null covers both an absent
          // key and an explicit null.
          itemCount = itemCountAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // Both defaulted properties were read; otherwise the defaults constructor fills in the missing ones.
    val result = if (mask == 0x00000003.inv()) {
      @Suppress("UNCHECKED_CAST")
      AllocationBreakDown(  
          breakDownType = breakDownType!!,
          value = value!!,
          itemCount = itemCount
      )
    }
    else {
      @Suppress("INACCESSIBLE_TYPE") 
      val localConstructor: Constructor<AllocationBreakDown> = this.`constructor`
            ?: AllocationBreakDown::class.java.getDeclaredConstructor(BreakDownType::class.java,
            Double::class.javaPrimitiveType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.`constructor` = it
      }
      localConstructor.newInstance(
          breakDownType,
          value,
          itemCount,
          mask,
          null
      )
    }
    return result
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: AllocationBreakDown?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("breakDownType")
    breakDownTypeAdapter.toJson(writer, value.breakDownType)
    writer.name("value")
    valueAdapter.toJson(writer, value.value)
    writer.name("itemCount")
    itemCountAdapter.toJson(writer, value.itemCount)
    writer.endObject()
  }
}
