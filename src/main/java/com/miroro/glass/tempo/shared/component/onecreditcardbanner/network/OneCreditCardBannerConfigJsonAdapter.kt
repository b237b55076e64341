/*
 * Reads and writes OneCreditCardBannerConfig as a JSON object with Moshi. fromJson matches each
 * key by its index in options and hands the value to a child adapter for that type. For each of
 * the four constructor fields it sees, it clears one bit of mask0. athModule is tracked on its own
 * because it is set on the built object rather than passed to the constructor. When all four
 * fields were present the plain constructor is used; otherwise a cached reflective
 * default-arguments constructor receives the mask. toJson writes all five keys in a fixed order.
 */
package com.miroro.glass.tempo.shared.component.onecreditcardbanner.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.model.support.Image
import java.lang.reflect.Constructor

class OneCreditCardBannerConfigJsonAdapter(moshi: Moshi) : JsonAdapter<OneCreditCardBannerConfig>() {
  /**
   * The position in this list is the index that selectName returns, so the branches in fromJson
   * must keep the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("primaryImage",
      "oneCreditCardBannerText", "oneCreditCardCta", "offerStatus", "athModule")

  private val primaryImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java, emptySet(),
      "primaryImage")

  private val bannerTextAdapter: JsonAdapter<List<OneCreditCardText>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OneCreditCardText::class.java), emptySet(),
      "bannerText")

  private val bannerCtaAdapter: JsonAdapter<OneCreditCardCta?> = moshi.adapter(OneCreditCardCta::class.java,
      emptySet(), "bannerCta")

  private val offerStatusAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "offerStatus")

  /**
   * The constructor is looked up once by reflection and shared across threads; if two threads
   * race, the lookup only runs twice.
   */
  @Volatile
  private var constructorCache: Constructor<OneCreditCardBannerConfig>? = null

  override fun fromJson(reader: JsonReader): OneCreditCardBannerConfig? {
    var primaryImage: Image? = null
    var bannerText: List<OneCreditCardText>? = null
    var bannerCta: OneCreditCardCta? = null
    var offerStatus: String? = null
    var athModule: String? = null
    var athModuleSet: Int = 0
    // Bit n starts set and is cleared when constructor parameter n is read, even if its JSON value
    // is null.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          primaryImage = primaryImageAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          bannerText = bannerTextAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          bannerCta = bannerCtaAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          offerStatus = offerStatusAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // athModule is a string read with the same adapter as offerStatus, and it has no mask
          // bit.
          athModule = offerStatusAdapter.fromJson(reader)
          athModuleSet = 1
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing only bits 0 to 3 means every field came from JSON. Example: if offerStatus is
    // missing the mask is 0xfffffff8, so bit 3 stays set and the reflective path lets the
    // constructor use the default for offerStatus.
    if (mask0 == 0xfffffff0.toInt()) {
      val _result = OneCreditCardBannerConfig(
          primaryImage,
          bannerText,
          bannerCta,
          offerStatus
      )
      // athModule is overwritten only when its key appeared, so an absent key leaves the value the
      // new object already holds.
      _result.athModule = if (athModuleSet == 1) athModule else _result.athModule
      return _result
    }
    var localConstructor: Constructor<OneCreditCardBannerConfig>? = this.constructorCache
    if (localConstructor == null) {
      // This matches the Kotlin default-arguments constructor: the four fields, then the int mask,
      // then the marker type, which is passed as null below.
      localConstructor = OneCreditCardBannerConfig::class.java.getDeclaredConstructor(Image::class.java,
          List::class.java, OneCreditCardCta::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorCache = localConstructor
    }
    val _result = localConstructor.newInstance(
        primaryImage,
        bannerText,
        bannerCta,
        offerStatus,
        mask0,
        null)
    _result.athModule = if (athModuleSet == 1) athModule else _result.athModule
    return _result
  }

  override fun toJson(writer: JsonWriter, value_: OneCreditCardBannerConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("primaryImage")
    primaryImageAdapter.toJson(writer, value_.primaryImage)
    writer.name("oneCreditCardBannerText")
    bannerTextAdapter.toJson(writer, value_.bannerText)
    writer.name("oneCreditCardCta")
    bannerCtaAdapter.toJson(writer, value_.bannerCta)
    writer.name("offerStatus")
    offerStatusAdapter.toJson(writer, value_.offerStatus)
    writer.name("athModule")
    offerStatusAdapter.toJson(writer, value_.athModule)
    writer.endObject()
  }

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("OneCreditCardBannerConfig").append(')') }
}
