/*
 * Reads and writes SellerType as a JSON object whose only known key is "name". Reading records in
 * a bit mask whether "name" appeared. When it did, the primary constructor is called directly.
 * When it did not, a synthetic default-arguments constructor is looked up by reflection, cached in
 * a volatile field and called with that mask so the Kotlin default applies. Writing wraps the name
 * in an object and hands the value to the same String adapter used for reading.
 */
package com.miroro.glass.seller.common.preference.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import text.StringFormat

class SellerTypeJsonAdapter(moshi: Moshi) : JsonAdapter<SellerType>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    // Cached default-arguments constructor, looked up on first use
    @Volatile
    private var constructorRef: Constructor<SellerType>? = null

    override fun fromJson(reader: JsonReader): SellerType? {
        var name: String? = null
        reader.beginObject()
        // All bits set means every defaultable parameter is still missing; bit 0 stands for name.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    // Clearing bit 0 turns -1 into -2, which marks name as supplied even when its
                    // JSON value was null.
                    mask0 = mask0 and -0x02
                }
            }
        }
        reader.endObject()
        // -2 means name was read, so the reflective constructor is never needed for a complete
        // object.
        if (mask0 == -2) return SellerType(name)
        val localConstructor = this.constructorRef
            ?: SellerType::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // The set bits in mask0 tell the synthetic constructor which parameters get defaults; the
        // trailing null fills the marker slot.
        return localConstructor.newInstance(name, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: SellerType?) {
        writer.run {
            // A null value is rejected here; callers that need nulls must use a nullSafe wrapper.
            if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            beginObject()
            name("name")
            stringAdapter.toJson(writer, value_!!.name)
            endObject()
        }
    }

    override fun toString(): String = StringFormat.build(32, "GeneratedJsonAdapter(SellerType)")
}
