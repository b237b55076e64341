/*
 * Parses and writes BadgeContent as a JSON object with two required keys, type and value, and
 * three optional ones. During reading, optional keys clear mask bits, while required keys are only
 * null-checked. After the object closes, both required values must be present in either
 * constructor branch, or a missing-property error is thrown. The mask then decides between the
 * direct constructor and the cached reflective defaults constructor. Writing emits all five names
 * in a fixed order, with type and usecase taken from their raw underscore properties.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import text.StringFormat
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BadgeContentJsonAdapter(moshi: Moshi) : JsonAdapter<BadgeContent>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "type",
            "value",
            "usecase",
            "canonicalUrl"
        )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * This adapter serves the required keys type and value. Rejecting null for them is done by the
     * branches in fromJson, not by the adapter.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "_type")

    @Volatile
    private var constructorRef: Constructor<BadgeContent>? = null

    override fun fromJson(jsonReader: JsonReader): BadgeContent? {
        var id: String? = null
        var type: String? = null
        var value: String? = null
        var usecase: String? = null
        var canonicalUrl: String? = null

        jsonReader.beginObject()
        // Only optional keys clear bits: id clears 0x1, usecase 0x8 and canonicalUrl 0x10. Indices
        // 1 and 2 leave 0x2 and 0x4 set because those properties have no default. Reading every
        // optional key gives 0xffffffe6.
        var mask0 = -1
        while (jsonReader.hasNext()) {
            when (jsonReader.selectName(options)) {
                -1 -> {
                    jsonReader.skipName()
                    jsonReader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(jsonReader)
                    mask0 = mask0 and (0x1.inv())
                }
                1 -> {
                    type = stringAdapter.fromJson(jsonReader)
                    // An explicit JSON null for type or value fails here, while the reader still
                    // points at it. A key that is missing entirely is reported later as a missing
                    // property.
                    if (type == null) {
                        throw Util.unexpectedNull("_type", "type", jsonReader)
                    }
                }
                2 -> {
                    value = stringAdapter.fromJson(jsonReader)
                    if (value == null) {
                        throw Util.unexpectedNull("value__", "value", jsonReader)
                    }
                }
                3 -> {
                    usecase = nullableStringAdapter.fromJson(jsonReader)
                    mask0 = mask0 and (0x8.inv())
                }
                4 -> {
                    canonicalUrl = nullableStringAdapter.fromJson(jsonReader)
                    mask0 = mask0 and (0x10.inv())
                }
            }
        }
        jsonReader.endObject()
        // Every defaulted property was read, so the primary constructor applies
        return if (mask0 == 0xffffffe6.toInt()) {
            // Type and value are checked in both branches, since no default can stand in for them.
            val localType = type
            if (localType == null) {
                throw Util.missingProperty("_type", "type", jsonReader)
            }
            val localValue = value
            if (localValue == null) {
                throw Util.missingProperty("value__", "value", jsonReader)
            } else {
                BadgeContent(id, localType, localValue, usecase, canonicalUrl)
            }
        } else {
            // For example, {"type": "A", "value": "B"} keeps the mask at 0xffffffff, so id,
            // usecase and canonicalUrl take their null defaults. The constructor lookup here runs
            // before the required checks, so an object lacking type can still trigger it.
            val localConstructorRef = constructorRef
                ?: BadgeContent::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            val localType = type
            if (localType == null) {
                throw Util.missingProperty("_type", "type", jsonReader)
            }
            val localValue = value
            if (localValue == null) {
                throw Util.missingProperty("value__", "value", jsonReader)
            }
            localConstructorRef.newInstance(id, localType, localValue, usecase, canonicalUrl, mask0, null)
        }
    }

    /**
     * A null badge throws instead of writing JSON null, and type and value are written from the
     * raw strings, not from the parsed enums.
     */
    override fun toJson(jsonWriter: JsonWriter, badgeContent: BadgeContent?) {
        val nonNullBadgeContent = badgeContent ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        jsonWriter.beginObject()
        jsonWriter.name("id")
        nullableStringAdapter.toJson(jsonWriter, nonNullBadgeContent.id)

        jsonWriter.name("type")
        stringAdapter.toJson(jsonWriter, nonNullBadgeContent._type)

        jsonWriter.name("value")
        stringAdapter.toJson(jsonWriter, nonNullBadgeContent.value)

        jsonWriter.name("usecase")
        nullableStringAdapter.toJson(jsonWriter, nonNullBadgeContent._usecase)

        jsonWriter.name("canonicalUrl")
        nullableStringAdapter.toJson(jsonWriter, nonNullBadgeContent.canonicalUrl)

        jsonWriter.endObject()
    }

    override fun toString(): String {
        return StringFormat.build(34, "GeneratedJsonAdapter(BadgeContent)")
    }
}
