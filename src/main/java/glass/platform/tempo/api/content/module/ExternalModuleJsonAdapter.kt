/*
 * Reads and writes ExternalModule as a JSON object with one "refId" key. fromJson tracks which
 * keys appeared in a bitmask. When every parameter was supplied, it calls the plain constructor.
 * Otherwise it calls the Kotlin synthetic defaults constructor by reflection, so missing
 * parameters take their declared defaults.
 */
package glass.platform.tempo.api.content.module

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExternalModuleJsonAdapter(moshi: Moshi) : JsonAdapter<ExternalModule>() {
    private val options: JsonReader.Options = JsonReader.Options.of("refId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "refId")
    @Volatile
    private var constructorRef: Constructor<ExternalModule>? = null
    override fun fromJson(reader: JsonReader): ExternalModule? {
        var refId: String? = null
        // All bits set means every parameter still needs its default; each matched key clears its
        // own bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    refId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // {"refId":"a"} clears bit 0, so -1 becomes -2 and the direct constructor is used. {}
        // leaves -1.
        return if (mask0 == -2) {
            ExternalModule(refId = refId)
        } else {
            // The reflective constructor is looked up once and cached; @Volatile publishes the
            // cached reference to other threads.
            val localConstructor: Constructor<ExternalModule> = this.constructorRef ?:
                    ExternalModule::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(refId, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ExternalModule?) {
        if (value == null) {
            // Null is rejected here, so callers that may hold null must wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("refId")
        nullableStringAdapter.toJson(writer, value.refId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ExternalModule)"
}
