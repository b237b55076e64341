/*
 * Converts ProductTileCollectionConfig to and from JSON, reading twelve keys: eleven constructor
 * parameters, plus "athModule", which is assigned as a property after construction. The string
 * keys share one adapter, while products, tile options, the call to action, beacon info and the
 * count each have their own. fromJson tracks constructor keys in mask0 and athModule in mask1. It
 * then builds the object through the plain constructor when all eleven keys appeared, and
 * otherwise through a cached reflective constructor that fills in defaults. toJson writes all
 * twelve keys in the order of the options list.
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.model.support.CallToAction
import com.miroro.glass.tempo.shared.model.support.Product
import com.miroro.glass.tempo.shared.model.support.product.ProductConfig
import java.lang.reflect.Constructor

public class ProductTileCollectionConfigJsonAdapter(moshi: Moshi) : JsonAdapter<ProductTileCollectionConfig>() {
  /**
   * Some JSON names differ from the property names: "productTileCollectionTileOptions" feeds
   * productConfig, "productTileCollectionProducts" feeds _products, "configType" feeds _configType
   * and "spBeaconInfo" feeds adsBeaconInfo. The index of each name is its branch number in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("productTileCollectionTileOptions",
      "productTileCollectionProducts", "title", "subtitle", "type", "totalCountOfProducts",
      "tileDisplayMode", "configType", "seeAllLink", "spBeaconInfo", "loadMoreItems", "athModule")

  private val productConfigAdapter: JsonAdapter<ProductConfig?> =
      moshi.adapter(ProductConfig::class.java, emptySet(), "productConfig")

  private val productsAdapter: JsonAdapter<List<Product>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Product::class.java), emptySet(),
      "_products")

  /**
   * Shared by all seven string keys: title, subtitle, type, tileDisplayMode, configType,
   * loadMoreItems and athModule.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Requested as the boxed Integer type, whose built-in Moshi adapter accepts JSON null.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "totalCountOfProducts")

  private val callToActionAdapter: JsonAdapter<CallToAction?> =
      moshi.adapter(CallToAction::class.java, emptySet(), "seeAllLink")

  private val adsBeaconInfoAdapter: JsonAdapter<AdsBeaconInfo?> =
      moshi.adapter(AdsBeaconInfo::class.java, emptySet(), "adsBeaconInfo")

  /**
   * Resolved on the first object that lacks any constructor key, then reused; volatile so other
   * threads see the stored reference.
   */
  @Volatile
  private var constructorRef: Constructor<ProductTileCollectionConfig>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ProductTileCollectionConfig").append(')')
    }

  override fun fromJson(reader: JsonReader): ProductTileCollectionConfig {
    var tileOptions: ProductConfig? = null
    var products: List<Product>? = null
    var title: String? = null
    var subtitle: String? = null
    var type: String? = null
    var totalCountOfProducts: Int? = null
    var tileDisplayMode: String? = null
    var configType: String? = null
    var seeAllLink: CallToAction? = null
    var spBeaconInfo: AdsBeaconInfo? = null
    var loadMoreItems: String? = null
    // mask0 starts with all bits set, and branch N clears bit N for branches 0 to 10; mask1 starts
    // at 0, and only athModule sets its bit 0.
    var mask0 = -1
    var mask1 = 0
    var athModule: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null still clears the bit, and a repeated key overwrites the earlier
          // value.
          tileOptions = productConfigAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          products = productsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          title = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          subtitle = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          type = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          totalCountOfProducts = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          tileDisplayMode = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          configType = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          seeAllLink = callToActionAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          spBeaconInfo = adsBeaconInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          loadMoreItems = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          // Kept out of mask0 because athModule is not a constructor parameter, so it must not
          // affect which defaults are chosen.
          athModule = stringAdapter.fromJson(reader)
          mask1 = mask1 or 0x00000001
        }
      }
    }
    reader.endObject()
    // All eleven keys present clears bits 0 to 10, so -1 becomes 0xfffff800; if "loadMoreItems" is
    // missing, bit 10 stays set (0xfffffc00) and the default path runs.
    val result = if (mask0 == 0xfffff800.toInt()) {
      ProductTileCollectionConfig(
          productConfig = tileOptions,
          _products = products,
          title = title,
          subtitle = subtitle,
          type = type,
          totalCountOfProducts = totalCountOfProducts,
          tileDisplayMode = tileDisplayMode,
          _configType = configType,
          seeAllLink = seeAllLink,
          adsBeaconInfo = spBeaconInfo,
          loadMoreItems = loadMoreItems
      )
    } else {
      // The reflective constructor takes the eleven values, the mask whose set bits select Kotlin
      // defaults, and a null marker.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ProductTileCollectionConfig> = this.constructorRef
          ?: ProductTileCollectionConfig::class.java.getDeclaredConstructor(ProductConfig::class.java, List::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, String::class.java, String::class.java, CallToAction::class.java, AdsBeaconInfo::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      localConstructor.newInstance(tileOptions, products, title, subtitle, type, totalCountOfProducts, tileDisplayMode, configType, seeAllLink, spBeaconInfo, loadMoreItems, mask0,
      null)
    }
    // Assigned only when the key appeared, so a missing athModule leaves whatever value the new
    // instance already holds.
    if (mask1 != 0) {
      result.athModule = athModule
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: ProductTileCollectionConfig?) {
    // A null value throws; all twelve keys are written, including null ones, subject to the
    // writer's serializeNulls setting.
    val v = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("productTileCollectionTileOptions")
    productConfigAdapter.toJson(writer, v.productConfig)
    writer.name("productTileCollectionProducts")
    productsAdapter.toJson(writer, v._products)
    writer.name("title")
    stringAdapter.toJson(writer, v.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, v.subtitle)
    writer.name("type")
    stringAdapter.toJson(writer, v.type)
    writer.name("totalCountOfProducts")
    integerAdapter.toJson(writer, v.totalCountOfProducts)
    writer.name("tileDisplayMode")
    stringAdapter.toJson(writer, v.tileDisplayMode)
    writer.name("configType")
    stringAdapter.toJson(writer, v._configType)
    writer.name("seeAllLink")
    callToActionAdapter.toJson(writer, v.seeAllLink)
    writer.name("spBeaconInfo")
    adsBeaconInfoAdapter.toJson(writer, v.adsBeaconInfo)
    writer.name("loadMoreItems")
    stringAdapter.toJson(writer, v.loadMoreItems)
    // athModule is written even though fromJson handles it apart from the constructor, so a round
    // trip keeps it.
    writer.name("athModule")
    stringAdapter.toJson(writer, v.athModule)
    writer.endObject()
  }
}
