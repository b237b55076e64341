/*
 * Reads and writes NotificationFeedbackInfo as a JSON object with the keys actionBtnId and
 * deeplink. fromJson records in a bit mask which defaulted parameters were present. When
 * actionBtnId was present it calls the constructor directly; otherwise it uses the defaults-aware
 * constructor, which it finds by reflection once and caches. toJson writes both keys in a fixed
 * order.
 */
package glass.platform.notifications.feedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class NotificationFeedbackInfoJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationFeedbackInfo>() {
    @Volatile
    private var constructorRef: Constructor<NotificationFeedbackInfo>? = null
    private val options: JsonReader.Options = JsonReader.Options.of("actionBtnId", "deeplink")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "actionBtnId")

    override fun fromJson(reader: JsonReader): NotificationFeedbackInfo {
        // All bits start set, meaning "use the default". Reading actionBtnId clears bit 0: -1 and
        // -2 gives -2.
        var mask0: Int = -1
        var actionBtnId: String? = null
        var deeplink: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unknown key, whose name
            // and value are then skipped.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    actionBtnId = this.stringAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit JSON null, so that null is passed
                    // through instead of the default.
                    mask0 = mask0 and -2
                }
                // deeplink has no default and so no mask bit. If the key is absent, it stays null,
                // which the nullable parameter accepts.
                1 -> deeplink = this.stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Every defaulted field was present, so the plain constructor is enough and no reflection
        // is needed.
        if (mask0 == -2) {
            return NotificationFeedbackInfo(actionBtnId, deeplink)
        }
        // The lookup runs at most once per adapter in the normal case. @Volatile makes the cached
        // constructor visible to other threads, and a race only repeats the lookup.
        var localConstructor: Constructor<NotificationFeedbackInfo>? = constructorRef
        if (localConstructor == null) {
            localConstructor = NotificationFeedbackInfo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        // The mask tells the synthetic constructor which parameters to default, and null fills its
        // marker parameter.
        return localConstructor.newInstance(actionBtnId, deeplink, mask0, null)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: NotificationFeedbackInfo?,
    ) {
        // Null values are rejected here; a nullSafe wrapper is needed to write them.
        if (value_ == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
        writer.beginObject()
        writer.name("actionBtnId")
        this.stringAdapter.toJson(writer, value_.actionBtnId)
        writer.name("deeplink")
        this.stringAdapter.toJson(writer, value_.deeplink)
        writer.endObject()
    }

    /**
     * 46 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("NotificationFeedbackInfo")
        append(')')
    }
}
