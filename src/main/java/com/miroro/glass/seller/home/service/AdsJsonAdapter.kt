/*
 * Converts Ads to and from a JSON object whose six keys all map to nullable strings. fromJson
 * tracks in a bit mask which keys appeared. When all six were present it calls the public
 * constructor. Otherwise it calls Kotlin's synthetic defaults constructor, so absent keys take
 * their declared defaults. That constructor is looked up by reflection once and then cached.
 */
package com.miroro.glass.seller.home.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AdsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Ads>() {
  private val options: JsonReader.Options = JsonReader.Options.of("adsImage", "externalLink",
      "logoUrl", "linkLabel", "headingText", "descriptionText")

  /**
   * One adapter serves all six fields, since each field is a String?.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet<Annotation>(), "adsImage")

  @Volatile
  private var constructorRef: Constructor<Ads>? = null

  public override fun fromJson(reader: JsonReader): Ads {
    var adsImage: String? = null
    var externalLink: String? = null
    var logoUrl: String? = null
    var linkLabel: String? = null
    var headingText: String? = null
    var descriptionText: String? = null
    // mask0 starts with every bit set. Each key read clears its own bit, from bit 0 for adsImage
    // up to bit 5 for descriptionText, even when the JSON value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          adsImage = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          externalLink = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          logoUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          linkLabel = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          headingText = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          descriptionText = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 is -1 with the low six bits cleared, meaning every key was seen. Example: if only
    // externalLink appears, mask0 ends as 0xfffffffd, bits 0 and 2 to 5 stay set, and the else
    // branch runs.
    if (mask0 == 0xffffffc0.toInt()) {
      return Ads(
        adsImage = adsImage,
        externalLink = externalLink,
        logoUrl = logoUrl,
        linkLabel = linkLabel,
        headingText = headingText,
        descriptionText = descriptionText
      )
    } else {
      // The set bits in mask0 tell the synthetic constructor which parameters to replace with
      // their defaults, and the trailing marker argument is passed as null. If two threads race
      // here, at worst both do the lookup and store the same constructor.
      val localConstructor: Constructor<Ads> = this.constructorRef ?:
          Ads::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      return localConstructor.newInstance( 
          adsImage, 
          externalLink, 
          logoUrl, 
          linkLabel, 
          headingText, 
          descriptionText, 
          mask0, 
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: Ads?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("adsImage")
    stringAdapter.toJson(writer, value.adsImage)
    writer.name("externalLink")
    stringAdapter.toJson(writer, value.externalLink)
    writer.name("logoUrl")
    stringAdapter.toJson(writer, value.logoUrl)
    writer.name("linkLabel")
    stringAdapter.toJson(writer, value.linkLabel)
    writer.name("headingText")
    stringAdapter.toJson(writer, value.headingText)
    writer.name("descriptionText")
    stringAdapter.toJson(writer, value.descriptionText)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(Ads)"
}
