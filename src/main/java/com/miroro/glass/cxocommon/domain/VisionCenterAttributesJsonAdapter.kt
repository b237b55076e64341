/*
 * Reads and writes VisionCenterAttributes as a JSON object with optional visionCenterApproved and
 * ageGroup keys, either of which may hold JSON null. fromJson clears one mask bit for each key it
 * sees, so a key given explicitly as null still counts as present. When both keys were seen, the
 * primary constructor runs. Otherwise a cached defaults constructor supplies the class defaults
 * for the absent ones.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VisionCenterAttributesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VisionCenterAttributes>() {
    private val options: JsonReader.Options = JsonReader.Options
        .of("visionCenterApproved", "ageGroup")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "visionCenterApproved"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "ageGroup"
    )

    @Volatile
    private var constructorRef: Constructor<VisionCenterAttributes>? =
        null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("VisionCenterAttributes").append(')')
    }

    override fun fromJson(reader: JsonReader): VisionCenterAttributes? {
        var visionCenterApproved: Boolean? = null
        var ageGroup: String? = null
        // Bit 0 tracks visionCenterApproved and bit 1 tracks ageGroup. A bit that is still set
        // means that key was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    visionCenterApproved = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    ageGroup = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC is -1 with bits 0 and 1 cleared. Example: if only ageGroup is present, mask0
        // is 0xFFFFFFFD, so the reflective path runs and bit 0 asks for the default
        // visionCenterApproved.
        return if (mask0 == 0xFFFFFFFC.toInt()) {
            VisionCenterAttributes(
                visionCenterApproved = visionCenterApproved,
                ageGroup = ageGroup
            )
        } else {
            // Cached after the first lookup. The parameter list must match the class's two
            // properties, followed by the mask and the marker.
            val localConstructor: Constructor<VisionCenterAttributes> =
                this.constructorRef ?: VisionCenterAttributes::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                visionCenterApproved,
                ageGroup,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: VisionCenterAttributes?) {
        // Only a null root value is rejected here. Nullable property values are still handed to
        // their adapters.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("visionCenterApproved")
        nullableBooleanAdapter.toJson(writer, value.visionCenterApproved)
        writer.name("ageGroup")
        nullableStringAdapter.toJson(writer, value.ageGroup)
        writer.endObject()
    }
}
