/*
 * Reads and writes ProductPrice as a JSON object with the keys price, priceString and
 * priceDisplay. fromJson records each key it sees by clearing a bit in an Int mask. When all three
 * keys appeared, it calls the plain constructor. Otherwise it calls a cached reflective
 * constructor, so ProductPrice supplies the missing values. toJson always writes all three keys in
 * a fixed order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductPriceJsonAdapter(moshi: Moshi) : JsonAdapter<ProductPrice>() {
  /**
   * Indices 0, 1 and 2 match the when branches in fromJson and the mask bits 1, 2 and 4, so
   * reordering these names breaks that mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("price", "priceString",
      "priceDisplay")

  private val priceAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "price")

  private val priceStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "priceString")

  /**
   * Set on the first fromJson that meets a missing key and reused after that. Two threads racing
   * on first use may each look it up and store an equivalent value.
   */
  @Volatile
  private var constructorRef: Constructor<ProductPrice>? = null

  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("ProductPrice").append(')')
  }

  override fun fromJson(reader: JsonReader): ProductPrice {
    reader.beginObject()
    // All bits start set, and a set low bit means the property was absent and its default should
    // be used. Example: JSON with only price and priceString leaves 0xFFFFFFFC, so bit 2 stays set
    // for priceDisplay.
    var mask = -1
    var price: Double = 0.0
    var priceString: String? = null
    var priceDisplay: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for price throws here, whereas null strings below are kept as null.
          price = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
              reader)
          mask = mask and 0x00000001.inv()
        }
        1 -> {
          priceString = priceStringAdapter.fromJson(reader)
          mask = mask and 0x00000002.inv()
        }
        2 -> {
          priceDisplay = priceStringAdapter.fromJson(reader)
          mask = mask and 0x00000004.inv()
        }
        -1 -> {
          // Unknown keys are skipped along with their values, and a repeated key overwrites the
          // earlier value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Every property was read, so no defaults are needed
    if (mask == 0xfffffff8.toInt()) {

      return ProductPrice(
        price = price!!,
        priceString = priceString,
        priceDisplay = priceDisplay
      )
    } else {
      // Missing properties get their defaults through the synthetic constructor
      val localConstructor: Constructor<ProductPrice>? = this.constructorRef
        ?: ProductPrice::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType,  String::class.java,  String::class.java,  Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
          // The mask tells the constructor which arguments to replace with ProductPrice's
          // defaults, and the trailing null fills the marker parameter.
          return localConstructor!!.newInstance(
          price,
          priceString,
          priceDisplay,
          mask,
          null
          )
          }
        }


  override fun toJson(writer: JsonWriter, value_: ProductPrice?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("price")
    priceAdapter.toJson(writer, value_.price)

    writer.name("priceString")
    priceStringAdapter.toJson(writer, value_.priceString)

    writer.name("priceDisplay")
    priceStringAdapter.toJson(writer, value_.priceDisplay)

    writer.endObject()
  }
}
