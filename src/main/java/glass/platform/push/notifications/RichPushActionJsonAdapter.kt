/*
 * Converts RichPushAction to and from JSON objects with Moshi. Reading walks the object's names,
 * matches each by index against a fixed option list and clears a bit in a mask for every field it
 * sees. It then calls the plain constructor when all three were read, or else a cached reflective
 * constructor that applies the defaults. Writing always emits all three names, nulls included,
 * through one shared nullable string adapter.
 */
package glass.platform.push.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "RedundantNullableReturnType", "DEPRECATION", "UNUSED_ANONYMOUS_PARAMETER")
public class RichPushActionJsonAdapter(moshi: Moshi) : JsonAdapter<RichPushAction>() {
  /**
   * The order here fixes the indices selectName returns: identifier 0, title 1, deeplink 2; any
   * other name gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("identifier", "title",
      "deeplink")

  /**
   * One nullable adapter serves all three fields, so an explicit JSON null is accepted for any of
   * them.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "identifier")

  @Volatile
  private var constructorRef: Constructor<RichPushAction>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("RichPushAction").append(')')
  }

  override fun fromJson(reader: JsonReader): RichPushAction? {
    var identifier: String? = null
    var title: String? = null
    var deeplink: String? = null
    // A cleared bit marks a parameter that was read; set bits take their defaults.
    var mask0 = -1
    reader.beginObject()
    // A name that appears twice is read twice, and the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          identifier = stringAdapter.fromJson(reader)
          // The bit is cleared even when the value read is null, so an explicit null counts as
          // present and is not replaced by the default.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          title = stringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          deeplink = stringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with all three names present the mask is -1 with bits 0, 1 and 2 cleared, which
    // equals 7.inv(); with only title present, bits 0 and 2 stay set and the defaults constructor
    // fills identifier and deeplink.
    if (mask0 == 7.inv()) {
      return RichPushAction(
          identifier = identifier,
          title = title,
          deeplink = deeplink
      )
    }
    // Missing parameters go through the synthetic defaults constructor.
    val localConstructor: Constructor<RichPushAction> = constructorRef
        ?: RichPushAction::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    // The mask tells the synthetic constructor which parameters to take from defaults, and null
    // fills the marker slot.
    return localConstructor.newInstance(identifier, title, deeplink, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: RichPushAction?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written even when null, so the output always holds the three keys in
    // declaration order.
    writer.beginObject()
    writer.name("identifier")
    stringAdapter.toJson(writer, value_.identifier)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("deeplink")
    stringAdapter.toJson(writer, value_.deeplink)
    writer.endObject()
  }
}
