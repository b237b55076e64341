/*
 * Converts Aspect to and from JSON with Moshi. fromJson reads the object field by field and
 * records in a bit mask which properties appeared. If all five appeared, it calls the primary
 * constructor directly. Otherwise it uses Kotlin's synthetic default-argument constructor, looked
 * up once by reflection and cached, so that missing properties get their declared defaults. toJson
 * always writes all five properties in a fixed order.
 */
package com.miroro.glass.ugc.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.util.parcel.JsonUtil
import java.lang.reflect.Constructor

class AspectJsonAdapter(moshi: Moshi) : JsonAdapter<Aspect>() {
    /**
     * The index of each name here (0 to 4) is the branch number that selectName returns in
     * fromJson, so the two lists must stay in step.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("aspectId", "name", "score", "snippetCount", "isSelected")
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, kotlin.collections.emptySet(), "score")
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, kotlin.collections.emptySet(), "isSelected")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "aspectId")
    @Volatile
    var constructorRef: Constructor<Aspect>? = null

    override fun fromJson(reader: JsonReader): Aspect? {
        var aspectId: String? = null
        var name: String? = null
        var score = 0
        var snippetCount = 0
        var isSelected = false
        // All bits start set, and each property found clears its bit: 1 aspectId, 2 name, 4 score,
        // 8 snippetCount, 16 isSelected.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not in the options list are skipped along with their whole value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for this non-null property throws instead of falling
                    // back to the default.
                    aspectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aspectId", "aspectId", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    score = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "score", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    snippetCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("snippetCount", "snippetCount", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected", "isSelected", reader)
                    mask = mask and 16.inv()
                }
            }
        }
        reader.endObject()

        // Clearing all five bits gives -1 and ~31 = -32, so every local holds a parsed value and
        // the !! cannot fail. A repeated key just overwrites the earlier value.
        return if (mask == -32) {
            Aspect(aspectId!!, name!!, score, snippetCount, isSelected)
        } else {
            var ctor = constructorRef
            if (ctor == null) {
                // This signature is the five properties, an int mask and the marker. A set bit in
                // the mask makes the constructor use that parameter's default. For example, JSON
                // with only "name" gives mask -3, so aspectId becomes "-1" and score, snippetCount
                // and isSelected become 0, 0 and false.
                ctor = Aspect::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                // The field is volatile, so threads that race here look up the same constructor
                // and the last write is harmless.
                constructorRef = ctor
            }
            // Locals never filled still hold null, 0 or false. The constructor ignores those
            // values because their mask bits are set.
            ctor.newInstance(aspectId, name, score, snippetCount, isSelected, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Aspect?) {
        if (value == null) {
            // Null values are rejected here; callers must wrap the adapter with nullSafe() to
            // write them.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("aspectId")
        stringAdapter.toJson(writer, value.aspectId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("score")
        intAdapter.toJson(writer, value.score)
        writer.name("snippetCount")
        // writes the snippet count and then the name of the next property
        JsonUtil.writeJsonValue(value.snippetCount, intAdapter, writer, "isSelected")
        booleanAdapter.toJson(writer, value.isSelected)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Aspect)"
}
