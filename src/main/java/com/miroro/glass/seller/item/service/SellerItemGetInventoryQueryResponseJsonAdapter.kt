/*
 * Converts between JSON objects carrying an "inventories" array and
 * SellerItemGetInventoryQueryResponse values. fromJson walks the object's names through options,
 * parses the array with inventoriesAdapter and records in mask0 whether that name appeared. The
 * mask then picks either the plain constructor or the Kotlin defaults constructor, which is found
 * once by reflection and cached in constructorRef. toJson writes the same name back, so its output
 * parses again.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SellerItemGetInventoryQueryResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SellerItemGetInventoryQueryResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("inventories")

  private val inventoriesAdapter: JsonAdapter<List<Inventories>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Inventories::class.java),
      emptySet(), "inventories")

  @Volatile
  private var constructorRef: Constructor<SellerItemGetInventoryQueryResponse>? = null

  override fun fromJson(reader: JsonReader): SellerItemGetInventoryQueryResponse {
    var inventories: List<Inventories>? = null
    // Bit 0 starts set and is cleared once "inventories" is read; a bit still set tells the
    // defaults constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          inventories = inventoriesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inventories",
            "inventories", reader)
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
    // Equal to 0xfffffffe only when the name appeared (mask0 goes from -1 to -2), and inventories
    // is then non-null because a JSON null already threw above.
    return if (mask0 == 0xfffffffe.toInt()) {
      SellerItemGetInventoryQueryResponse(
        inventories = inventories!!
      )
    } else {
      val localConstructorRef = this.constructorRef
      val constructorReflectRef =
          localConstructorRef
          ?: SellerItemGetInventoryQueryResponse::class.java.getDeclaredConstructor(
			  List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
      constructorReflectRef.newInstance(
        inventories,
        mask0,
        null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: SellerItemGetInventoryQueryResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("inventories")
    inventoriesAdapter.toJson(writer, value_.inventories)
    writer.endObject()
  }

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("SellerItemGetInventoryQueryResponse").append(')') }
}
