/*
 * Reads and writes CarouselContainer JSON. fromJson walks the object once, sends each known key to
 * the shared string adapter or to the ProductConfig or PrismCarouselAsset adapter, and records the
 * keys it sees in a bit mask. That mask then picks either the plain constructor or a cached
 * reflective defaults constructor. toJson writes all seven keys back in a fixed order.
 */
package com.miroro.glass.tempo.shared.common.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.model.support.product.ProductConfig
import text.StringFormat
import java.lang.reflect.Constructor

public class CarouselContainerJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CarouselContainer>() {
  /**
   * Position in this list is the index selectName returns and the bit each branch clears;
   * "productTileOptions" is the wire name for productConfig.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("containerId",
      "horizontalAlignment", "verticalAlignment", "disableContentPersonalization",
      "personalizedAsset", "productTileOptions", "asset")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "containerId")

  private val productConfigAdapter: JsonAdapter<ProductConfig?> =
      moshi.adapter(ProductConfig::class.java, emptySet(), "productConfig")

  private val prismCarouselAssetAdapter: JsonAdapter<PrismCarouselAsset?> =
      moshi.adapter(PrismCarouselAsset::class.java, emptySet(), "asset")

  @Volatile private var cachedConstructor: Constructor<CarouselContainer>? = null

  public override fun toString(): String =
      StringFormat.build(39, "GeneratedJsonAdapter(CarouselContainer)")

  override fun fromJson(reader: JsonReader): CarouselContainer {
    reader.beginObject()
    // All bits start set. Bit i is cleared when the key at options index i is read, and a bit
    // still set means that parameter takes its default.
    var mask0 = -1
    var containerId: String? = null
    var horizontalAlignment: String? = null
    var verticalAlignment: String? = null
    var disableContentPersonalization: String? = null
    var personalizedAsset: String? = null
    var productConfig: ProductConfig? = null
    var asset: PrismCarouselAsset? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are consumed together with their values, so the reader stays positioned
          // on the next name.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A repeated key overwrites the earlier value; clearing a bit that is already clear
          // changes nothing.
          containerId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          horizontalAlignment = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          verticalAlignment = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          disableContentPersonalization = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          personalizedAsset = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          productConfig = productConfigAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          asset = prismCarouselAssetAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 has exactly the low seven bits clear. With only containerId and asset present,
    // bits 0 and 6 are cleared, mask0 is 0xffffffbe, and the reflective branch runs.
    if (mask0 == 0xffffff80.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CarouselContainer(
        containerId = containerId,
        horizontalAlignment = horizontalAlignment,
        verticalAlignment = verticalAlignment,
        disableContentPersonalization = disableContentPersonalization,
        personalizedAsset = personalizedAsset,
        productConfig = productConfig,
        asset = asset
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily looked up)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CarouselContainer> = this.cachedConstructor ?:
          CarouselContainer::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          ProductConfig::class.java, PrismCarouselAsset::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      // The synthetic constructor takes the seven values, then the mask, then a null marker. Each
      // set bit makes that parameter use its declared default, which is null for all seven.
      return localConstructor.newInstance(
          containerId,
          horizontalAlignment,
          verticalAlignment,
          disableContentPersonalization,
          personalizedAsset,
          productConfig,
          asset,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CarouselContainer?): Unit {
    // Nullable values need nullSafe(); a bare null throws before anything is written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written, null or not, under the names fromJson reads; the base class typeName
    // is not written.
    writer.name("containerId")
    stringAdapter.toJson(writer, value_.containerId)
    writer.name("horizontalAlignment")
    stringAdapter.toJson(writer, value_.horizontalAlignment)
    writer.name("verticalAlignment")
    stringAdapter.toJson(writer, value_.verticalAlignment)
    writer.name("disableContentPersonalization")
    stringAdapter.toJson(writer, value_.disableContentPersonalization)
    writer.name("personalizedAsset")
    stringAdapter.toJson(writer, value_.personalizedAsset)
    writer.name("productTileOptions")
    productConfigAdapter.toJson(writer, value_.productConfig)
    writer.name("asset")
    prismCarouselAssetAdapter.toJson(writer, value_.asset)
    writer.endObject()
  }
}
