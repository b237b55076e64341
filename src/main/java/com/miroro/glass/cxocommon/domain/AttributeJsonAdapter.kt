/*
 * Converts Attribute objects to and from JSON objects with the keys name, value and price, using
 * one String adapter for both name and value and a Double adapter for price. fromJson clears one
 * mask bit for each key it finds. If all three keys appeared it calls the primary constructor;
 * otherwise it calls a defaults constructor that it finds by reflection and caches.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import text.StringFormat
import java.lang.reflect.Constructor

class AttributeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Attribute>() {
  /**
   * selectName returns the index in this list, so this order must match the when branches in
   * fromJson and the bit that each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "value", "price")

  private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

  private val priceAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "price")

  @Volatile
  private var constructorCache: Constructor<Attribute>? = null

  public override fun fromJson(reader: JsonReader): Attribute {
    reader.beginObject()
    var name: String? = null
    var value: String? = null
    var price: Double? = null
    // All bits start set, and each key clears its own bit (name 1, value 2, price 4); a repeated
    // key only overwrites the value. With name and value but no price, the mask is -1 & ~1 & ~2 =
    // -4.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          name = nameAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          value = nameAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          price = priceAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
      }
    }
    reader.endObject()
    // Every field was present, so the primary constructor can be used directly
    if (mask == -8) {
      // A JSON null still counts as present here, so it is passed through as null instead of being
      // replaced by a default.
      return Attribute(name, value, price)
    }
    val localConstructor = constructorCache
    val result: Attribute = if (localConstructor == null) {
      // Kotlin's defaults constructor takes the three values, then an int whose set bits mark the
      // parameters that should take their declared defaults, then a marker that is passed as null.
      val constructor =
          Attribute::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Double::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      // Concurrent first calls may each do the lookup, but every write stores the same
      // constructor.
      this.constructorCache = constructor
      constructor.newInstance(name, value, price, mask, null)
    } else {
      localConstructor.newInstance(name, value, price, mask, null)
    }
    return result
  }

  public override fun toJson(writer: JsonWriter, value_: Attribute?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("value")
    nameAdapter.toJson(writer, value_.value)
    writer.name("price")
    priceAdapter.toJson(writer, value_.price)
    writer.endObject()
  }

  public override fun toString(): String = StringFormat.build(31,
      "GeneratedJsonAdapter(Attribute)")
}
