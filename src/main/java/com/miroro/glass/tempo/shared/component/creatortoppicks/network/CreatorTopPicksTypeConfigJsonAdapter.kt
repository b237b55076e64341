/*
 * Converts CreatorTopPicksTypeConfig to and from a JSON object with the keys products, isHydrated,
 * itemIds and athModule, each handled by an adapter taken from the given Moshi. fromJson clears
 * one mask bit per constructor field it reads. It then uses the primary constructor if all three
 * appeared, or a reflected defaults-aware constructor otherwise, and assigns athModule afterwards
 * only when that key was present. toJson writes the same four keys from _products rather than
 * productsLazy, so a null list stays null.
 */
package com.miroro.glass.tempo.shared.component.creatortoppicks.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.model.support.Product
import java.lang.reflect.Constructor

class CreatorTopPicksTypeConfigJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreatorTopPicksTypeConfig>() {
  /**
   * Index order here must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("products", "isHydrated", "itemIds",
      "athModule")

  private val productsAdapter: JsonAdapter<List<Product>?> = moshi.adapter<List<Product>?>(Types.newParameterizedType(List::class.java, Product::class.java), emptySet(), "_products")

  /**
   * Uses the boxed Boolean type so a JSON null is accepted, unlike the primitive flag in the post
   * detail adapter.
   */
  private val isHydratedAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isHydrated")

  private val itemIdsAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "itemIds")

  private val athModuleAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "athModule")

  /**
   * Cached after the first reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CreatorTopPicksTypeConfig>? = null

  override fun fromJson(reader: JsonReader): CreatorTopPicksTypeConfig {
    var products: List<Product>? = null
    var isHydrated: Boolean? = null
    var itemIds: List<String>? = null
    var athModule: String? = null
    var athModuleSet: Boolean = false
    // A cleared bit marks a constructor parameter that was read from the JSON.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          products = productsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // A JSON null here is stored as null and still clears bit 1, so it counts as supplied.
          isHydrated = isHydratedAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          itemIds = itemIdsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          athModule = athModuleAdapter.fromJson(reader)
          athModuleSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result: CreatorTopPicksTypeConfig
    // Equals the mask after bits 0, 1 and 2 are cleared, meaning every constructor field was read.
    if (mask0 == 0xfffffff8.toInt()) {
      result = CreatorTopPicksTypeConfig(
        _products = products,
        isHydrated = isHydrated,
        itemIds = itemIds
      )
    } else {
      if (constructorRef == null) {
        constructorRef = CreatorTopPicksTypeConfig::class.java.getDeclaredConstructor(List::class.java,
            Boolean::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      }
      // Bits that are still set select defaults. With only itemIds read, the mask is 0xfffffffb,
      // and bits 0 and 1 leave _products and isHydrated null.
      result = constructorRef!!.newInstance(
          products,
          isHydrated,
          itemIds,
          mask0,
          null
      )
    }
    // athModule is absent from the constructor, so it is set here, and only if its key appeared.
    if (athModuleSet) {
      result.athModule = athModule
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: CreatorTopPicksTypeConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("products")
    productsAdapter.toJson(writer, value_._products)
    writer.name("isHydrated")
    isHydratedAdapter.toJson(writer, value_.isHydrated)
    writer.name("itemIds")
    itemIdsAdapter.toJson(writer, value_.itemIds)
    writer.name("athModule")
    athModuleAdapter.toJson(writer, value_.athModule)
    writer.endObject()
  }

  /**
   * 47 is the length of GeneratedJsonAdapter(CreatorTopPicksTypeConfig).
   */
  override fun toString(): String = buildString(47) {
    append("GeneratedJsonAdapter(").append("CreatorTopPicksTypeConfig").append(')')
  }
}
