/*
 * Converts ProductGridItems to and from JSON with Moshi, using one delegate adapter for each of
 * the keys "configs", "products" and "productsConfig". fromJson accepts the keys in any order and
 * skips unknown ones. It records which keys appeared in a bit mask, then builds the object through
 * either the plain constructor or a cached reflective one that fills in declared defaults. toJson
 * writes all three keys in a fixed order.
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

public class ProductGridItemsJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProductGridItems>() {
  /**
   * The position of each name is the branch number in fromJson: 0 is configs, 1 is products and 2
   * is productsConfig.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("configs", "products",
      "productsConfig")

  private val configsAdapter: JsonAdapter<ProductGridItemConfig> =
      moshi.adapter(ProductGridItemConfig::class.java, emptySet(), "configs")

  private val productsAdapter: JsonAdapter<List<Product>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Product::class.java), emptySet(),
      "products")

  private val productsConfigAdapter: JsonAdapter<ProductList?> =
      moshi.adapter(ProductList::class.java, emptySet(), "productsConfig")

  /**
   * Looked up on the first read that lacks a key, then reused; volatile so a reference stored by
   * one thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<ProductGridItems>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ProductGridItems").append(')')
    }

  override fun fromJson(reader: JsonReader): ProductGridItems {
    var configs: ProductGridItemConfig? = null
    var products: List<Product>? = null
    var productsConfig: ProductList? = null
    // Starts with every bit set, and each key read clears its own bit; a key repeated in the JSON
    // keeps only its last value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          configs = configsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          products = productsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          productsConfig = productsConfigAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // When all three keys were seen, the low three bits are cleared, so -1 becomes 0xfffffff8 and
    // the plain constructor runs.
    return if (mask0 == 0xfffffff8.toInt()) {
      ProductGridItems(configs, products, productsConfig)
    } else {
      // Otherwise the Kotlin default-argument constructor gets the mask, where set bits select
      // defaults, and a null marker; for example, only "products" present gives 0xfffffffd, so
      // configs and productsConfig take their defaults.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ProductGridItems> = this.constructorRef
          ?: ProductGridItems::class.java.getDeclaredConstructor(ProductGridItemConfig::class.java, List::class.java, ProductList::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      localConstructor.newInstance(configs, products, productsConfig, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ProductGridItems?) {
    // A null value throws instead of writing JSON null; whether null fields are emitted depends on
    // the writer's serializeNulls setting.
    val v = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("configs")
    configsAdapter.toJson(writer, v.configs)
    writer.name("products")
    productsAdapter.toJson(writer, v.products)
    writer.name("productsConfig")
    productsConfigAdapter.toJson(writer, v.productsConfig)
    writer.endObject()
  }
}
