/*
 * Converts VariantList to and from a JSON object with the keys id, name and selected. fromJson
 * reads the keys in any order, skips unknown ones, and requires id and name to be present and
 * non-null. A bit mask records whether selected was read: if it was, the primary constructor is
 * called; otherwise a cached defaults constructor fills in selected. toJson always writes all
 * three keys.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for adapting [VariantList].
 */
class VariantListJsonAdapter (
    moshi: Moshi
) : JsonAdapter<VariantList>() {
    /**
     * The key order here fixes the indices that selectName returns: 0 for id, 1 for name, 2 for
     * selected.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("id", "name", "selected")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "id"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(), "selected"
    )

    /**
     * The defaults constructor is looked up the first time it is needed and then reused.
     * Concurrent first calls may each look it up, and one write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<VariantList>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("VariantList").append(')')
    }

    override fun fromJson(reader: JsonReader): VariantList? {
        var id: String? = null
        var name: String? = null
        var selected = false
        // With every bit set, each defaulted parameter still counts as missing. Bit 2 stands for
        // selected.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(
                    reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(
                    reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> {
                    selected = booleanAdapter.fromJson(
                        reader) ?: throw Util.unexpectedNull("selected", "selected", reader)
                    // Clearing bit 2 marks selected as read. A JSON null never reaches this line
                    // because it throws first.
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
            }
        }
        reader.endObject()

        // Example: {"id":"a","name":"b","selected":true} leaves mask0 at 0xFFFFFFFB, so the direct
        // path runs. If selected is absent, mask0 stays -1 and the else branch runs.
        return if (mask0 == 0xFFFFFFFB.toInt()) {
            VariantList(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                selected = selected
            )

        } else {
            val localConstructor = constructorRef ?:
            VariantList::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Boolean::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            // The set bit 2 in mask0 tells the defaults constructor to use its own value for
            // selected. The trailing null fills the marker parameter.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                selected,
                mask0,
                null
            )
        }
    }

    /**
     * Serializes this [VariantList] instance to a [writer].
     *
     * @see fromJson
     */
    override fun toJson(writer: JsonWriter, value: VariantList?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("selected")
        booleanAdapter.toJson(writer, value.selected)
        writer.endObject()
    }
}
