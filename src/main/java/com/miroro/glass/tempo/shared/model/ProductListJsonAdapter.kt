/*
 * Converts ProductList to and from JSON, reading only the "products" key and skipping any other
 * key. A bit mask records whether that key appeared. The mask chooses between the plain
 * constructor and a cached reflective constructor that applies the declared default for products.
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.model.support.Product
import java.lang.reflect.Constructor

public class ProductListJsonAdapter(moshi: Moshi) : JsonAdapter<ProductList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("products")

  private val productsAdapter: JsonAdapter<List<Product>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Product::class.java), emptySet(),
      "products")

  /**
   * Resolved on the first object without "products" and kept for later reads.
   */
  @Volatile
  private var constructorRef: Constructor<ProductList>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ProductList").append(')')
    }

  override fun fromJson(reader: JsonReader): ProductList {
    var products: List<Product>? = null
    // Bit 0 stays set until "products" is read; an explicit JSON null still clears it, so the null
    // is passed on instead of the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          products = productsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // With the key seen, -1 and 0xfffffffe gives 0xfffffffe and the plain constructor runs; an
    // object like {} leaves -1, so the default constructor applies the default.
    return if (mask0 == 0xfffffffe.toInt()) {
      ProductList(products)
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ProductList> = this.constructorRef
          ?: ProductList::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // The trailing null fills the Kotlin default-constructor marker parameter.
      localConstructor.newInstance(products, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ProductList?) {
    val v = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("products")
    productsAdapter.toJson(writer, v.products)
    writer.endObject()
  }
}
