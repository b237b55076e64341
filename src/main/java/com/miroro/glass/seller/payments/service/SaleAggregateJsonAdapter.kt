/*
 * Converts SaleAggregate to and from JSON, handling its single netPayable field with Moshi's
 * nullable Double adapter. fromJson records whether the field appeared in one mask bit. That bit
 * picks the primary constructor, or the default-argument constructor found by reflection and
 * cached. toJson always writes netPayable, even when null.
 */
package com.miroro.glass.seller.payments.service

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class SaleAggregateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SaleAggregate>() {
  /**
   * Index 0 here is branch 0 in fromJson and bit 0 of the mask.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("netPayable")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "netPayable")

  @Volatile
  private var cachedConstructor: Constructor<SaleAggregate>? = null

  override fun fromJson(reader: JsonReader): SaleAggregate {
    // Worked cases: {"netPayable":2.5} gives mask 0xfffffffe and a direct call with 2.5; an
    // explicit null also clears the bit and is kept; {} leaves -1, so the 0.0 default is used.
    var mask0 = -1
    var netPayable: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            netPayable = nullableDoubleAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffe.toInt()
          }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unrecognized names and their whole values are discarded without error.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // True only when netPayable was present, whatever its value.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      SaleAggregate(
          netPayable
      )
    } else {
      // Reflectively invoke the synthetic constructor (defaults are used)
      val localConstructor: Constructor<SaleAggregate> = this.cachedConstructor ?:
          SaleAggregate::class.java.getDeclaredConstructor(Double::class.javaObjectType,
          Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
          this.cachedConstructor = it
        }
      // With bit 0 set, the constructor ignores the null argument and substitutes 0.0.
      localConstructor.newInstance(
          netPayable,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws; wrap the adapter with nullSafe to write JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: SaleAggregate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("netPayable")
    nullableDoubleAdapter.toJson(writer, value_.netPayable)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("SaleAggregate").append(')')
    }
}
