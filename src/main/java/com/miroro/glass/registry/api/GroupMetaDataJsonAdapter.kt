/*
 * Converts GroupMetaData to and from a JSON object with a single groupComponents key, and hands
 * the list itself to a Moshi adapter for List<GroupComponent>. While reading, a bit mask records
 * whether the key appeared. If it did, the constructor is called directly. If not, the constructor
 * that applies Kotlin defaults is found by reflection, cached, and given the mask so the default
 * fills that parameter.
 */
package com.miroro.glass.registry.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GroupMetaDataJsonAdapter(moshi: Moshi) : JsonAdapter<GroupMetaData>() {

  /**
   * selectName returns the index into this list, 0 for groupComponents, or -1 for any other name.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("groupComponents")

  /**
   * MutableList::class.java is java.util.List, the raw type that Moshi parameterizes with
   * GroupComponent here.
   */
  private val groupComponentsAdapter: JsonAdapter<List<GroupComponent>> =
    moshi.adapter<List<GroupComponent>>(
      Types.newParameterizedType(
        MutableList::class.java,
        GroupComponent::class.java,
      ),
      emptySet(),
      "groupComponents",
    )

  /**
   * Filled on first use of the defaults path; concurrent first calls may each look it up and store
   * an equivalent constructor.
   */
  @Volatile
  private var constructorCache: Constructor<GroupMetaData>? = null

  override fun fromJson(_reader: JsonReader): GroupMetaData {
    var groupComponents: List<GroupComponent>? = null
    // Starts with every bit set; bit 0 stands for groupComponents and is cleared once the key is
    // read, even when its value is JSON null, so -1 becomes 0xfffffffe.
    var mask0 = -1
    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> {
          groupComponents = groupComponentsAdapter.fromJson(_reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      GroupMetaData(
        groupComponents = groupComponents
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<GroupMetaData> = this.constructorCache ?:
          GroupMetaData::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorCache = it
        }
      // The trailing null fills the marker slot; with bit 0 still set, the constructor replaces
      // the null groupComponents with the declared default.
      localConstructor.newInstance(
        groupComponents, 
        mask0,
        null
      )
    }
  }

  override fun toJson(_writer: JsonWriter, value_: GroupMetaData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    _writer.beginObject()
    _writer.name("groupComponents")
    groupComponentsAdapter.toJson(_writer, value_.groupComponents)
    _writer.endObject()
  }

  /**
   * 35 is the exact length of GeneratedJsonAdapter(GroupMetaData): 20 + 1 + 13 + 1.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter").append('(').append("GroupMetaData").append(')') }
}
