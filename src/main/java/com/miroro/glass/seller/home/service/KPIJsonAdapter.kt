/*
 * Converts a KPI to and from a JSON object with seven named properties, sharing one string adapter
 * for the five text fields. fromJson accepts keys in any order, skips unknown ones, and records
 * the keys it saw in a bit mask. When all seven arrive it calls the plain constructor. Otherwise
 * it looks up, caches and calls the constructor that applies KPI's parameter defaults to the
 * unseen keys. toJson writes all seven names in a fixed order.
 */
package com.miroro.glass.seller.home.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class KPIJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KPI>() {
  /**
   * A name's index in this list is the case number that selectName returns, and bit (1 shl index)
   * is that key's mask bit, so reordering the names means renumbering both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "title", "iconUrl", "callBackValues", "value", "order", "clickUrl")
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
  private val callBackValuesAdapter: JsonAdapter<CallBackValues> = moshi.adapter(CallBackValues::class.java, emptySet(), "callBackValues")
  /**
   * Uses the boxed Integer type, so a JSON null for order yields null instead of failing.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "order")

  @Volatile
  private var constructor: Constructor<KPI>? = null

  override fun fromJson(reader: JsonReader): KPI {
    reader.beginObject()
    var name: String? = null
    var title: String? = null
    var iconUrl: String? = null
    var callBackValues: CallBackValues? = null
    var value: String? = null
    var order: Int? = null
    var clickUrl: String? = null
    // Each property read clears its bit; properties left set are defaulted by the synthetic constructor.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A key present with a JSON null still clears its bit, so that property becomes null
          // rather than its declared default.
          name = stringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          title = stringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          iconUrl = stringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          callBackValues = callBackValuesAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        4 -> {
          value = stringAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          order = intAdapter.fromJson(reader)
          mask = mask and 0x20.inv()
        }
        6 -> {
          clickUrl = stringAdapter.fromJson(reader)
          mask = mask and 0x40.inv()
        }
        -1 -> {
          // selectName leaves an unmatched name unread, so the name is skipped before its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -128 has only the low seven bits cleared, meaning every key was seen. Example: only name and
    // value present gives -1 and ~1 and ~0x10 = -18, so the reflective path fills the other five
    // properties from their defaults.
    return if (mask == -128) {
      KPI(name, title, iconUrl, callBackValues, value, order, clickUrl)
    } else {
      val localConstructor: Constructor<KPI>? = this.constructor
      val localConstructor1 = localConstructor ?: KPI::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, CallBackValues::class.java, String::class.java,
          Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructor = it }
      localConstructor1.newInstance(name, title, iconUrl, callBackValues, value, order, clickUrl, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: KPI?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("iconUrl")
    stringAdapter.toJson(writer, value_.iconUrl)
    writer.name("callBackValues")
    callBackValuesAdapter.toJson(writer, value_.callBackValues)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.name("order")
    intAdapter.toJson(writer, value_.order)
    writer.name("clickUrl")
    stringAdapter.toJson(writer, value_.clickUrl)
    writer.endObject()
  }

  override fun toString(): String {
    return buildString(25) { append("GeneratedJsonAdapter(KPI)") }
  }
}
