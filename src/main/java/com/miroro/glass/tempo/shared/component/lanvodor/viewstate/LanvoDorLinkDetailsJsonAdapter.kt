/*
 * Turns a two-key JSON object into LanvoDorLinkDetails and back. fromJson accepts the keys in any
 * order, ignores unknown keys, and tracks which of the two it met in localUnset. If both appeared
 * it uses the primary constructor; otherwise it uses the cached reflective default-argument
 * constructor, so absent keys take the class defaults.
 */
package com.miroro.glass.tempo.shared.component.lanvodor.viewstate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import text.StringFormat
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.model.support.clickThrough.ClickThrough
import java.lang.reflect.Constructor

/**
 * Moshi adapter for LanvoDorLinkDetails that reads and writes the "title" and "clickThrough" keys.
 */
public class LanvoDorLinkDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LanvoDorLinkDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "clickThrough")

  private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

  /**
   * The nested clickThrough object is parsed by whichever ClickThrough adapter this Moshi instance
   * supplies.
   */
  private val clickThroughAdapter: JsonAdapter<ClickThrough?> = moshi.adapter(ClickThrough::class.java,
      emptySet(), "clickThrough")

  @Volatile
  private var cachedConstructor: Constructor<LanvoDorLinkDetails>? = null

  override fun toString(): String = StringFormat.build(40, "GeneratedJsonAdapter(LanvoDorLinkDetails)")

  override fun fromJson(reader: JsonReader): LanvoDorLinkDetails {
    var title: String? = null;
    var clickThrough: ClickThrough? = null;
    // One bit per property; a bit is cleared once that property has been read.
    var localUnset = -1;
    reader.beginObject();
    while (reader.hasNext()) {
      // selectName returns 0 for title, 1 for clickThrough and -1 otherwise, following the order
      // in options.
      val index = reader.selectName(this.options)
      when(index) {
        -1 -> {
          reader.skipName();
          reader.skipValue()
        }
        0 -> {
          title = this.titleAdapter.fromJson(reader);
          localUnset = localUnset and 1.inv()
        }
        1 -> {
          clickThrough = this.clickThroughAdapter.fromJson(reader);
          localUnset = localUnset and 2.inv()
        }
      }
    }
    reader.endObject();
    var result: LanvoDorLinkDetails;
    // Clearing two low bits turns -1 into -4, so this branch runs only when both keys were
    // present, even if their values were null.
    if(localUnset == -4) {
      result = LanvoDorLinkDetails(title, clickThrough)
    } else {
      var localConstructor = cachedConstructor
      // The lookup runs on the first object with a missing key; cachedConstructor is volatile so
      // later calls on any thread can reuse it.
      if (localConstructor == null) {
        val parameterTypes = arrayOf<Class<*>?>(String::class.java, ClickThrough::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
        localConstructor = LanvoDorLinkDetails::class.java.getDeclaredConstructor(*parameterTypes);
        cachedConstructor = localConstructor
      }
      // For a body with only title, localUnset ends as -2; its set bit 1 makes clickThrough take
      // its default.
      result = localConstructor.newInstance(title, clickThrough, localUnset, null);
    }
    return result;
  }

  override fun toJson(writer: JsonWriter, value: LanvoDorLinkDetails?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject();
    writer.name("title");
    this.titleAdapter.toJson(writer, value.title);
    writer.name("clickThrough");
    this.clickThroughAdapter.toJson(writer, value.clickThrough);
    writer.endObject()
  }
}
