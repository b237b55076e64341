package com.miroro.glass.tempo.shared.model.support

import B7.C_2
import B7.G_2
import B7.r_2
import B7.u_2
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class EarlyAccessDividerColorToActionJsonAdapter(
  moshi: G_2
) : r_2<EarlyAccessDividerColorToAction>() {
  private val options: u_2.a_2 = u_2.a_2.a("color")

  private val stringAdapter: r_2<String?> = moshi.c(String::class.java,
      emptySet(), "color")

  @Volatile
  private var cachedConstructor: Constructor<EarlyAccessDividerColorToAction>? = null

  override fun fromJson(reader: u_2): EarlyAccessDividerColorToAction? {
    var color: String? = null

    // Bit zero stays set until color is read; with a single field the mask is either -1 or
    // 0xfffffffe.
    var mask0 = -1

    // Open the object
    reader.b()
    while (reader.hasNext()) {
      when (reader.v(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.x()
          reader.skipValue()
        }
        0 -> {
          color = stringAdapter.fromJson(reader)
          // Assigning the whole value equals clearing bit zero, since no other bit is ever
          // touched.
          mask0 = 0xfffffffe.toInt()
        }
      }
    }
    // Close the object
    reader.m()
    // 0xfffffffe means color was present; otherwise the defaults constructor fills it.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      EarlyAccessDividerColorToAction(color)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<EarlyAccessDividerColorToAction> = cachedConstructor ?:
      EarlyAccessDividerColorToAction::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
          .also { cachedConstructor = it }
      // The null argument occupies the DefaultConstructorMarker parameter.
      localConstructor.newInstance(color, mask0, null)
    }
  }

  override fun toJson(writer: C_2, value: EarlyAccessDividerColorToAction?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.o("color")
    stringAdapter.toJson(writer, value.color)
    writer.n()
  }

  /**
   * Capacity 53 is the exact length of the resulting string.
   */
  override fun toString(): String = buildString(53) {
    append("GeneratedJsonAdapter(").append("EarlyAccessDividerColorToAction").append(')')
  }
}
