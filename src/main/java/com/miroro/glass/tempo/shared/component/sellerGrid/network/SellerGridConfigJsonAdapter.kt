/*
 * Maps SellerGridConfig to and from a JSON object via Moshi, using one String adapter for the four
 * text fields and a List<Seller> adapter for sellers. fromJson reads keys in any order and clears
 * one mask bit per recognized key. It then builds the object directly or through a cached defaults
 * constructor. toJson writes all five keys, using sellerTitle for title, so its output reads back
 * through the same options.
 */
package com.miroro.glass.tempo.shared.component.sellerGrid.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.component.sellerCarousel.network.Seller
import java.lang.reflect.Constructor

class SellerGridConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SellerGridConfig>() {
  /**
   * Positions 0 to 4 line up with the when branches and with mask bits 0x1 to 0x10.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sellerTitle", "subTitle",
      "totalCount", "sellers", "athModule")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Built from a parameterized List<Seller> type so each element goes through Seller's adapter.
   */
  private val sellersAdapter: JsonAdapter<List<Seller>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Seller::class.java), emptySet(),
      "sellers")

  @Volatile
  private var constructorRef: Constructor<SellerGridConfig>? = null

  override fun fromJson(reader: JsonReader): SellerGridConfig? {
    var title: String? = null
    var subTitle: String? = null
    var totalCount: String? = null
    var sellers: List<Seller>? = null
    var athModule: String? = null
    // The low five bits start set; any key left out of the JSON keeps its bit.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // @Json(name = "sellerTitle")
          title = stringAdapter.fromJson(reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          subTitle = stringAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          totalCount = stringAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          sellers = sellersAdapter.fromJson(reader)
          mask = mask and 0x8.inv()
        }
        4 -> {
          athModule = stringAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 has the low five bits cleared, meaning all five keys appeared; a body carrying
    // only sellers gives 0xfffffff7 and takes the defaults path instead.
    if (mask ==
        0xffffffe0.toInt()) {
      return SellerGridConfig(
          title = title,
          subTitle = subTitle,
          totalCount = totalCount,
          sellers = sellers,
          athModule = athModule
      )
    }
    var localConstructor: Constructor<SellerGridConfig>? = constructorRef
    if (localConstructor == null) {
      localConstructor = SellerGridConfig::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, List::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      constructorRef = localConstructor
    }
    // The trailing null fills the marker parameter; set mask bits make the remaining fields take
    // their null defaults.
    return localConstructor.newInstance(
        title,
        subTitle,
        totalCount,
        sellers,
        athModule,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: SellerGridConfig?) {
    // Null input is rejected here instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sellerTitle")
    stringAdapter.toJson(writer, value.title)
    writer.name("subTitle")
    stringAdapter.toJson(writer, value.subTitle)
    writer.name("totalCount")
    stringAdapter.toJson(writer, value.totalCount)
    writer.name("sellers")
    sellersAdapter.toJson(writer, value.sellers)
    writer.name("athModule")
    stringAdapter.toJson(writer, value.athModule)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SellerGridConfig").append(')') }
}
