/*
 * Reads and writes StaticNavigationPillsConfig as a JSON object with navPills and athModule keys.
 * navPills goes through the constructor, using a bitmask to tell a present key from an absent one.
 * athModule is assigned on the built object afterwards, and only when its key appeared. toJson
 * writes both keys, including nulls, and rejects a null config.
 */
package com.miroro.glass.tempo.shared.component.staticnavigationpills.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class StaticNavigationPillsConfigJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StaticNavigationPillsConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("navPills", "athModule")

  private val navPillsAdapter: JsonAdapter<List<NavPill>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NavPill::class.java), emptySet(),
      "_navPills")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "athModule")

  @Volatile
  private var constructorRef: Constructor<StaticNavigationPillsConfig>? = null

  override fun fromJson(reader: JsonReader): StaticNavigationPillsConfig {
    var _navPills: List<NavPill>? = null
    // Only bit 0 is used. It is cleared when navPills is read, so a final value of -1 means the
    // key was absent.
    var mask0 = -1
    var athModule: String? = null
    // Tracks presence separately from the value. An explicit null athModule therefore still gets
    // assigned, while an absent key leaves whatever the constructed object holds.
    var athModuleSet = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          _navPills = navPillsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          athModule = stringAdapter.fromJson(reader)
          athModuleSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With navPills present, mask0 is 0xfffffffe and the plain constructor runs. Otherwise -1
    // makes the defaults constructor apply the null default.
    val localResult = if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      StaticNavigationPillsConfig(
          _navPills = _navPills
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<StaticNavigationPillsConfig> = this.constructorRef ?:
          StaticNavigationPillsConfig::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      localConstructor.newInstance(
          /* p0 = */ _navPills,
          /* p1 = */ mask0,
          /* p2 = */ null
      )
    }
    // Assigned after construction because athModule is not a constructor parameter of the config.
    if (athModuleSet) {
      localResult.athModule = athModule
    }
    return localResult
  }

  override fun toJson(writer: JsonWriter, value_: StaticNavigationPillsConfig?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("navPills")
    navPillsAdapter.toJson(writer, value_._navPills)
    writer.name("athModule")
    stringAdapter.toJson(writer, value_.athModule)
    writer.endObject()
  }

  /**
   * 49 is the length of the resulting name: 21 + 27 + 1 characters.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("StaticNavigationPillsConfig").append(')') }
}
