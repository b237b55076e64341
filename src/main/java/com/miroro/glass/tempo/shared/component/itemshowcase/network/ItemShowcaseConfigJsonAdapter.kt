/*
 * Reads and writes ItemShowcaseConfig as JSON. Known keys are decoded by per-type adapters built
 * from the Moshi instance when this adapter is constructed, while unknown keys are skipped along
 * with their values. A bit mask notes which of the four constructor properties appeared. That mask
 * picks between the plain constructor and the reflective defaults constructor, which is cached on
 * first need. athModule is set after construction and only when present.
 */
package com.miroro.glass.tempo.shared.component.itemshowcase.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.model.support.CallToAction
import com.miroro.glass.tempo.shared.model.support.Product
import com.miroro.glass.tempo.shared.model.support.product.ProductConfig
import java.io.IOException
import java.lang.reflect.Constructor

internal class ItemShowcaseConfigJsonAdapter(moshi: Moshi) : JsonAdapter<ItemShowcaseConfig>() {
  /**
   * Option indexes drive the when in fromJson; reordering this list without the branches would
   * send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "viewAllLink",
      "tileOptions", "products", "athModule")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val callToActionAdapter: JsonAdapter<CallToAction?> = moshi.adapter(CallToAction::class.java,
      emptySet(), "viewAllLink")

  private val productConfigAdapter: JsonAdapter<ProductConfig?> = moshi.adapter(ProductConfig::class.java,
      emptySet(), "tileOptions")

  /**
   * Backs _products, which appears in JSON under the key products.
   */
  private val productsAdapter: JsonAdapter<List<Product>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Product::class.java), emptySet(),
      "_products")

  /**
   * Holds the reflected defaults constructor so getDeclaredConstructor runs once per adapter in
   * the common case.
   */
  @Volatile
  private var constructorRef: Constructor<ItemShowcaseConfig>? = null

  @Throws(IOException::class)
  public override fun fromJson(reader: JsonReader): ItemShowcaseConfig {
    var title: String? = null
    var viewAllLink: CallToAction? = null
    var tileOptions: ProductConfig? = null
    var products: List<Product>? = null
    var athModule: String? = null
    var athModuleSet = false
    // All bits start at one; title, viewAllLink, tileOptions and products clear bits 0, 1, 2 and 3
    // when their keys are read.
    var mask0 = 0xffffffff.toInt()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> {
          viewAllLink = callToActionAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }

        2 -> {
          tileOptions = productConfigAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }

        3 -> {
          products = productsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }

        4 -> {
          athModule = stringAdapter.fromJson(reader)
          athModuleSet = true
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value too keeps the reader positioned at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localResult: ItemShowcaseConfig
    // Example: if every key except products is read, bits 0 to 2 are cleared, leaving 0xfffffff8;
    // bit 3 is still set, so the defaults constructor gives products its default null.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      localResult = ItemShowcaseConfig(
          title,
          viewAllLink,
          tileOptions,
          products
      )
    } else {
      // Some parameters are missing, invoke the synthetic defaults constructor (cached)
      val localConstructor = this.constructorRef ?:
          ItemShowcaseConfig::class.java.getDeclaredConstructor(String::class.java,
          CallToAction::class.java, ProductConfig::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter that distinguishes this synthetic constructor
      // from the public one.
      localResult = localConstructor.newInstance(
          title,
          viewAllLink,
          tileOptions,
          products,
          mask0,
          null
      )
    }
    // athModuleSet separates an explicit JSON null, which is assigned, from an absent key, which
    // is not.
    if (athModuleSet) localResult.athModule = athModule

    return localResult
  }

  @Throws(IOException::class)
  public override fun toJson(writer: JsonWriter, value: ItemShowcaseConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("viewAllLink")
    callToActionAdapter.toJson(writer, value.viewAllLink)
    writer.name("tileOptions")
    productConfigAdapter.toJson(writer, value.tileOptions)
    writer.name("products")
    // Reads the backing list, not firstProduct, so every element is written, not just the first.
    productsAdapter.toJson(writer, value._products)
    writer.name("athModule")
    stringAdapter.toJson(writer, value.athModule)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ItemShowcaseConfig)"
}
