/*
 * Converts TempoTrigger to and from a JSON object with "pageType" and "zone" keys. fromJson walks
 * the object and clears one mask bit per known key. Unknown keys are skipped. A fully cleared mask
 * uses the normal constructor. Any other mask goes through the cached synthetic defaults
 * constructor, so absent fields get their declared defaults.
 */
package glass.platform.tempo.api.content.module.tempo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TempoTriggerJsonAdapter(moshi: Moshi) : JsonAdapter<TempoTrigger>() {
    /**
     * Index order here fixes the branch numbers below: 0 is pageType, 1 is zone.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pageType", "zone")
    /**
     * One nullable String adapter serves both fields, since they share a type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "pageType")
    @Volatile
    private var constructorRef: Constructor<TempoTrigger>? = null
    override fun fromJson(reader: JsonReader): TempoTrigger? {
        var pageType: String? = null
        var zone: String? = null
        // Bit 0 tracks pageType and bit 1 tracks zone; a set bit means that value must come from
        // its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    pageType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    zone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 means both bits are cleared. With only "zone" present, -1 & ~2 gives -3, so the
        // reflective path fills pageType with its default.
        return if (mask0 == -4) {
            TempoTrigger(pageType = pageType, zone = zone)
        } else {
            val localConstructor: Constructor<TempoTrigger> = this.constructorRef ?:
                    TempoTrigger::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Passes the mask and a null marker, matching the synthetic constructor's trailing
            // parameters.
            localConstructor.newInstance(pageType, zone, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: TempoTrigger?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pageType")
        nullableStringAdapter.toJson(writer, value.pageType)
        writer.name("zone")
        nullableStringAdapter.toJson(writer, value.zone)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TempoTrigger)"
}
