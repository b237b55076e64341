/*
 * Converts WriteAReviewBannerProduct to and from JSON, mapping bannerCta to the key
 * reviewBannerCta. fromJson hands the nested image and call-to-action values to adapters obtained
 * from the Moshi instance passed in. It records in a bit mask which of the three keys appeared,
 * then chooses between the ordinary constructor and a cached defaults constructor. toJson writes
 * all three keys in a fixed order.
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class WriteAReviewBannerProductJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WriteAReviewBannerProduct>() {
  /**
   * Position in this list gives the branch numbers in fromJson: 0 is productName, 1 is
   * primaryImage and 2 is reviewBannerCta.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("productName", "primaryImage",
      "reviewBannerCta")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "productName")

  /**
   * Nested objects go to whatever adapter Moshi resolves for their type, so that type's own
   * parsing rules apply inside them.
   */
  private val nullableWriteAReviewBannerProductImageAdapter:
      JsonAdapter<WriteAReviewBannerProductImage?> =
      moshi.adapter(WriteAReviewBannerProductImage::class.java, emptySet(), "primaryImage")

  private val nullableWriteAReviewBannerCTAAdapter: JsonAdapter<WriteAReviewBannerCTA?> =
      moshi.adapter(WriteAReviewBannerCTA::class.java, emptySet(), "bannerCta")

  @Volatile
  private var constructorRef: Constructor<WriteAReviewBannerProduct>? = null

  public override fun fromJson(reader: JsonReader): WriteAReviewBannerProduct {
    var productName: String? = null
    var primaryImage: WriteAReviewBannerProductImage? = null
    var bannerCta: WriteAReviewBannerCTA? = null
    // Bits 0, 1 and 2 track productName, primaryImage and bannerCta. A cleared bit means the value
    // came from the JSON rather than from a default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          productName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          primaryImage = nullableWriteAReviewBannerProductImageAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          bannerCta = nullableWriteAReviewBannerCTAAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When all three keys were seen, the mask is 0xfffffff8, which is -1 with the low three bits
    // cleared, so no defaults are needed.
    if (mask0 == 0xfffffff8.toInt()) {
      return WriteAReviewBannerProduct(
          productName = productName,
          primaryImage = primaryImage,
          bannerCta = bannerCta
      )
    }
    // Otherwise the defaults constructor receives the mask and a null marker. For example, with
    // only productName present the mask is 0xfffffffe, and primaryImage and bannerCta fall back to
    // their defaults.
    val localConstructor: Constructor<WriteAReviewBannerProduct> =
        this.constructorRef ?: WriteAReviewBannerProduct::class.java.getDeclaredConstructor(
        String::class.java, WriteAReviewBannerProductImage::class.java,
        WriteAReviewBannerCTA::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
        it
    }
    return localConstructor.newInstance(productName, primaryImage, bannerCta, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: WriteAReviewBannerProduct?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productName")
    stringAdapter.toJson(writer, value_.productName)
    writer.name("primaryImage")
    nullableWriteAReviewBannerProductImageAdapter.toJson(writer, value_.primaryImage)
    writer.name("reviewBannerCta")
    nullableWriteAReviewBannerCTAAdapter.toJson(writer, value_.bannerCta)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(${"WriteAReviewBannerProduct"})"
}
