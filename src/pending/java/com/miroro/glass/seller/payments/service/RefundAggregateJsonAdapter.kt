package com.miroro.glass.seller.payments.service

import B7.C_2
import B7.G_2
import B7.r_2
import B7.u_2
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class RefundAggregateJsonAdapter(
  moshi: G_2
) : r_2<RefundAggregate>() {
  private val options: u_2.a_2 = u_2.a_2.a("netPayable")

  private val nullableDoubleAdapter: r_2<Double?> =
      moshi.c(Double::class.javaObjectType, emptySet(), "netPayable")

  @Volatile
  private var cachedConstructor: Constructor<RefundAggregate>? = null

  override fun fromJson(reader: u_2): RefundAggregate {
    var mask0 = -1
    var netPayable: Double? = null
    reader.b()
    while (reader.hasNext()) {
      when (reader.v(options)) {
        0 -> {
            netPayable = nullableDoubleAdapter.fromJson(reader)
            // The key was seen, even with a null value, so the default of 0.0 is not applied.
            mask0 = mask0 and 0xfffffffe.toInt()
          }
        -1 -> {
          // Unknown name, skip it.
          reader.x()
          // Skip the value of an unrecognized name so that parsing continues at the next key.
          reader.skipValue()
        }
      }
    }
    reader.m()
    // The single field netPayable is bit 0. A mask of 0xfffffffe means the key was present, so the
    // plain constructor is called.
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
          // This is a racy cache without a lock. A duplicate lookup is harmless because both
          // threads get the same constructor.
          this.cachedConstructor = it
        }
      // When the key is missing, a mask of -1 tells the synthetic constructor to use the default
      // of 0.0 for netPayable.
      localConstructor.newInstance(
          netPayable,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: C_2, value_: RefundAggregate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.o("netPayable")
    nullableDoubleAdapter.toJson(writer, value_.netPayable)
    writer.n()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("RefundAggregate").append(')')
    }
}
