/*
 * Converts CreatorCollectionDetailsTypeConfig to and from a JSON object, mapping "products" to
 * _products. athModule is not a constructor parameter, so it is handled apart from the rest.
 * fromJson decodes each known key with its own adapter and marks the three constructor keys in a
 * bitmask. It builds the object through the plain or the cached default-argument constructor and
 * only then assigns athModule. toJson writes all four keys in fixed order.
 */
package com.miroro.glass.tempo.shared.component.creatorcollectiondetails.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.component.creatorcollections.network.CreatorCollectionConfig
import com.miroro.glass.tempo.shared.model.support.Product
import java.lang.reflect.Constructor

class CreatorCollectionDetailsTypeConfigJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreatorCollectionDetailsTypeConfig>() {
  /**
   * Index order here fixes the when branches in fromJson; "athModule" at index 3 has no mask bit
   * because it is not passed to the constructor.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("collection",
      "products", "isHydrated", "athModule")

  private val collectionAdapter: JsonAdapter<CreatorCollectionConfig?> =
      moshi.adapter(CreatorCollectionConfig::class.java, emptySet(), "collection")

  private val productsAdapter: JsonAdapter<List<Product>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Product::class.java), emptySet(),
        "_products")

  /**
   * The boxed Boolean type lets a JSON null decode to null instead of failing as a primitive
   * would.
   */
  private val isHydratedAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isHydrated")

  private val athModuleAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "athModule")

  @Volatile
  private var constructorRef: Constructor<CreatorCollectionDetailsTypeConfig>? = null

  override fun fromJson(reader: JsonReader): CreatorCollectionDetailsTypeConfig? {
    var collection: CreatorCollectionConfig? = null
    var products: List<Product>? = null
    var isHydrated: Boolean? = null
    // Tells an absent athModule key apart from an explicit null, since both leave athModule null.
    var athModuleSet: Boolean = false
    var athModule: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          collection = collectionAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          products = productsAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          isHydrated = isHydratedAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          athModule = athModuleAdapter.fromJson(reader)
          athModuleSet = true
        }
      }
    }
    reader.endObject()
    // -8 means collection, products and isHydrated all appeared. For {"isHydrated":true} the mask
    // is -5, with only bit 2 cleared, so the else path gives collection and _products their
    // defaults.
    val result = if (mask0 == 7.inv()) {
      CreatorCollectionDetailsTypeConfig(
          collection = collection,
          _products = products,
          isHydrated = isHydrated
      )
    } else {
      // List is passed raw because its element type is erased in the constructor signature.
      val localConstructor = constructorRef
          ?: CreatorCollectionDetailsTypeConfig::class.java.getDeclaredConstructor(
              CreatorCollectionConfig::class.java, List::class.java, Boolean::class.javaObjectType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
      localConstructor.newInstance(
          collection,
          products,
          isHydrated,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
    // Only assigned when the key was present, so an absent key leaves athModule as the object was
    // built, while an explicit null overwrites it.
    if (athModuleSet) {
      result.athModule = athModule
    }
    return result
  }

  /**
   * Throws for a null value or null writer. Null properties still go through their adapters, and
   * whether a name with a null value appears in the output follows the writer's serializeNulls
   * setting.
   */
  override fun toJson(writer: JsonWriter?, value_: CreatorCollectionDetailsTypeConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer!!.beginObject()
    writer.name("collection")
    collectionAdapter.toJson(writer, value_.collection)
    writer.name("products")
    productsAdapter.toJson(writer, value_._products)
    writer.name("isHydrated")
    isHydratedAdapter.toJson(writer, value_.isHydrated)
    writer.name("athModule")
    athModuleAdapter.toJson(writer, value_.athModule)
    writer.endObject()
  }

  /**
   * Capacity 56 equals the length of the result: 21 + 34 + 1 characters.
   */
  override fun toString(): String = buildString(56) {
    append("GeneratedJsonAdapter(").append("CreatorCollectionDetailsTypeConfig").append(')')
  }
}
