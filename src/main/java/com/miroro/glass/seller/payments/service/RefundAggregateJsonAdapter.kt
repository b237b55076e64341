/*
 * Converts RefundAggregate to and from JSON, handling its single netPayable field with Moshi's
 * nullable Double adapter. fromJson records whether the field appeared in one mask bit. That bit
 * picks the primary constructor, or the default-argument constructor found by reflection and
 * cached. toJson always writes netPayable, even when it is null.
 */
package com.miroro.glass.seller.payments.service

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class RefundAggregateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RefundAggregate>() {
  /**
   * Index 0 here is branch 0 in fromJson and bit 0 of the mask.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("netPayable")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "netPayable")

  @Volatile
  private var cachedConstructor: Constructor<RefundAggregate>? = null

  override fun fromJson(reader: JsonReader): RefundAggregate {
    // Worked cases: {"netPayable":5.0} gives mask 0xfffffffe and the direct constructor with 5.0;
    // {"netPayable":null} also gives 0xfffffffe and keeps null; {} leaves mask -1, so the
    // synthetic constructor applies the 0.0 default.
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
          // Other names and their values, nested ones included, are consumed and dropped.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal to 0xfffffffe only when bit 0 was cleared, meaning netPayable appeared in the JSON.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      RefundAggregate(
          netPayable
      )
    } else {
      // Reflectively invoke the synthetic constructor (defaults are used)
      val localConstructor: Constructor<RefundAggregate> = this.cachedConstructor ?:
          RefundAggregate::class.java.getDeclaredConstructor(Double::class.javaObjectType,
          Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
          this.cachedConstructor = it
        }
      // Bit 0 still set tells the constructor to ignore the null passed for netPayable and use its
      // default instead.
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
  override fun toJson(writer: JsonWriter, value_: RefundAggregate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("netPayable")
    nullableDoubleAdapter.toJson(writer, value_.netPayable)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("RefundAggregate").append(')')
    }
}
