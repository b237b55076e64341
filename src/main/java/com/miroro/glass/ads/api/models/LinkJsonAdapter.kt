/*
 * Maps Link to a JSON object with the keys url and clicktrackers, where the second feeds the
 * clickTrackers property. fromJson tracks which keys are present in a bit mask and uses the
 * primary constructor only when both appear; otherwise it uses the cached reflective
 * default-argument constructor. toJson writes both keys.
 */
package com.miroro.glass.ads.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class LinkJsonAdapter(moshi: Moshi) : JsonAdapter<Link>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "clicktrackers")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "url")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "clickTrackers")

  @Volatile
  private var constructorRef: Constructor<Link>? = null

  override fun fromJson(reader: JsonReader): Link {
    var url: String? = null
    var clickTrackers: List<String>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = stringAdapter.fromJson(reader) 
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          // An explicit JSON null for the list throws a JsonDataException naming the property and
          // its JSON key, because clickTrackers is non-null.
          clickTrackers = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull("clickTrackers",
              "clicktrackers", reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffc.toInt()) {
      // Bit 1 is cleared only after a non-null list has been assigned, since a null throws above,
      // so the !! holds here.
      return Link(
          url = url,
          clickTrackers = clickTrackers!!
      )
    } else {
      // Example: {"url":"x"} leaves mask0 = 0xfffffffe, so this path runs, and the set bit 1 makes
      // the constructor ignore the null clickTrackers argument and use the default empty mutable
      // list.
      @Suppress("UNCHECKED_CAST") val constructor =
          this.constructorRef ?: Link::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return constructor.newInstance(
          url,
          clickTrackers,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Link?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("clicktrackers")
    listOfStringAdapter.toJson(writer, value.clickTrackers)
    writer.endObject()
  }

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Link").append(')') }
}
