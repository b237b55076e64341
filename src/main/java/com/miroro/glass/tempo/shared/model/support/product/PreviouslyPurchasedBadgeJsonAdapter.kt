/*
 * Converts PreviouslyPurchasedBadge objects to and from JSON with Moshi. It reads eight known
 * property names and skips any others. fromJson collects values into locals while a bit mask
 * tracks which optional properties appeared. It then calls either the plain constructor or a
 * reflectively found constructor that takes the mask, so parameters whose bit is still set get
 * their Kotlin default values. The id and key properties must be present and non-null, and the
 * other six accept JSON null. toJson writes all eight properties in a fixed order through the same
 * delegate adapters.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import text.StringFormat
import java.lang.reflect.Constructor

class PreviouslyPurchasedBadgeJsonAdapter(moshi: Moshi) : JsonAdapter<PreviouslyPurchasedBadge>() {
    /**
     * The position of each name is the index selectName returns and the when branch in fromJson
     * matches, so id is 0 and criteria is 7. Reordering or inserting a name shifts every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "key", "text", "rank", "type", "lastBoughtOn", "numBought", "criteria")
    /**
     * Shared by id and key. Its result is checked for null after each read, because these two
     * properties have no null or default fallback.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Shared by text, type and lastBoughtOn, which all accept JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")
    /**
     * Looked up with the boxed Integer class so rank and numBought can be read and written as
     * null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "rank")
    /**
     * Looked up by the full List<Criterion> type, so each element goes through whatever adapter
     * Moshi resolves for Criterion.
     */
    private val criteriaAdapter: JsonAdapter<List<Criterion>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Criterion::class.java), emptySet(), "criteria")

    @Volatile
    private var cachedConstructor: Constructor<PreviouslyPurchasedBadge>? = null

    /**
     * Reads one JSON object. A repeated name overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): PreviouslyPurchasedBadge {
        var maskValue: Int
        reader.beginObject()
        // Starts with every bit set. Each optional property read clears the bit at its constructor
        // parameter position; text is parameter 2, so its bit value is 4.
        var mask = -1
        var id: String? = null
        var key: String? = null
        var text: String? = null
        var rank: Int? = null
        var type: String? = null
        var lastBoughtOn: String? = null
        var numBought: Int? = null
        var criteria: List<Criterion>? = null
        while (reader.hasNext()) {
            // selectName consumes the name only on a match and returns -1 otherwise, so the -1
            // branch must skip both the name and its value to keep the reader aligned.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.stringAdapter.fromJson(reader)
                    // An explicit JSON null for id fails here. A missing id is only detected after
                    // the loop.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    key = this.stringAdapter.fromJson(reader)
                    if (key == null) {
                        throw Util.unexpectedNull("key", "key", reader)
                    }
                }
                2 -> {
                    text = this.nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null is
                    // kept as null instead of being replaced by the default.
                    mask = mask and 4.inv()
                }
                3 -> {
                    rank = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    type = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    lastBoughtOn = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    numBought = this.nullableIntAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    criteria = this.criteriaAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
            }
        }
        reader.endObject()
        // -253 is -1 with bit values 4 through 128 cleared (-1 minus 252), meaning all six
        // optional properties appeared, so no reflection is needed. Bit values 1 and 2 for id and
        // key are never cleared.
        if (mask == -253) {
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            } else if (key != null) {
                return PreviouslyPurchasedBadge(id, key, text, rank, type, lastBoughtOn, numBought, criteria)
            } else {
                throw Util.missingProperty("key", "key", reader)
            }
        } else {
            // Reached when at least one optional property was absent. Example: a body with only
            // id, key, text and rank leaves mask at -1 & ~4 & ~8 = -13. Bit values 16, 32, 64 and
            // 128 stay set, so type, lastBoughtOn, numBought and criteria take their defaults.
            var constructor = this.cachedConstructor
            if (constructor == null) {
                // Lists the eight property types in constructor order, then the primitive int mask
                // and the marker class. Any mismatch makes getDeclaredConstructor throw
                // NoSuchMethodException.
                val parameterTypes = arrayOf(String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                val declaredConstructor = PreviouslyPurchasedBadge::class.java.getDeclaredConstructor(*parameterTypes)
                this.cachedConstructor = declaredConstructor
                constructor = declaredConstructor
                maskValue = mask
            } else {
                maskValue = mask
            }
            // The id and key checks repeat here because this branch is also reached when either
            // one was missing.
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            } else if (key != null) {
                // The boxed mask selects the defaults, and the trailing null fills the marker
                // parameter.
                return constructor.newInstance(id, key, text, rank, type, lastBoughtOn, numBought, criteria, Integer.valueOf(maskValue), null)
            } else {
                throw Util.missingProperty("key", "key", reader)
            }
        }
    }

    /**
     * Writes all eight names in options order, null values included. Whether a null pair reaches
     * the output depends on the writer's null-serialization setting.
     */
    override fun toJson(writer: JsonWriter, previouslyPurchasedBadge: PreviouslyPurchasedBadge?) {
        if (previouslyPurchasedBadge != null) {
            writer.beginObject()
            writer.name("id")
            this.stringAdapter.toJson(writer, previouslyPurchasedBadge.id)
            writer.name("key")
            this.stringAdapter.toJson(writer, previouslyPurchasedBadge.key)
            writer.name("text")
            this.nullableStringAdapter.toJson(writer, previouslyPurchasedBadge.text)
            writer.name("rank")
            this.nullableIntAdapter.toJson(writer, previouslyPurchasedBadge.rank)
            writer.name("type")
            this.nullableStringAdapter.toJson(writer, previouslyPurchasedBadge.type)
            writer.name("lastBoughtOn")
            this.nullableStringAdapter.toJson(writer, previouslyPurchasedBadge.lastBoughtOn)
            writer.name("numBought")
            this.nullableIntAdapter.toJson(writer, previouslyPurchasedBadge.numBought)
            writer.name("criteria")
            this.criteriaAdapter.toJson(writer, previouslyPurchasedBadge.criteria)
            writer.endObject()
            return
        }
        // A null badge is rejected here instead of being written as JSON null.
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String {
        return StringFormat.build(46, "GeneratedJsonAdapter(PreviouslyPurchasedBadge)")
    }
}
