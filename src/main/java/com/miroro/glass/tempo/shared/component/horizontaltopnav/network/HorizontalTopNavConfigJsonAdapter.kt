/*
 * Reads and writes HorizontalTopNavConfig as a six-key JSON object. fromJson stores each matched
 * value in a local and clears that key's bit in localUnset. It then uses the primary constructor
 * if all six keys appeared, or else the default-argument constructor, found by reflection and
 * cached. toJson writes the raw _navItems rather than the filtered navItems, so items the filter
 * drops still round-trip.
 */
package com.miroro.glass.tempo.shared.component.horizontaltopnav.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import text.StringFormat
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class HorizontalTopNavConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HorizontalTopNavConfig>() {
  /**
   * Positions here are the indexes selectName returns, so they must stay in step with the when
   * branches and the bit each branch clears.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("title", "imageSize", "backgroundStyle", "itemStyleColor", "navItems",
      "athModule")

  /**
   * One String adapter serves all five string keys.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

  private val navItemsAdapter: JsonAdapter<List<HorizontalTopNavItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HorizontalTopNavItem::class.java), emptySet(), "_navItems")

  @Volatile
  private var cachedConstructor: Constructor<HorizontalTopNavConfig>? = null

  override fun toString(): String = StringFormat.build(44, "GeneratedJsonAdapter(HorizontalTopNavConfig)")

  override fun fromJson(reader: JsonReader): HorizontalTopNavConfig {
    var title: String? = null;
    var imageSize: String? = null;
    var backgroundStyle: String? = null;
    var itemStyleColor: String? = null;
    var navItems: List<HorizontalTopNavItem>? = null;
    var athModule: String? = null;
    // One bit per property; a bit is cleared once that property has been read.
    var localUnset: Int = -1;
    reader.beginObject();
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped along with their value; if a key is repeated in the
      // input, it is read again and the later value wins.
      val index = reader.selectName(this.options)
      when(index) {
        -1 -> {
          reader.skipName();
          reader.skipValue()
        }
        0 -> {
          title = this.stringAdapter.fromJson(reader);
          localUnset = localUnset and 1.inv()
        }
        1 -> {
          imageSize = this.stringAdapter.fromJson(reader);
          localUnset = localUnset and 2.inv()
        }
        2 -> {
          backgroundStyle = this.stringAdapter.fromJson(reader);
          localUnset = localUnset and 4.inv()
        }
        3 -> {
          itemStyleColor = this.stringAdapter.fromJson(reader);
          localUnset = localUnset and 8.inv()
        }
        4 -> {
          navItems = this.navItemsAdapter.fromJson(reader);
          localUnset = localUnset and 0x10.inv()
        }
        5 -> {
          athModule = this.stringAdapter.fromJson(reader);
          localUnset = localUnset and 0x20.inv()
        }
      }
    }
    reader.endObject();
    var result: HorizontalTopNavConfig
    // Clearing six low bits from -1 leaves 0xFFFFFFC0, which is -64, so this holds only when all
    // six keys were present.
    if(localUnset == -64) {
      result = HorizontalTopNavConfig(title, imageSize, backgroundStyle, itemStyleColor, navItems,
          athModule)
    } else {
      var localConstructor = cachedConstructor
      if (localConstructor == null) {
        // The types must match the synthetic constructor: the six properties, an Int mask and the
        // marker. A mismatch makes getDeclaredConstructor throw NoSuchMethodException on first
        // use.
        val parameterTypes = arrayOf<Class<*>?>(String::class.java, String::class.java, String::class.java,
            String::class.java, List::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
        localConstructor = HorizontalTopNavConfig::class.java.getDeclaredConstructor(*parameterTypes);
        cachedConstructor = localConstructor
      }
      // Set bits mark the parameters that take their defaults. For example, if only title was
      // read, bits 1 to 5 stay set and those five parameters fall back to null.
      result = localConstructor.newInstance(title, imageSize, backgroundStyle, itemStyleColor, navItems, athModule,
          localUnset, null)
    }
    return result;
  }

  override fun toJson(writer: JsonWriter, value: HorizontalTopNavConfig?) {
    // A null value is rejected rather than written; callers that need null output wrap this
    // adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject();
    writer.name("title");
    this.stringAdapter.toJson(writer, value.title);
    writer.name("imageSize");
    this.stringAdapter.toJson(writer, value.imageSize);
    writer.name("backgroundStyle");
    this.stringAdapter.toJson(writer, value.backgroundStyle);
    writer.name("itemStyleColor");
    this.stringAdapter.toJson(writer, value.itemStyleColor);
    writer.name("navItems");
    this.navItemsAdapter.toJson(writer, value._navItems);
    writer.name("athModule");
    this.stringAdapter.toJson(writer, value.athModule);
    writer.endObject()
  }
}
