/*
 * Converts HorizontalTopNavItem to and from a JSON object with the keys name, image, spotIcon,
 * selected and athAsset, using one Moshi adapter per value type. fromJson accepts keys in any
 * order, skips unknown ones and records the keys it saw in a bit mask. If all five keys were seen
 * it calls the constructor directly; otherwise it calls a cached reflective constructor that takes
 * the mask and fills in defaults for the absent properties. toJson writes all five keys in a fixed
 * order.
 */
package com.miroro.glass.tempo.shared.component.horizontaltopnav.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.model.support.Image
import java.lang.reflect.Constructor

class HorizontalTopNavItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HorizontalTopNavItem>() {
  /**
   * The position of each name in this list is the case number selectName returns in fromJson, so
   * reordering the list means renumbering those cases.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "image", "spotIcon",
      "selected", "athAsset")

  /**
   * Shared by name and athAsset, since both are String properties.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val imageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java, emptySet(),
      "image")

  private val nullableHorizontalTopNavSpotIconAdapter:
      JsonAdapter<HorizontalTopNavSpotIcon?> =
      moshi.adapter(HorizontalTopNavSpotIcon::class.java, emptySet(), "spotIcon")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "selected")

  /**
   * Caches the reflective constructor after its first lookup. Volatile makes the stored reference
   * visible across threads, though concurrent first calls may each perform the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<HorizontalTopNavItem>? = null

  /**
   * The capacity of 42 is exactly the length of GeneratedJsonAdapter(HorizontalTopNavItem).
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("HorizontalTopNavItem").append(')') }

  override fun fromJson(reader: JsonReader): HorizontalTopNavItem {
    // Starts with every bit set; reading a key clears its bit, from name at bit 0 to athAsset at
    // bit 4. A repeated key overwrites the value, and its bit stays cleared.
    var mask0 = -1
    reader.beginObject()
    var name: String? = null
    var image: Image? = null
    var spotIcon: HorizontalTopNavSpotIcon? = null
    var selected: Boolean? = null
    var athAsset: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          image = imageAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          spotIcon = nullableHorizontalTopNavSpotIconAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          selected = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          athAsset = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All five keys leave only the low five bits cleared. For example, an object with just name
    // and selected leaves 0xfffffff6, so the else branch runs.
    return if (mask0 == 0xffffffe0.toInt()) {
      HorizontalTopNavItem(
        name = name,
        image = image,
        spotIcon = spotIcon,
        selected = selected,
        athAsset = athAsset
      )
    } else {
      // Looks up the constructor that takes the five values, an int mask and a marker, which is
      // the shape Kotlin uses to apply parameter defaults. Set bits mark the parameters to
      // default, and the marker argument is passed as null.
      val localConstructor: Constructor<HorizontalTopNavItem> = this.constructorRef ?:
          HorizontalTopNavItem::class.java.getDeclaredConstructor(String::class.java,
          Image::class.java, HorizontalTopNavSpotIcon::class.java, Boolean::class.javaObjectType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          name,
          image,
          spotIcon,
          selected,
          athAsset,
          mask0,
          null
      )
    }
  }

  /**
   * A non-null value is written with every key, even when a property is null.
   */
  override fun toJson(writer: JsonWriter, value_: HorizontalTopNavItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("image")
    imageAdapter.toJson(writer, value_.image)
    writer.name("spotIcon")
    nullableHorizontalTopNavSpotIconAdapter.toJson(writer, value_.spotIcon)
    writer.name("selected")
    nullableBooleanAdapter.toJson(writer, value_.selected)
    writer.name("athAsset")
    stringAdapter.toJson(writer, value_.athAsset)
    writer.endObject()
  }
}
