/*
 * Converts the banner config between JSON and objects with Moshi. fromJson walks one JSON object
 * and hands each known key's value to a per-type adapter built once in the constructor. It records
 * which of the 27 constructor parameters were present by clearing bits in a mask. When all were
 * present it calls the constructor directly; otherwise it calls the Kotlin default-arguments
 * constructor, looked up by reflection and cached, so missing keys take their declared defaults.
 * athModule is set as a property after construction, and toJson writes every property back under
 * the same key names the reader accepts.
 */
package com.miroro.glass.tempo.shared.component.walmartplusbannerv1.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import text.StringFormat
import com.miroro.glass.tempo.shared.model.support.Image
import java.lang.reflect.Constructor

public final class WalmartPlusBannerV1ConfigJsonAdapter : JsonAdapter<WalmartPlusBannerV1Config> {
  /**
   * Adapters are fetched once per adapter instance and shared by every field of the same type; the
   * String adapter, labelled backgroundColor, also reads and writes every other String key.
   */
  public constructor(moshi: Moshi) : super() {
    this.nullableImageAdapter = moshi.adapter(Image::class.java, emptySet(), "image")
    this.nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "backgroundColor")
    this.nullableWalmartPlusBannerV1TextAdapter =
      moshi.adapter(WalmartPlusBannerV1Text::class.java, emptySet(), "heading")
    this.nullableWalmartPlusBannerV1PrimaryCtaAdapter =
      moshi.adapter(WalmartPlusBannerV1PrimaryCta::class.java, emptySet(), "primaryCtaGroup")
    this.nullableWalmartPlusBannerV1SecondaryCtaAdapter =
      moshi.adapter(WalmartPlusBannerV1SecondaryCta::class.java, emptySet(), "secondaryCtaGroup")
    this.nullableWalmartPlusBannerDisclaimerAdapter =
      moshi.adapter(WalmartPlusBannerDisclaimer::class.java, emptySet(), "wPlusDisclaimer")
    // A parameterized List type keeps the element type, so array entries are parsed as deals
    // rather than as generic maps.
    this.nullableListOfWalmartPlusBannerDealAdapter = moshi.adapter(
      Types.newParameterizedType(List::class.java, WalmartPlusBannerDeal::class.java),
      emptySet(),
      "staticDealsVariant",
    )
    this.nullableWalmartPlusBannerDynamicDealsAdapter =
      moshi.adapter(WalmartPlusBannerDynamicDeals::class.java, emptySet(), "dynamicDealsVariant")
    this.nullableWalmartPlusBannerVideoVariantAdapter =
      moshi.adapter(WalmartPlusBannerVideoVariant::class.java, emptySet(), "videoVariant")
  }

  @Volatile
  private var constructorCache: Constructor<WalmartPlusBannerV1Config>? = null

  /**
   * The index selectName returns picks the when branch in fromJson, so these names must stay in
   * this order. Several names differ from the local they fill: textHeading goes to heading,
   * textSubheading to subHeading, and the key at index 26 to primaryCtaGroupAlt. athModule, at
   * index 27, has no mask bit.
   */
  private final val options: JsonReader.Options = JsonReader.Options.of(
    "image", "backgroundColor", "textAlignment", "textSpan", "textHeading",
    "textSubheading", "disclaimer", "primaryCtaGroup", "secondaryCtaGroup", "showBanner",
    "subscriptionEligible", "benefitType", "borderColor", "backgroundImage", "uiBannerVersion", "logo",
    "wPlusEyebrow", "headline", "wPlusDisclaimer", "rightBackgroundImage", "bannerVariant",
    "staticDealsVariant", "dynamicDealsVariant", "dealTransitionWindow", "useDynamicDeals", "videoVariant",
    "walmartPlusBannerV1PrimaryCtaGroup", "athModule",
  )
  private final val nullableImageAdapter: JsonAdapter<Image?>
  private final val nullableStringAdapter: JsonAdapter<String?>
  private final val nullableWalmartPlusBannerV1TextAdapter: JsonAdapter<WalmartPlusBannerV1Text?>
  private final val nullableWalmartPlusBannerV1PrimaryCtaAdapter: JsonAdapter<WalmartPlusBannerV1PrimaryCta?>
  private final val nullableWalmartPlusBannerV1SecondaryCtaAdapter: JsonAdapter<WalmartPlusBannerV1SecondaryCta?>
  private final val nullableWalmartPlusBannerDisclaimerAdapter: JsonAdapter<WalmartPlusBannerDisclaimer?>
  private final val nullableListOfWalmartPlusBannerDealAdapter: JsonAdapter<List<WalmartPlusBannerDeal>?>
  private final val nullableWalmartPlusBannerDynamicDealsAdapter: JsonAdapter<WalmartPlusBannerDynamicDeals?>
  private final val nullableWalmartPlusBannerVideoVariantAdapter: JsonAdapter<WalmartPlusBannerVideoVariant?>
  public override fun toString(): String {
    return StringFormat.build(47, "GeneratedJsonAdapter(WalmartPlusBannerV1Config)")
  }

  /**
   * Reads exactly one JSON object. A missing key leaves its local null and its mask bit set, and
   * the final mask decides which constructor builds the result.
   */
  public override fun fromJson(reader: JsonReader): WalmartPlusBannerV1Config {
    reader.beginObject()
    var image: Image? = null
    var backgroundColor: String? = null
    var textAlignment: String? = null
    var textSpan: String? = null
    var heading: WalmartPlusBannerV1Text? = null
    var subHeading: WalmartPlusBannerV1Text? = null
    var disclaimer: String? = null
    var primaryCtaGroup: WalmartPlusBannerV1PrimaryCta? = null
    var secondaryCtaGroup: WalmartPlusBannerV1SecondaryCta? = null
    var showBanner: String? = null
    var subscriptionEligible: String? = null
    var benefitType: String? = null
    var borderColor: String? = null
    var backgroundImage: Image? = null
    var uiBannerVersion: String? = null
    var logo: Image? = null
    var wPlusEyebrow: WalmartPlusBannerV1Text? = null
    var headline: WalmartPlusBannerV1Text? = null
    var wPlusDisclaimer: WalmartPlusBannerDisclaimer? = null
    var rightBackgroundImage: Image? = null
    var bannerVariant: String? = null
    var staticDealsVariant: List<WalmartPlusBannerDeal>? = null
    var dynamicDealsVariant: WalmartPlusBannerDynamicDeals? = null
    var dealTransitionWindow: String? = null
    var useDynamicDeals: String? = null
    var videoVariant: WalmartPlusBannerVideoVariant? = null
    var primaryCtaGroupAlt: WalmartPlusBannerV1PrimaryCta? = null
    // Each cleared bit marks a constructor parameter that was present in the JSON.
    var mask0 = -1
    // athModule is not a constructor parameter, so this flag tracks its presence instead of the
    // mask; the flag turns true even when the JSON value is null.
    var athModuleSet = false
    var athModule: String? = null
    while (reader.hasNext()) {
      // selectName matches the next key against options and returns its index, or -1 for a name
      // not in the list.
      when (reader.selectName(this.options)) {
        -1 -> {
          // An unknown key is skipped together with its whole value, nested objects included, and
          // leaves the mask unchanged.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A key present with an explicit null still clears its bit, so the constructor receives
          // null rather than the default. If a key repeats, the later value overwrites the earlier
          // one.
          image = this.nullableImageAdapter.fromJson(reader)
          // Bit n stands for constructor parameter n, in the same order as options: image is bit
          // 0, logo is bit 15 and primaryCtaGroupAlt is bit 26.
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          backgroundColor = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          textAlignment = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          textSpan = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          heading = this.nullableWalmartPlusBannerV1TextAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          subHeading = this.nullableWalmartPlusBannerV1TextAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          disclaimer = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          primaryCtaGroup = this.nullableWalmartPlusBannerV1PrimaryCtaAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          secondaryCtaGroup = this.nullableWalmartPlusBannerV1SecondaryCtaAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          showBanner = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          subscriptionEligible = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          benefitType = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          borderColor = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          backgroundImage = this.nullableImageAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          uiBannerVersion = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> {
          logo = this.nullableImageAdapter.fromJson(reader)
          mask0 = mask0 and 0x8000.inv()
        }
        16 -> {
          wPlusEyebrow = this.nullableWalmartPlusBannerV1TextAdapter.fromJson(reader)
          mask0 = mask0 and 0x10000.inv()
        }
        17 -> {
          headline = this.nullableWalmartPlusBannerV1TextAdapter.fromJson(reader)
          mask0 = mask0 and 0x20000.inv()
        }
        18 -> {
          wPlusDisclaimer = this.nullableWalmartPlusBannerDisclaimerAdapter.fromJson(reader)
          mask0 = mask0 and 0x40000.inv()
        }
        19 -> {
          rightBackgroundImage = this.nullableImageAdapter.fromJson(reader)
          mask0 = mask0 and 0x80000.inv()
        }
        20 -> {
          bannerVariant = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100000.inv()
        }
        21 -> {
          staticDealsVariant = this.nullableListOfWalmartPlusBannerDealAdapter.fromJson(reader)
          mask0 = mask0 and 0x200000.inv()
        }
        22 -> {
          dynamicDealsVariant = this.nullableWalmartPlusBannerDynamicDealsAdapter.fromJson(reader)
          mask0 = mask0 and 0x400000.inv()
        }
        23 -> {
          dealTransitionWindow = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x800000.inv()
        }
        24 -> {
          useDynamicDeals = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000000.inv()
        }
        25 -> {
          videoVariant = this.nullableWalmartPlusBannerVideoVariantAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000000.inv()
        }
        26 -> {
          // The key at index 26 reuses the primary CTA adapter but fills the last constructor
          // parameter, kept apart from primaryCtaGroup at bit 7.
          primaryCtaGroupAlt = this.nullableWalmartPlusBannerV1PrimaryCtaAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000000.inv()
        }
        27 -> {
          athModule = this.nullableStringAdapter.fromJson(reader)
          athModuleSet = true
        }
      }
    }
    reader.endObject()
    // With all 27 keys present, bits 0 through 26 are cleared and only the top five remain set: -1
    // and not 0x7FFFFFF gives 0xF8000000. A JSON object that lacks only image gives 0xF8000001 and
    // takes the else branch.
    if (mask0 == 0xf8000000.toInt()) {
      // Every value came from the JSON, so no defaults are needed and the plain constructor runs
      // without reflection.
      return WalmartPlusBannerV1Config(
        image, 
        backgroundColor, 
        textAlignment, 
        textSpan, 
        heading, 
        subHeading, 
        disclaimer, 
        primaryCtaGroup, 
        secondaryCtaGroup, 
        showBanner, 
        subscriptionEligible, 
        benefitType, 
        borderColor, 
        backgroundImage, 
        uiBannerVersion, 
        logo, 
        wPlusEyebrow, 
        headline, 
        wPlusDisclaimer, 
        rightBackgroundImage, 
        bannerVariant, 
        staticDealsVariant, 
        dynamicDealsVariant, 
        dealTransitionWindow, 
        useDynamicDeals, 
        videoVariant, 
        primaryCtaGroupAlt,
      ).also {
        // athModule is assigned only when its key appeared, so an absent key leaves whatever value
        // construction gave it.
        if (athModuleSet) {
          it.athModule = athModule
        }
      }
    } else {
      // At least one parameter is missing, and its default must come from the default-arguments
      // constructor.
      var localConstructor = constructorCache
      if (localConstructor == null) {
        // The signature lists the 27 constructor types in declaration order, then the Int mask and
        // the marker type. If the config's constructor changes order or types, this lookup throws
        // NoSuchMethodException. List is passed raw because the reflected signature carries no
        // element type.
        localConstructor = WalmartPlusBannerV1Config::class.java.getDeclaredConstructor(
          Image::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          WalmartPlusBannerV1Text::class.java,
          WalmartPlusBannerV1Text::class.java,
          String::class.java,
          WalmartPlusBannerV1PrimaryCta::class.java,
          WalmartPlusBannerV1SecondaryCta::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Image::class.java,
          String::class.java,
          Image::class.java,
          WalmartPlusBannerV1Text::class.java,
          WalmartPlusBannerV1Text::class.java,
          WalmartPlusBannerDisclaimer::class.java,
          Image::class.java,
          String::class.java,
          List::class.java,
          WalmartPlusBannerDynamicDeals::class.java,
          String::class.java,
          String::class.java,
          WalmartPlusBannerVideoVariant::class.java,
          WalmartPlusBannerV1PrimaryCta::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER,
        )
        // Later calls reuse the stored constructor and skip the lookup.
        constructorCache = localConstructor
      }
      // Each set bit in mask0 makes the constructor ignore the passed value and use that
      // parameter's default; the marker slot takes null. For example, JSON with only image and
      // logo gives mask0 = -1 and not 0x1 and not 0x8000 = 0xFFFF7FFE. Parameters 1 to 14 and 16
      // to 26 then get their defaults.
      return (localConstructor!!.newInstance(
        image, 
        backgroundColor, 
        textAlignment, 
        textSpan, 
        heading, 
        subHeading, 
        disclaimer, 
        primaryCtaGroup, 
        secondaryCtaGroup, 
        showBanner, 
        subscriptionEligible, 
        benefitType, 
        borderColor, 
        backgroundImage, 
        uiBannerVersion, 
        logo, 
        wPlusEyebrow, 
        headline, 
        wPlusDisclaimer, 
        rightBackgroundImage, 
        bannerVariant, 
        staticDealsVariant, 
        dynamicDealsVariant, 
        dealTransitionWindow, 
        useDynamicDeals, 
        videoVariant, 
        primaryCtaGroupAlt, 
        mask0, 
        null,
      )).also { configInstance ->
        if (athModuleSet) {
          // As on the direct path, athModule is overwritten only when its key was read.
          configInstance.athModule = athModule
        }
      }
    }
  }

  /**
   * Writes one object with 28 keys in a fixed order, passing each property to its nullable
   * adapter; the key names match the ones in options.
   */
  public override fun toJson(writer: JsonWriter, value_: WalmartPlusBannerV1Config?) {
    if (value_ == null) {
      // A null config is rejected rather than written as JSON null; callers that need null output
      // must wrap this adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    } else {
      writer.beginObject()
      writer.name("image")
      this.nullableImageAdapter.toJson(writer, value_.image)
      writer.name("backgroundColor")
      this.nullableStringAdapter.toJson(writer, value_.backgroundColor)
      writer.name("textAlignment")
      this.nullableStringAdapter.toJson(writer, value_.textAlignment)
      writer.name("textSpan")
      this.nullableStringAdapter.toJson(writer, value_.textSpan)
      // heading is written under textHeading, the same name fromJson reads it from.
      writer.name("textHeading")
      this.nullableWalmartPlusBannerV1TextAdapter.toJson(writer, value_.heading)
      writer.name("textSubheading")
      this.nullableWalmartPlusBannerV1TextAdapter.toJson(writer, value_.subHeading)
      writer.name("disclaimer")
      this.nullableStringAdapter.toJson(writer, value_.disclaimer)
      writer.name("primaryCtaGroup")
      this.nullableWalmartPlusBannerV1PrimaryCtaAdapter.toJson(writer, value_.primaryCtaGroup)
      writer.name("secondaryCtaGroup")
      this.nullableWalmartPlusBannerV1SecondaryCtaAdapter.toJson(writer, value_.secondaryCtaGroup)
      writer.name("showBanner")
      this.nullableStringAdapter.toJson(writer, value_.showBanner)
      writer.name("subscriptionEligible")
      this.nullableStringAdapter.toJson(writer, value_.subscriptionEligible)
      writer.name("benefitType")
      this.nullableStringAdapter.toJson(writer, value_.benefitType)
      writer.name("borderColor")
      this.nullableStringAdapter.toJson(writer, value_.borderColor)
      writer.name("backgroundImage")
      this.nullableImageAdapter.toJson(writer, value_.backgroundImage)
      writer.name("uiBannerVersion")
      // The underscored property is written under the plain key uiBannerVersion; bannerVariant and
      // useDynamicDeals below follow the same pattern.
      this.nullableStringAdapter.toJson(writer, value_._uiBannerVersion)
      writer.name("logo")
      this.nullableImageAdapter.toJson(writer, value_.logo)
      writer.name("wPlusEyebrow")
      this.nullableWalmartPlusBannerV1TextAdapter.toJson(writer, value_.wPlusEyebrow)
      writer.name("headline")
      this.nullableWalmartPlusBannerV1TextAdapter.toJson(writer, value_.headline)
      writer.name("wPlusDisclaimer")
      this.nullableWalmartPlusBannerDisclaimerAdapter.toJson(writer, value_.wPlusDisclaimer)
      writer.name("rightBackgroundImage")
      this.nullableImageAdapter.toJson(writer, value_.rightBackgroundImage)
      writer.name("bannerVariant")
      this.nullableStringAdapter.toJson(writer, value_._bannerVariant)
      writer.name("staticDealsVariant")
      this.nullableListOfWalmartPlusBannerDealAdapter.toJson(writer, value_.staticDealsVariant)
      writer.name("dynamicDealsVariant")
      this.nullableWalmartPlusBannerDynamicDealsAdapter.toJson(writer, value_.dynamicDealsVariant)
      writer.name("dealTransitionWindow")
      this.nullableStringAdapter.toJson(writer, value_.dealTransitionWindow)
      writer.name("useDynamicDeals")
      this.nullableStringAdapter.toJson(writer, value_._useDynamicDeals)
      writer.name("videoVariant")
      this.nullableWalmartPlusBannerVideoVariantAdapter.toJson(writer, value_.videoVariant)
      writer.name("walmartPlusBannerV1PrimaryCtaGroup")
      // This key is written from the property named after it, while fromJson stores the same key
      // into the last constructor argument.
      this.nullableWalmartPlusBannerV1PrimaryCtaAdapter.toJson(writer, value_.walmartPlusBannerV1PrimaryCtaGroup)
      writer.name("athModule")
      // athModule is always written, whereas fromJson assigns it only when the key is present.
      this.nullableStringAdapter.toJson(writer, value_.athModule)
      writer.endObject()
    }
  }
}
