/*
 * Converts PostDetailsTypeConfig to and from a JSON object with the keys products, post,
 * isHydrated and athModule, using one adapter per value obtained from the given Moshi. fromJson
 * records in a bitmask which constructor fields appeared. It then builds the object through the
 * primary constructor when all three appeared, or through a reflected defaults-aware constructor
 * otherwise. athModule is set after construction. toJson writes all four keys in a fixed order.
 */
package com.miroro.glass.tempo.shared.component.creatorpostdetail.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.component.shoppableposts.network.ShoppablePostsConfig
import com.miroro.glass.tempo.shared.model.support.Product
import java.lang.reflect.Constructor

class PostDetailsTypeConfigJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PostDetailsTypeConfig>() {
  /**
   * Key order fixes the indexes 0 to 3 that selectName returns in fromJson, so reordering here
   * requires reordering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("products", "post", "isHydrated",
      "athModule")

  private val productsAdapter: JsonAdapter<List<Product>?> = moshi.adapter<List<Product>?>(Types.newParameterizedType(List::class.java, Product::class.java), emptySet(), "_products")

  private val postAdapter: JsonAdapter<ShoppablePostsConfig?> = moshi.adapter<ShoppablePostsConfig?>(ShoppablePostsConfig::class.java, emptySet(), "post")

  private val isHydratedAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isHydrated")

  private val athModuleAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "athModule")

  /**
   * Looked up by reflection on the first partial object and reused by later calls.
   */
  @Volatile
  private var constructorRef: Constructor<PostDetailsTypeConfig>? = null

  override fun fromJson(reader: JsonReader): PostDetailsTypeConfig {
    var products: List<Product>? = null
    var post: ShoppablePostsConfig? = null
    var isHydrated: Boolean? = false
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
          post = postAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // An explicit JSON null for isHydrated throws instead of falling back to false.
          isHydrated = isHydratedAdapter.fromJson(reader) ?: throw
              Util.missingProperty("isHydrated", "isHydrated", reader)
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
    val result: PostDetailsTypeConfig
    // 0xfffffff8 means bits 0 to 2 were all cleared, so every constructor field came from the JSON
    // and no defaults are needed.
    if (mask0 == 0xfffffff8.toInt()) {
      result = PostDetailsTypeConfig(
        _products = products,
        post = post,
        isHydrated = isHydrated!!
      )
    } else {
      if (constructorRef == null) {
        constructorRef = PostDetailsTypeConfig::class.java.getDeclaredConstructor(List::class.java,
            ShoppablePostsConfig::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      }
      // The mask tells the constructor which parameters keep their Kotlin defaults. For example,
      // JSON with only post gives 0xfffffffd, so bit 0 leaves _products null and bit 2 leaves
      // isHydrated false. The last argument fills the marker parameter.
      result = constructorRef!!.newInstance(
          products,
          post,
          isHydrated,
          mask0,
          null
      )
    }
    // athModule is not a constructor parameter, so it is assigned here, and only when its key was
    // present; otherwise the new object keeps its own value.
    if (athModuleSet) {
      result.athModule = athModule
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: PostDetailsTypeConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("products")
    productsAdapter.toJson(writer, value_._products)
    writer.name("post")
    postAdapter.toJson(writer, value_.post)
    writer.name("isHydrated")
    isHydratedAdapter.toJson(writer, value_.isHydrated)
    writer.name("athModule")
    athModuleAdapter.toJson(writer, value_.athModule)
    writer.endObject()
  }

  /**
   * 43 is the exact length of the produced text, GeneratedJsonAdapter(PostDetailsTypeConfig).
   */
  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("PostDetailsTypeConfig").append(')')
  }
}
