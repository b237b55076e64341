/*
 * Converts LanvoDorLink to and from a JSON object with link and textColor keys. fromJson records
 * each key it reads in localUnset. It builds the object directly when both keys appear, or through
 * the reflectively found default-argument constructor when either is missing. toJson calls name
 * for both keys in a fixed order.
 */
package com.miroro.glass.tempo.shared.component.lanvodor.viewstate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import text.StringFormat
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for LanvoDorLink. The "link" key is read through the LanvoDorLinkDetails adapter
 * that Moshi resolves.
 */
public class LanvoDorLinkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LanvoDorLink>() {
  private val options: JsonReader.Options = JsonReader.Options.of("link", "textColor")

  private val linkAdapter: JsonAdapter<LanvoDorLinkDetails?> = moshi.adapter(LanvoDorLinkDetails::class.java,
      emptySet(), "link")

  private val textColorAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "textColor")

  @Volatile
  private var cachedConstructor: Constructor<LanvoDorLink>? = null

  override fun toString(): String = StringFormat.build(33, "GeneratedJsonAdapter(LanvoDorLink)")

  override fun fromJson(reader: JsonReader): LanvoDorLink {
    var link: LanvoDorLinkDetails? = null;
    var textColor: String? = null;
    // One bit per property; a bit is cleared once that property has been read.
    var localUnset = -1;
    reader.beginObject();
    while (reader.hasNext()) {
      // Keys are matched by exact name against options; anything else, such as a misspelt key, is
      // consumed by skipName and skipValue so parsing continues.
      val index = reader.selectName(this.options)
      when(index) {
        -1 -> {
          reader.skipName();
          reader.skipValue()
        }
        0 -> {
          link = this.linkAdapter.fromJson(reader);
          localUnset = localUnset and 1.inv()
        }
        1 -> {
          textColor = this.textColorAdapter.fromJson(reader);
          localUnset = localUnset and 2.inv()
        }
      }
    }
    reader.endObject();
    var result: LanvoDorLink;
    // -4 means bits 0 and 1 were both cleared, so both keys were read.
    if(localUnset == -4) {
      result = LanvoDorLink(link, textColor)
    } else {
      var localConstructor = cachedConstructor
      if (localConstructor == null) {
        // The order mirrors the synthetic constructor: link, textColor, the Int mask, then the
        // marker, which is passed as null.
        val parameterTypes = arrayOf<Class<*>?>(LanvoDorLinkDetails::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
        localConstructor = LanvoDorLink::class.java.getDeclaredConstructor(*parameterTypes);
        cachedConstructor = localConstructor
      }
      // For example, a body holding only textColor leaves localUnset at -3; its set bit 0 makes
      // link use its default.
      result = localConstructor.newInstance(link, textColor, localUnset, null);
    }
    return result;
  }

  override fun toJson(writer: JsonWriter, value: LanvoDorLink?) {
    // Null is refused; wrap this adapter with nullSafe() to emit a JSON null instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject();
    writer.name("link");
    this.linkAdapter.toJson(writer, value.link);
    writer.name("textColor");
    this.textColorAdapter.toJson(writer, value.textColor);
    writer.endObject()
  }
}
