/*
 * Converts PlanDiscountGroup to and from a JSON object with the single key name, using a nullable
 * String adapter from Moshi. fromJson records in bit 0 of a mask whether name appeared. It then
 * builds the object directly or through the synthetic defaults constructor, which is found by
 * reflection and cached after the first lookup.
 */
package com.miroro.glass.membership.model.plan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
    "DEPRECATION",
    "unused",
    "USELESS_CAST",
    "REDUNDANT_PROJECTION",
    "RedundantVisibilityModifier",
    "RedundantModalityModifier",
)
class PlanDiscountGroupJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PlanDiscountGroup>() {
  /**
   * selectName returns 0 for name and -1 for any other key, which is then skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  @Volatile
  private var constructorRef: Constructor<PlanDiscountGroup>? = null

  /**
   * 39 is the exact length: 21 characters for the prefix, 17 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PlanDiscountGroup").append(')')
  }

  override fun fromJson(reader: JsonReader): PlanDiscountGroup {
    var name: String? = null
    // Starts with all bits set; only bit 0 is used, and it tracks name.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          // Bit 0 is cleared even for a JSON null, so {"name":null} takes the direct constructor
          // with name set to null.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means name was seen; for {} the mask stays -1, and the reflective path lets the
    // constructor default name to null.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      PlanDiscountGroup(
        name = name
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PlanDiscountGroup> = this.constructorRef ?:
          PlanDiscountGroup::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      // The arguments are name, the mask saying which parameters take defaults, and null for the
      // marker parameter.
      localConstructor.newInstance(
        name,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PlanDiscountGroup?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("name")
    // name is always written; a null value is kept or dropped according to the writer's
    // serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.name)

    writer.endObject()
  }
}
