package com.miroro.glass.seller.payments.service

import B7.C_2
import B7.G_2
import B7.r_2
import B7.u_2
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class SaleAggregateJsonAdapter(
  moshi: G_2
) : r_2<SaleAggregate>() {
  private val options: u_2.a_2 = u_2.a_2.a("netPayable")

  private val nullableDoubleAdapter: r_2<Double?> =
      moshi.c(Double::class.javaObjectType, emptySet(), "netPayable")

  @Volatile
  private var cachedConstructor: Constructor<SaleAggregate>? = null

  override fun fromJson(reader: u_2): SaleAggregate {
    var mask0 = -1
    var netPayable: Double? = null
    reader.b()
    while (reader.hasNext()) {
      when (reader.v(options)) {
        0 -> {
            netPayable = nullableDoubleAdapter.fromJson(reader)
            // The bit is cleared even for a JSON null, so null replaces the 0.0 default.
            mask0 = mask0 and 0xfffffffe.toInt()
          }
        -1 -> {
          // Unknown name, skip it.
          reader.x()
          reader.skipValue()
        }
      }
    }
    reader.m()
    // Bit 0 tracks netPayable. A mask of 0xfffffffe means it was read, so no defaults are needed.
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
          // This is a cache without a lock. Concurrent first calls may each look up the
          // constructor, which is harmless.
          this.cachedConstructor = it
        }
      // A mask of -1 means netPayable was absent, so the synthetic constructor fills in 0.0.
      localConstructor.newInstance(
          netPayable,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: C_2, value_: SaleAggregate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.o("netPayable")
    nullableDoubleAdapter.toJson(writer, value_.netPayable)
    writer.n()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("SaleAggregate").append(')')
    }
}
