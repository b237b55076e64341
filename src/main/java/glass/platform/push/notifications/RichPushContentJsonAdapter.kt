/*
 * Reads and writes RichPushContent JSON with Moshi. The four string fields share one nullable
 * string adapter, and actions uses a list adapter that Moshi builds for RichPushAction elements.
 * fromJson records which of the five fields appeared in a bitmask. Only when all five were read
 * does it call the constructor directly; otherwise it uses a cached reflective constructor that
 * applies the data class defaults. toJson always writes all five keys in declaration order.
 */
package glass.platform.push.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "RedundantNullableReturnType", "DEPRECATION", "UNUSED_ANONYMOUS_PARAMETER")
public class RichPushContentJsonAdapter(moshi: Moshi) : JsonAdapter<RichPushContent>() {
  /**
   * The order here fixes the selectName indices: previewImage 0, expandedImage 1, subText 2,
   * actions 3, visibility 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("previewImage", "expandedImage",
      "subText", "actions", "visibility")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "previewImage")

  /**
   * The parameterized List type makes Moshi supply an adapter that reads and writes each element
   * as a RichPushAction.
   */
  private val actionsAdapter: JsonAdapter<List<RichPushAction>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RichPushAction::class.java),
      emptySet(), "actions")

  @Volatile
  private var constructorRef: Constructor<RichPushContent>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("RichPushContent").append(')')
  }

  override fun fromJson(reader: JsonReader): RichPushContent? {
    var previewImage: String? = null
    var expandedImage: String? = null
    var subText: String? = null
    var actions: List<RichPushAction>? = null
    var visibility: String? = null
    // A cleared bit marks a parameter that was read; set bits take their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          previewImage = stringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          expandedImage = stringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          subText = stringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          // Unlike the string fields, actions may not be null: an explicit JSON null throws here
          // instead of falling back to the empty-list default.
          actions = actionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actions", "actions",
              reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          visibility = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0x1f covers the five low bits; for example, an object with only previewImage and actions
    // clears bits 0 and 3, fails this check, and the defaults constructor sets the other three to
    // null.
    if (mask0 == 0x1f.inv()) {
      return RichPushContent(
          previewImage = previewImage,
          expandedImage = expandedImage,
          subText = subText,
          actions = actions as List<RichPushAction>,
          visibility = visibility
      )
    }
    // Missing parameters go through the synthetic defaults constructor.
    val localConstructor: Constructor<RichPushContent> = constructorRef
        ?: RichPushContent::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, List::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    // When actions was absent it is passed as null, and its still-set bit 3 makes the constructor
    // use the empty list in its place.
    return localConstructor.newInstance(previewImage, expandedImage, subText, actions, visibility,
        mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: RichPushContent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("previewImage")
    stringAdapter.toJson(writer, value_.previewImage)
    writer.name("expandedImage")
    stringAdapter.toJson(writer, value_.expandedImage)
    writer.name("subText")
    stringAdapter.toJson(writer, value_.subText)
    writer.name("actions")
    // An empty actions list is still written as a JSON array, never left out.
    actionsAdapter.toJson(writer, value_.actions)
    writer.name("visibility")
    stringAdapter.toJson(writer, value_.visibility)
    writer.endObject()
  }
}
