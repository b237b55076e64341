/*
 * Moshi adapter for SponsoredTextDetails: one String adapter reads both keys, a two-bit mask
 * records which appeared, and a missing key routes construction through the cached Kotlin defaults
 * constructor; toJson always writes text and textColor.
 */
package com.miroro.glass.tempo.shared.component.povcarousel.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import text.StringFormat
import java.lang.reflect.Constructor

class SponsoredTextDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SponsoredTextDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "textColor")
  
  private val stringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "text")
  
  @Volatile
  private var constructorRef: Constructor<SponsoredTextDetails>? = null
  
  override fun toString(): String =
    StringFormat.build(42, "GeneratedJsonAdapter(SponsoredTextDetails)")
  
  override fun fromJson(reader: JsonReader): SponsoredTextDetails {
    reader.beginObject()
    var text: String? = null
    var textColor: String? = null
    // Bit 1 marks text and bit 2 textColor; each stays set until its key is read.
    var mask = -1
    
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        
        0 -> {
          text = stringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        
        1 -> {
          textColor = stringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
      }
    }
    
    reader.endObject()
    // -4 means both bits were cleared. Example: only textColor present clears bit 2, giving -3, so
    // the defaults constructor leaves text null.
    return if (mask == -4) {
      SponsoredTextDetails(text, textColor)
    } else {
      // Looked up once by reflection: two Strings, the Int mask and the marker, in that order.
      val ctor = constructorRef
        ?: SponsoredTextDetails::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
      ctor.newInstance(text, textColor, mask, null)
    }
  }
  
  override fun toJson(writer: JsonWriter, value: SponsoredTextDetails?) {
    // Rejects null; wrap with nullSafe for nullable output.
    val v = value ?: throw NullPointerException(
      "value_ was null! Wrap in .nullSafe() to write nullable values."
    )
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, v.text)
    writer.name("textColor")
    stringAdapter.toJson(writer, v.textColor)
    writer.endObject()
  }
}
