/*
 * Turns the JSON for PrismConfig into a PrismConfig and back; its twelve keys cover size, colours,
 * images, text blocks, a CTA link, a legal disclosure, dynamic pricing and a logo. fromJson reads
 * the object once, hands each recognised key to the adapter for its type and clears one mask bit
 * per key, while unknown keys are skipped. When all twelve keys appeared it calls the constructor
 * directly. Otherwise it passes the mask to Kotlin's synthetic default-argument constructor, which
 * is found by reflection once and cached. toJson writes all twelve keys in the options order,
 * using the same adapters.
 */
package com.miroro.glass.tempo.shared.component.briravo.network.prism

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.common.network.PrismCtaLink
import com.miroro.glass.tempo.shared.component.briravo.network.BriraVoLegalDisclosureConfig
import com.miroro.glass.tempo.shared.component.briravo.network.BriraVoText
import com.miroro.glass.tempo.shared.model.support.Image
import com.miroro.glass.tempo.shared.model.support.dynamicPrice.DynamicPriceCard
import java.lang.reflect.Constructor

class PrismConfigJsonAdapter(moshi: Moshi) : JsonAdapter<PrismConfig>() {
  /**
   * Option indexes 0 to 11 are the when branches below, and bit n of mask0 belongs to index n, so
   * inserting a key here means renumbering both.
   */
  private val options =
      JsonReader.Options.of("size", "backgroundColor", "image", "textAlignment",
      "textSpan", "eyebrow", "heading", "subheading", "ctaLink", "legalDisclosure",
      "dynamicPricing", "logo")

  /**
   * One String adapter serves size, backgroundColor, textAlignment and textSpan.
   */
  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "size")

  /**
   * Shared by image and logo.
   */
  private val imageAdapter = moshi.adapter<Image>(Image::class.java, emptySet(), "image")

  /**
   * Used for eyebrow, heading and subheading alike.
   */
  private val textAdapter = moshi.adapter<BriraVoText>(BriraVoText::class.java,
      emptySet(), "eyebrow")

  private val ctaLinkAdapter = moshi.adapter<PrismCtaLink>(PrismCtaLink::class.java, emptySet(),
      "ctaLink")

  private val legalDisclosureAdapter =
      moshi.adapter<BriraVoLegalDisclosureConfig>(BriraVoLegalDisclosureConfig::class.java,
      emptySet(), "legalDisclosure")

  private val dynamicPriceCardAdapter = moshi.adapter<DynamicPriceCard>(DynamicPriceCard::class.java,
      emptySet(), "dynamicPricing")

  @Volatile
  private var constructorCache: Constructor<PrismConfig>? = null

  override fun fromJson(reader: JsonReader): PrismConfig {
    reader.beginObject()

    var size: String? = null
    var backgroundColor: String? = null
    var image: Image? = null
    var textAlignment: String? = null
    var textSpan: String? = null
    var eyebrow: BriraVoText? = null
    var heading: BriraVoText? = null
    var subheading: BriraVoText? = null
    var ctaLink: PrismCtaLink? = null
    var legalDisclosure: BriraVoLegalDisclosureConfig? = null
    var dynamicPricing: DynamicPriceCard? = null
    var logo: Image? = null

    // All bits set means every field is still waiting for its default, and each branch clears the
    // bit 1 shl index. Example: if heading (64) and logo (2048) are the only keys, -1 and 64.inv()
    // and 2048.inv() gives 0xfffff7bf.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          size = stringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }

        1 -> {
          backgroundColor = stringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }

        2 -> {
          image = imageAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }

        3 -> {
          textAlignment = stringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }

        4 -> {
          textSpan = stringAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }

        5 -> {
          eyebrow = textAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }

        6 -> {
          heading = textAdapter.fromJson(reader)
          mask0 = mask0 and 64.inv()
        }

        7 -> {
          subheading = textAdapter.fromJson(reader)
          mask0 = mask0 and 128.inv()
        }

        8 -> {
          ctaLink = ctaLinkAdapter.fromJson(reader)
          mask0 = mask0 and 256.inv()
        }

        9 -> {
          legalDisclosure = legalDisclosureAdapter.fromJson(reader)
          mask0 = mask0 and 512.inv()
        }

        10 -> {
          dynamicPricing = dynamicPriceCardAdapter.fromJson(reader)
          mask0 = mask0 and 1024.inv()
        }

        11 -> {
          logo = imageAdapter.fromJson(reader)
          mask0 = mask0 and 2048.inv()
        }
      }
    }

    reader.endObject()

    // -4096 is 0xfffff000, the value once all twelve low bits are cleared, meaning every key was
    // present, even if some were JSON null.
    return if (mask0 == -4096) {
      PrismConfig(
          size = size,
          backgroundColor = backgroundColor,
          image = image,
          textAlignment = textAlignment,
          textSpan = textSpan, 
          eyebrow = eyebrow,
          heading = heading,
          subheading = subheading,
          ctaLink = ctaLink,
          legalDisclosure = legalDisclosure,
          dynamicPricing = dynamicPricing,
          logo = logo
      )
    } else {
      // The parameter list must mirror PrismConfig's primary constructor in order, followed by the
      // Int mask and the marker class; if they don't match, getDeclaredConstructor throws
      // NoSuchMethodException.
      val localConstructor: Constructor<PrismConfig> = constructorCache
          ?: PrismConfig::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Image::class.java, String::class.java, String::class.java,
          BriraVoText::class.java, BriraVoText::class.java, BriraVoText::class.java,
          PrismCtaLink::class.java, BriraVoLegalDisclosureConfig::class.java,
          DynamicPriceCard::class.java, Image::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }


      // mask0 tells the synthetic constructor which arguments to ignore in favour of defaults, and
      // the trailing null fills the marker parameter.
      localConstructor.newInstance(size, backgroundColor, image, textAlignment, textSpan, eyebrow,
          heading, subheading, ctaLink, legalDisclosure, dynamicPricing, logo, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: PrismConfig?) {
    if (value_ == null) {
      // A null PrismConfig throws here instead of being written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Keys are written in the same order as options, so the output order is the same on every
    // call.
    writer.beginObject()
    writer.name("size")
    stringAdapter.toJson(writer, value_.size)
    writer.name("backgroundColor")
    stringAdapter.toJson(writer, value_.backgroundColor)
    writer.name("image")
    imageAdapter.toJson(writer, value_.image)
    writer.name("textAlignment")
    stringAdapter.toJson(writer, value_.textAlignment)
    writer.name("textSpan")
    stringAdapter.toJson(writer, value_.textSpan)
    writer.name("eyebrow")
    textAdapter.toJson(writer, value_.eyebrow)
    writer.name("heading")
    textAdapter.toJson(writer, value_.heading)
    writer.name("subheading")
    textAdapter.toJson(writer, value_.subheading)
    writer.name("ctaLink")
    ctaLinkAdapter.toJson(writer, value_.ctaLink)
    writer.name("legalDisclosure")
    legalDisclosureAdapter.toJson(writer, value_.legalDisclosure)
    writer.name("dynamicPricing")
    dynamicPriceCardAdapter.toJson(writer, value_.dynamicPricing)
    writer.name("logo")
    imageAdapter.toJson(writer, value_.logo)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PrismConfig)"
}
