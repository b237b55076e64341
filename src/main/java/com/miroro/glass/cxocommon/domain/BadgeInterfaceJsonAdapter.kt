/*
 * Converts BadgeInterface to and from JSON objects. styleId is the only constructor parameter with
 * a default, so fromJson tracks only whether that key appeared. If it did, the primary constructor
 * runs; if not, Kotlin's default-argument constructor, looked up once and cached, fills in the
 * default. id and key are required on both paths, text stays null when absent, and toJson writes
 * all four keys.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class BadgeInterfaceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BadgeInterface>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "key",
        "text",
        "styleId",
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Kept separate so that JSON null is accepted for text while the other three keys reject it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "text",
    )

    @Volatile
    private var constructorRef: Constructor<BadgeInterface>? = null

    override fun fromJson(reader: JsonReader): BadgeInterface {
        var id_: String? = null
        var key: String? = null
        var text: String? = null
        var styleId: String? = null
        // Only bit 3, the position of styleId, is ever cleared. The other bits stay set, but they
        // belong to parameters without defaults, so the constructor does not act on them.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "id", "id",
                        reader,
                    )
                }
                1 -> {
                    key = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "key", "key",
                        reader,
                    )
                }
                2 -> {
                    text = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    styleId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "styleId", "styleId",
                        reader,
                    )
                    // -9 is every bit set except bit 3 (value 8).
                    mask0 = mask0 and -9
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with styleId present, mask0 is -9 and the primary constructor receives styleId
        // directly. Without it, mask0 stays -1, bit 3 is still set, and the else branch lets the
        // declared default "" apply.
        if (mask0 == -9) {
            return BadgeInterface(
                id = id_ ?: throw missingProperty("id", "id", reader),
                key = key ?: throw missingProperty("key", "key", reader),
                text = text,
                styleId = styleId!!,
            )
        } else {
            // Four String parameters in declaration order, then the int mask and Moshi's marker;
            // any change to BadgeInterface's parameters must be mirrored here.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: BadgeInterface::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            return localConstructor.newInstance(
                id_ ?: throw missingProperty("id", "id", reader),
                key ?: throw missingProperty("key", "key", reader),
                text,
                styleId,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BadgeInterface?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.name("styleId")
        stringAdapter.toJson(writer, value.styleId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BadgeInterface)"
}
