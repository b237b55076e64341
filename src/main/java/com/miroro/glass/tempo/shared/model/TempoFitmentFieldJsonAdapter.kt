/*
 * Converts TempoFitmentField to and from a JSON object for Moshi. fromJson reads names in any
 * order and sends each of the eight known names to the adapter for its type. It records which
 * names appeared by clearing one bit per name in mask, and skips unknown names along with their
 * values. When all eight appeared it calls the public constructor; otherwise the cached reflective
 * constructor applies defaults for the bits still set. toJson writes all eight names in
 * declaration order.
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TempoFitmentFieldJsonAdapter(moshi: Moshi) : JsonAdapter<TempoFitmentField>() {
    /**
     * Positions 0 to 7 here are the selectName results handled below, and also the bits 0x1 to
     * 0x80 in mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "value", "displayName", "data", "extended", "dependsOn", "isRequired", "errorMessage")

    /**
     * One String adapter serves id, value, displayName and errorMessage; the last argument only
     * names the lookup in Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")

    private val dataAdapter: JsonAdapter<List<FitmentFieldValue>> = moshi.adapter<List<FitmentFieldValue>>(Types.newParameterizedType(List::class.java, FitmentFieldValue::class.java), emptySet(), "data")

    /**
     * Uses the boxed Boolean type so the nullable extended and isRequired properties can hold
     * null; both share this adapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(), "extended")

    private val dependsOnAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "dependsOn")

    @Volatile
    private var constructorRef: Constructor<TempoFitmentField>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TempoFitmentField)"

    override fun fromJson(reader: JsonReader): TempoFitmentField {
        var id: String? = null
        var value: String? = null
        var displayName: String? = null
        var data: List<FitmentFieldValue>? = null
        var extended: Boolean? = null
        var dependsOn: List<String>? = null
        var isRequired: Boolean? = null
        var errorMessage: String? = null
        // All bits start set. A name that appears clears its bit even when its value is a JSON
        // null, and a repeated name keeps the later value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    value = stringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    displayName = stringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    data = dataAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    extended = booleanAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    dependsOn = dependsOnAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    isRequired = booleanAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    errorMessage = stringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // -256 is ~0xFF, with bits 0 to 7 all cleared; if only id and value arrive, mask is -1 &
        // ~0x1 & ~0x2 = -4, so the reflective path runs.
        if (mask == -256) {
            return TempoFitmentField(id, value, displayName, data, extended, dependsOn, isRequired, errorMessage)
        } else {
            // Some names were absent: the synthetic constructor fills in their defaults from the mask
            val localConstructor: Constructor<TempoFitmentField> = this.constructorRef ?: TempoFitmentField::class.java.getDeclaredConstructor(*arrayOf<Class<*>?>(String::class.java, String::class.java, String::class.java, List::class.java, Boolean::class.javaObjectType, List::class.java, Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)).also {
                // Stores the constructor found so later partial objects skip the reflective
                // search.
                this.constructorRef = it
            }
            // The arguments follow property order, then the mask telling which defaults to apply,
            // then null for the trailing marker parameter.
            return localConstructor.newInstance(*arrayOf<Any?>(id, value, displayName, data, extended, dependsOn, isRequired, errorMessage, mask, null))
        }
    }

    override fun toJson(writer: JsonWriter, value: TempoFitmentField?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Every name is written even when its value is null; whether the nulls reach the
            // output depends on the writer's serializeNulls setting.
            writer.beginObject()
            writer.name("id")
            stringAdapter.toJson(writer, value.id)
            writer.name("value")
            stringAdapter.toJson(writer, value.value)
            writer.name("displayName")
            stringAdapter.toJson(writer, value.displayName)
            writer.name("data")
            dataAdapter.toJson(writer, value.data)
            writer.name("extended")
            booleanAdapter.toJson(writer, value.extended)
            writer.name("dependsOn")
            dependsOnAdapter.toJson(writer, value.dependsOn)
            writer.name("isRequired")
            booleanAdapter.toJson(writer, value.isRequired)
            writer.name("errorMessage")
            stringAdapter.toJson(writer, value.errorMessage)
            writer.endObject()
        }
    }
}
