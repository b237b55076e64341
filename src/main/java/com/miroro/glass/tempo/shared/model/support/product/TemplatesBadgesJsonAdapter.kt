/*
 * Converts TemplatesBadges to and from a JSON object with the keys regular, faster and
 * unavailable, all through one shared String adapter. fromJson records in a bitmask which keys
 * appeared and uses the primary constructor when all three did. Otherwise it uses a reflectively
 * found defaults constructor cached in constructorRef. toJson writes all three keys in options
 * order.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import text.StringFormat

import java.lang.reflect.Constructor

class TemplatesBadgesJsonAdapter(moshi: Moshi) : JsonAdapter<TemplatesBadges>() {
    /**
     * The index selectName returns is a name's position here, which ties it to a branch of the
     * if-chain and a mask bit below.
     */
    private val options = JsonReader.Options.of("regular", "faster", "unavailable")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "regular")
    /**
     * Volatile so that a constructor cached by one thread is visible to other threads; concurrent
     * first calls may each do the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TemplatesBadges>? = null

    override fun fromJson(reader: JsonReader): TemplatesBadges {
        reader.beginObject()
        var regular: String? = null
        var faster: String? = null
        var unavailable: String? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask = -1
        while (reader.hasNext()) {
            val index = reader.selectName(this.options)
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
            } else if (index == 0) {
                regular = this.stringAdapter.fromJson(reader)
                mask = mask and -2
            } else if (index == 1) {
                faster = this.stringAdapter.fromJson(reader)
                mask = mask and -3
            } else if (index == 2) {
                unavailable = this.stringAdapter.fromJson(reader)
                mask = mask and -5
            }
        }
        reader.endObject()
        // -8 means bits 0 to 2 are all cleared, so every key was read. If only faster is missing,
        // the mask is -6 and the defaults constructor runs.
        if (mask == -8) {
            return TemplatesBadges(regular, faster, unavailable)
        }
        // Missing properties are filled in by the synthetic defaults constructor.
        var constructor = this.constructorRef
        if (constructor == null) {
            constructor = TemplatesBadges::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
        }
        // Bits still set in mask make the constructor use the declared null defaults for those
        // properties.
        return constructor.newInstance(regular, faster, unavailable, mask, null)
    }

    override fun toJson(writer: JsonWriter, templatesBadges: TemplatesBadges?) {
        if (templatesBadges == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("regular")
        this.stringAdapter.toJson(writer, templatesBadges.regular)
        writer.name("faster")
        this.stringAdapter.toJson(writer, templatesBadges.faster)
        writer.name("unavailable")
        this.stringAdapter.toJson(writer, templatesBadges.unavailable)
        writer.endObject()
    }

    override fun toString(): String {
        return StringFormat.build(37, "GeneratedJsonAdapter(TemplatesBadges)")
    }
}
