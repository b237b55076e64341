/*
 * Reads and writes BaseBadge as a JSON object with eight named keys through Moshi. fromJson keeps
 * each value in a local and clears a bit in mask for every optional key it sees, while id and key
 * must be present and non-null. If all six optional keys appeared, it calls the plain constructor.
 * Otherwise it calls the Kotlin defaults constructor, found once by reflection and kept in
 * constructorCache, so absent keys take BaseBadge's defaults. toJson writes the eight keys in the
 * same order.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BaseBadgeJsonAdapter(moshi: Moshi) : JsonAdapter<BaseBadge>() {

    /**
     * Resolved on the first read that lacks an optional key; volatile so other threads see the
     * stored constructor, and a race only repeats the same lookup.
     */
    @Volatile
    var constructorCache: Constructor<BaseBadge>? = null

    /**
     * Each name's position is the branch number that selectName returns in fromJson, so reordering
     * names means renumbering the when branches.
     */
    val options = JsonReader.Options.of("id", "key", "text", "rank", "type", "query", "styleId", "bundleId")

    val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    val optionalStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "text")

    /**
     * Boxed Integer type so rank can hold null.
     */
    val rankAdapter = moshi.adapter<Int>(Int::class.javaObjectType, emptySet(), "rank")

    override fun fromJson(reader: JsonReader): BaseBadge {
        reader.beginObject()
        // Starts with every bit set; a set bit n tells the defaults constructor that parameter n
        // was absent and should take its default.
        var mask = -1
        var id: String? = null
        var key: String? = null
        var text: String? = null
        var rank: Int? = null
        var type: String? = null
        var query: String? = null
        var styleId: String? = null
        var bundleId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for id or key throws here, while a missing id or key is only caught
                // after the loop.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                2 -> {
                    text = optionalStringAdapter.fromJson(reader)
                    // A key present with a JSON null value still clears its bit, so null replaces
                    // that parameter's default.
                    mask = mask and 4.inv()
                }
                3 -> {
                    rank = rankAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    type = optionalStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    query = optionalStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    styleId = optionalStringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    bundleId = optionalStringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                -1 -> {
                    // selectName returned -1 for an unknown key, so its name and value are both
                    // dropped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -253 is -1 with bits 2 to 7 cleared (4+8+16+32+64+128 = 252), meaning all six optional
        // keys appeared; bits 0 and 1 are never cleared. For {"id":"a","key":"b","rank":3} the
        // mask is -9, so the else branch runs.
        return if (mask == -253) {
            BaseBadge(
                id ?: throw Util.missingProperty("id", "id", reader),
                key ?: throw Util.missingProperty("key", "key", reader),
                text,
                rank,
                type,
                query,
                styleId,
                bundleId
            )
        } else {
            // Looks up the constructor taking the eight values, then the int mask and the marker
            // type, which is the shape Kotlin gives a class with default parameters.
            val localConstructor: Constructor<BaseBadge> = this.constructorCache ?:
            BaseBadge::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                Int::class.javaObjectType, String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).apply {
                this@BaseBadgeJsonAdapter.constructorCache = this
            }
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                key ?: throw Util.missingProperty("key", "key", reader),
                text,
                rank,
                type,
                query,
                styleId,
                bundleId,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BaseBadge?) {
        if (value == null) {
            // Null input is rejected; callers wanting nulls must wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value.id)
        writer.name("key")
        this.stringAdapter.toJson(writer, value.key)
        writer.name("text")
        // Null optional values go to the writer, whose serializeNulls setting decides whether the
        // key appears.
        this.optionalStringAdapter.toJson(writer, value.text)
        writer.name("rank")
        this.rankAdapter.toJson(writer, value.rank)
        writer.name("type")
        this.optionalStringAdapter.toJson(writer, value.type)
        writer.name("query")
        this.optionalStringAdapter.toJson(writer, value.query)
        writer.name("styleId")
        // The styleId key is written from the _styleId property, not from a property named
        // styleId.
        this.optionalStringAdapter.toJson(writer, value._styleId)
        writer.name("bundleId")
        this.optionalStringAdapter.toJson(writer, value.bundleId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BaseBadge)"
    }
}
