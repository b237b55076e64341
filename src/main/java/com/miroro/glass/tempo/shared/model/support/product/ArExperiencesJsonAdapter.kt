/*
 * Reads and writes ArExperiences as a JSON object of four optional Boolean keys. Parsing keeps
 * each value in a local and clears the mask bit matching the key's index in the options list.
 * Names outside that list are skipped with their values. When all four keys were read, the primary
 * constructor is called directly; otherwise the cached defaults constructor receives the mask.
 * Writing always emits the four names in a fixed order.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import text.StringFormat
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArExperiencesJsonAdapter(moshi: Moshi) : JsonAdapter<ArExperiences>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "isARHome",
            "isZeekit",
            "isAROptical",
            "isARBeauty"
        )

    /**
     * One boxed Boolean adapter is shared by all four keys, so each key accepts true, false or
     * null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isARHome")

    @Volatile
    private var constructorRef: Constructor<ArExperiences>? = null

    override fun fromJson(jsonReader: JsonReader): ArExperiences? {
        var isARHome: Boolean? = null
        var isZeekit: Boolean? = null
        var isAROptical: Boolean? = null
        var isARBeauty: Boolean? = null

        jsonReader.beginObject()
        // Key indices 0 to 3 clear bits 0x1, 0x2, 0x4 and 0x8. For example, {"isZeekit": true,
        // "isARBeauty": false} ends at 0xfffffff5, which leaves isARHome and isAROptical to their
        // defaults. Sending a key with null still counts as present.
        var mask0 = -1
        while (jsonReader.hasNext()) {
            when (jsonReader.selectName(options)) {
                -1 -> {
                    jsonReader.skipName()
                    jsonReader.skipValue()
                }
                0 -> {
                    isARHome = nullableBooleanAdapter.fromJson(jsonReader)
                    mask0 = mask0 and (0x1.inv())
                }
                1 -> {
                    isZeekit = nullableBooleanAdapter.fromJson(jsonReader)
                    mask0 = mask0 and (0x2.inv())
                }
                2 -> {
                    isAROptical = nullableBooleanAdapter.fromJson(jsonReader)
                    mask0 = mask0 and (0x4.inv())
                }
                3 -> {
                    isARBeauty = nullableBooleanAdapter.fromJson(jsonReader)
                    mask0 = mask0 and (0x8.inv())
                }
            }
        }
        jsonReader.endObject()
        // Every defaulted property was read, so the primary constructor applies
        return if (mask0 == 0xfffffff0.toInt()) {
            ArExperiences(isARHome, isZeekit, isAROptical, isARBeauty)
        } else {
            // The reflected signature is the four boxed Boolean parameters, then the int mask,
            // then the marker type; newInstance passes null for that marker. It is looked up only
            // when at least one key was absent.
            val localConstructorRef = constructorRef
                ?: ArExperiences::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            localConstructorRef.newInstance(isARHome, isZeekit, isAROptical, isARBeauty, mask0, null)
        }
    }

    /**
     * A null value throws with a hint to wrap the adapter in nullSafe, rather than writing JSON
     * null.
     */
    override fun toJson(jsonWriter: JsonWriter, arExperiences: ArExperiences?) {
        val nonNullArExperiences = arExperiences ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        jsonWriter.beginObject()
        jsonWriter.name("isARHome")
        nullableBooleanAdapter.toJson(jsonWriter, nonNullArExperiences.isARHome)

        jsonWriter.name("isZeekit")
        nullableBooleanAdapter.toJson(jsonWriter, nonNullArExperiences.isZeekit)

        jsonWriter.name("isAROptical")
        nullableBooleanAdapter.toJson(jsonWriter, nonNullArExperiences.isAROptical)

        jsonWriter.name("isARBeauty")
        nullableBooleanAdapter.toJson(jsonWriter, nonNullArExperiences.isARBeauty)

        jsonWriter.endObject()
    }

    override fun toString(): String {
        return StringFormat.build(35, "GeneratedJsonAdapter(ArExperiences)")
    }
}
