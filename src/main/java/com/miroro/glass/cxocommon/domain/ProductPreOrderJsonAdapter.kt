/*
 * Converts ProductPreOrder to and from JSON objects with Moshi. fromJson matches each name against
 * the options table, reads the value with the adapter for its type and records in a bit mask which
 * properties arrived. If every property arrived, it calls the data class constructor directly.
 * Otherwise it looks up the Kotlin defaults constructor by reflection once, caches it, and passes
 * it the mask so that absent properties take their declared defaults.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductPreOrderJsonAdapter(moshi: Moshi) : JsonAdapter<ProductPreOrder>() {
  /**
   * selectName returns a name's index in this list, and the when branches in fromJson switch on
   * that index, so the order here must match those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "streetDate",
    "streetDateDisplayable",
    "streetDateType",
    "isPreOrder",
    "preOrderMessage",
    "preOrderStreetDateMessage"
  )
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "streetDate")
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "streetDateDisplayable")
  /**
   * isPreOrder uses the primitive boolean adapter. streetDateDisplayable keeps the boxed adapter
   * so that a JSON null can be stored.
   */
  private val booleanPrimitiveAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isPreOrder")
  /**
   * Filled on the first partial object and then reused. Volatile makes a value set by one thread
   * visible to the others; a race between threads only repeats the lookup.
   */
  @Volatile private var constructorRef: Constructor<ProductPreOrder>? = null

  override fun fromJson(reader: JsonReader): ProductPreOrder {
    var streetDate: String? = null
    var streetDateDisplayable: Boolean? = null
    var streetDateType: String? = null
    // Starts as false, which matches the declared default, so an absent property still passes a
    // valid boolean.
    var isPreOrder: Boolean? = false
    var preOrderMessage: String? = null
    var preOrderStreetDateMessage: String? = null
    // Each property read clears its bit; a mask of -64 means all six properties were present
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> { streetDate = stringAdapter.fromJson(reader); mask = mask and 1.inv() }
        // An explicit JSON null is kept as null, whereas an absent property later defaults to
        // false.
        1 -> { streetDateDisplayable = nullableBooleanAdapter.fromJson(reader); mask = mask and 2.inv() }
        2 -> { streetDateType = stringAdapter.fromJson(reader); mask = mask and 4.inv() }
        3 -> {
            isPreOrder = booleanPrimitiveAdapter.fromJson(reader)
            // isPreOrder cannot be null in the data class, so a JSON null is rejected with an
            // error instead of being defaulted.
            if (isPreOrder == null) throw Util.unexpectedNull("isPreOrder", "isPreOrder", reader)
            mask = mask and 8.inv()
        }
        4 -> { preOrderMessage = stringAdapter.fromJson(reader); mask = mask and 16.inv() }
        5 -> { preOrderStreetDateMessage = stringAdapter.fromJson(reader); mask = mask and 32.inv() }
        -1 -> { reader.skipName(); reader.skipValue() }
      }
    }
    reader.endObject()
    // The isPreOrder!! here cannot fail, because branch 3 throws on null and the mask only equals
    // -64 when branch 3 ran.
    if (mask == -64) return ProductPreOrder(streetDate, streetDateDisplayable, streetDateType, isPreOrder!!, preOrderMessage, preOrderStreetDateMessage)
    // Missing properties fall back to their defaults through the synthetic defaults constructor
    val ctor = constructorRef ?: ProductPreOrder::class.java.getDeclaredConstructor(
      String::class.java, Boolean::class.javaObjectType, String::class.java,
      Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
      Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
    ).also { constructorRef = it }
    // Set mask bits tell the defaults constructor which arguments to replace. With only
    // streetDateType missing, the mask is -64 or 4 = -60, so bit 2 makes that parameter take its
    // null default. The trailing null fills the marker slot.
    return ctor.newInstance(
      streetDate, streetDateDisplayable, streetDateType, isPreOrder, preOrderMessage, preOrderStreetDateMessage, mask, null
    )
  }

  override fun toJson(writer: JsonWriter, value: ProductPreOrder?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("streetDate"); stringAdapter.toJson(writer, value.streetDate)
    writer.name("streetDateDisplayable"); nullableBooleanAdapter.toJson(writer, value.streetDateDisplayable)
    writer.name("streetDateType"); stringAdapter.toJson(writer, value.streetDateType)
    writer.name("isPreOrder"); booleanPrimitiveAdapter.toJson(writer, value.isPreOrder)
    writer.name("preOrderMessage"); stringAdapter.toJson(writer, value.preOrderMessage)
    writer.name("preOrderStreetDateMessage"); stringAdapter.toJson(writer, value.preOrderStreetDateMessage)
    writer.endObject()
  }

  override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("ProductPreOrder").append(')')
  }
}
