/*
 * Moshi adapter for PovStory: fromJson reads each key into a local and clears one mask bit per key
 * seen. It uses the plain constructor only when all seven keys appeared; otherwise it passes the
 * mask to the Kotlin defaults constructor, found once by reflection and cached. toJson writes all
 * seven keys under their network names.
 */
package com.miroro.glass.tempo.shared.component.povcarousel.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.model.support.CallToAction
import com.miroro.glass.tempo.shared.model.support.Image
import text.StringFormat
import java.lang.reflect.Constructor

class PovStoryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PovStory>() {
  /**
   * Positions give selectName indices 0 to 6 and must match the when branches and mask bits 1
   * through 64.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "povCtaLink", "povHeading", "povImage", "povSubHeading",
    "eyeBrow", "sponsoredLabel", "enableLazyLoad"
  )
  
  private val ctaAdapter: JsonAdapter<CallToAction?> =
    moshi.adapter(CallToAction::class.java, emptySet(), "cta")
  
  /**
   * Shared by heading, subheading, eyeBrow and enableLazyLoad.
   */
  private val stringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "heading")
  
  private val imageAdapter: JsonAdapter<Image?> =
    moshi.adapter(Image::class.java, emptySet(), "image")
  
  private val sponsoredLabelAdapter: JsonAdapter<SponsoredTextDetails?> =
    moshi.adapter(SponsoredTextDetails::class.java, emptySet(), "sponsoredLabel")
  
  @Volatile
  private var constructorRef: Constructor<PovStory>? = null
  
  override fun toString() =
    StringFormat.build(30, "GeneratedJsonAdapter(PovStory)")
  
  /**
   * Declared nullable, yet each path that completes returns a new PovStory.
   */
  override fun fromJson(reader: JsonReader): PovStory? {
    reader.beginObject()
    var cta: CallToAction? = null
    var heading: String? = null
    var image: Image? = null
    var subheading: String? = null
    var eyeBrow: String? = null
    var sponsoredLabel: SponsoredTextDetails? = null
    var enableLazyLoad: String? = null
    var mask = -1
    
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are dropped together with their whole value, nested or not.
          reader.skipName()
          reader.skipValue()
        }
        
        0 -> {
          cta = ctaAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        
        1 -> {
          heading = stringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        
        2 -> {
          image = imageAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        
        3 -> {
          subheading = stringAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        
        4 -> {
          eyeBrow = stringAdapter.fromJson(reader)
          mask = mask and 16.inv()
        }
        
        5 -> {
          sponsoredLabel = sponsoredLabelAdapter.fromJson(reader)
          mask = mask and 32.inv()
        }
        
        6 -> {
          enableLazyLoad = stringAdapter.fromJson(reader)
          mask = mask and 64.inv()
        }
      }
    }
    
    reader.endObject()
    // -128 is -1 with the seven low bits cleared. Example: only povHeading and povImage clear bits
    // 2 and 4, leaving -7, so the defaults constructor fills cta, subheading, eyeBrow,
    // sponsoredLabel and enableLazyLoad with null.
    return if (mask == -128) {
      PovStory(cta, heading, image, subheading, eyeBrow, sponsoredLabel, enableLazyLoad)
    } else {
      // Parameter list is the seven property types, then the Int mask and Moshi's constructor
      // marker, and must follow PovStory's declared order.
      val ctor = constructorRef
        ?: PovStory::class.java.getDeclaredConstructor(
          CallToAction::class.java,
          String::class.java,
          Image::class.java,
          String::class.java,
          String::class.java,
          SponsoredTextDetails::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
      // The trailing null fills the marker slot.
      ctor.newInstance(
        cta, heading, image, subheading, eyeBrow,
        sponsoredLabel, enableLazyLoad, mask, null
      )
    }
  }
  
  override fun toJson(writer: JsonWriter, value: PovStory?) {
    // Null values are refused here and need the nullSafe wrapper.
    val v = value ?: throw NullPointerException(
      "value_ was null! Wrap in .nullSafe() to write nullable values."
    )
    writer.beginObject()
    writer.name("povCtaLink")
    ctaAdapter.toJson(writer, v.cta)
    writer.name("povHeading")
    stringAdapter.toJson(writer, v.heading)
    writer.name("povImage")
    imageAdapter.toJson(writer, v.image)
    writer.name("povSubHeading")
    stringAdapter.toJson(writer, v.subheading)
    writer.name("eyeBrow")
    stringAdapter.toJson(writer, v.eyeBrow)
    writer.name("sponsoredLabel")
    sponsoredLabelAdapter.toJson(writer, v.sponsoredLabel)
    writer.name("enableLazyLoad")
    stringAdapter.toJson(writer, v.enableLazyLoad)
    writer.endObject()
  }
}
