/*
 * Reads and writes NotificationFeedbackRequest as a JSON object with seven keys, including a
 * nested info object handled by its own adapter. fromJson collects each field and clears one mask
 * bit for every defaulted parameter it sees. It requires trackingType to be present and non-null.
 * If all six defaulted fields were seen, it calls the constructor directly; otherwise it calls a
 * defaults-aware constructor that it finds by reflection and caches, passing the mask. toJson
 * writes all seven keys in declaration order.
 */
package glass.platform.notifications.feedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class NotificationFeedbackRequestJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationFeedbackRequest>() {
    @Volatile
    private var constructorRef: Constructor<NotificationFeedbackRequest>? = null
    private val options: JsonReader.Options = JsonReader.Options.of("commRequestId", "commShard", "commMessageId", "commSource",
            "commEvent", "trackingType", "info")
    /**
     * Shared by the five optional comm string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "commRequestId")
    /**
     * A separate instance used only for the required trackingType field.
     */
    private val stringAdapter0: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "trackingType")
    private val notificationFeedbackInfoAdapter: JsonAdapter<NotificationFeedbackInfo?> =
            moshi.adapter(NotificationFeedbackInfo::class.java, setOf(), "info")

    override fun fromJson(reader: JsonReader): NotificationFeedbackRequest {
        // All bits start set, meaning "use the default". Bits 0 to 4 stand for the five comm
        // fields in order and bit 6 for info. Bit 5 stays set because trackingType has no default.
        var mask0: Int = -1
        var commRequestId: String? = null
        var commShard: String? = null
        var commMessageId: String? = null
        var commSource: String? = null
        var commEvent: String? = null
        var trackingType: String? = null
        var info: NotificationFeedbackInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload do not cause failures.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    commRequestId = this.stringAdapter.fromJson(reader)
                    // Clears bit 0: -1 and -2 gives -2.
                    mask0 = mask0 and -2
                }
                1 -> {
                    commShard = this.stringAdapter.fromJson(reader)
                    // Clears bit 1; -3 is every bit except bit 1.
                    mask0 = mask0 and -3
                }
                2 -> {
                    commMessageId = this.stringAdapter.fromJson(reader)
                    // Clears bit 2; -5 is every bit except bit 2.
                    mask0 = mask0 and -5
                }
                3 -> {
                    commSource = this.stringAdapter.fromJson(reader)
                    // Clears bit 3; -9 is every bit except bit 3.
                    mask0 = mask0 and -9
                }
                4 -> {
                    commEvent = this.stringAdapter.fromJson(reader)
                    // Clears bit 4; -17 is every bit except bit 4.
                    mask0 = mask0 and -17
                }
                5 -> {
                    // An explicit JSON null for trackingType fails at once with an unexpected-null
                    // error that names the property and the reader's path.
                    trackingType = this.stringAdapter0.fromJson(reader) ?: throw Util.unexpectedNull("trackingType", "trackingType",
                            reader)
                }
                6 -> {
                    info = this.notificationFeedbackInfoAdapter.fromJson(reader)
                    // Clears bit 6; -65 is every bit except bit 6. A JSON null for info is
                    // accepted and clears the bit as well.
                    mask0 = mask0 and -65
                }
            }
        }
        reader.endObject()
        // -96 means bits 0 to 4 and bit 6 are all cleared: -1 with 1+2+4+8+16+64=95 removed gives
        // -96. In that case every defaulted field was read and the plain constructor is enough.
        if (mask0 == -96) {
            return NotificationFeedbackRequest(
                    commRequestId = commRequestId, commShard = commShard,
                    commMessageId = commMessageId, commSource = commSource,
                    commEvent = commEvent,
                    trackingType = trackingType ?: throw Util.missingProperty("trackingType", "trackingType", reader),
                    info = info
                    )
        }
        // Example of the reflective path: if only trackingType and commShard were read, mask0 is
        // -1 and -3, which is -3. The synthetic constructor then defaults the other five fields.
        var localConstructor: Constructor<NotificationFeedbackRequest>? = constructorRef
        if (localConstructor == null) {
            // The parameter list matches the seven properties, followed by the int mask and the
            // marker type.
            localConstructor = NotificationFeedbackRequest::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, NotificationFeedbackInfo::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        // The missing-trackingType check is repeated here, because this path is reached whenever
        // any defaulted field was absent.
        return localConstructor.newInstance(
                commRequestId, commShard, commMessageId, commSource, commEvent,
                trackingType ?: throw Util.missingProperty("trackingType", "trackingType", reader), info, mask0, null)
    }

    override fun toJson(
        writer: JsonWriter,
        `value_`: NotificationFeedbackRequest?,
    ) {
        // Null values are rejected here; a nullSafe wrapper is needed to write them.
        if (value_ == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
        writer.beginObject()
        writer.name("commRequestId")
        this.stringAdapter.toJson(writer, value_.commRequestId)
        writer.name("commShard")
        this.stringAdapter.toJson(writer, value_.commShard)
        writer.name("commMessageId")
        this.stringAdapter.toJson(writer, value_.commMessageId)
        writer.name("commSource")
        this.stringAdapter.toJson(writer, value_.commSource)
        writer.name("commEvent")
        this.stringAdapter.toJson(writer, value_.commEvent)
        writer.name("trackingType")
        this.stringAdapter0.toJson(writer, value_.trackingType)
        writer.name("info")
        // info is written through its own adapter, which produces a nested JSON object.
        this.notificationFeedbackInfoAdapter.toJson(writer, value_.info)
        writer.endObject()
    }

    /**
     * 49 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(")
        append("NotificationFeedbackRequest")
        append(')')
    }
}
