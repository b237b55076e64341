/*
 * Maps P13NData to and from JSON, passing the two FlagsLabels objects to a shared nested adapter
 * and the quantity and link flag to boxed Double and Boolean adapters. fromJson tracks present
 * keys in mask0. Unless all four keys appeared, it builds the object through a cached
 * default-argument constructor. toJson writes the four keys in a fixed order.
 */
package com.miroro.glass.tempo.shared.model.support.product.p13n

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class P13NDataJsonAdapter(moshi: Moshi) : JsonAdapter<P13NData>() {
    /**
     * Indexes 0 to 3 here must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "flags", "labels", "predictedQuantity", "seeSimilarLinkEnabled")
    private val flagsLabelsAdapter: JsonAdapter<FlagsLabels?> = moshi.adapter(FlagsLabels::class.java, emptySet(), "flags")
    /**
     * Boxed classes are used so that the adapters and the reflective constructor lookup both match
     * the nullable Double? and Boolean? properties.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "predictedQuantity")
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "seeSimilarLinkEnabled")

    // Cached synthetic constructor that fills in the defaults of absent properties
    @Volatile
    private var constructorRef: Constructor<P13NData>? = null

    override fun fromJson(reader: JsonReader): P13NData {
        var flags: FlagsLabels? = null
        var labels: FlagsLabels? = null
        var predictedQuantity: Double? = null
        var seeSimilarLinkEnabled: Boolean? = null
        // Bits 0 to 3 stand for flags, labels, predictedQuantity and seeSimilarLinkEnabled, in
        // that order.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    flags = flagsLabelsAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    labels = flagsLabelsAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    predictedQuantity = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    seeSimilarLinkEnabled = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // Every property was present, so no defaults are needed
        if (mask0 == -16) {
            return P13NData(
                flags = flags, labels = labels,
                predictedQuantity = predictedQuantity, seeSimilarLinkEnabled = seeSimilarLinkEnabled
            )
        }
        // The parameter types listed must match the constructor's declared parameters exactly,
        // including the boxed types, the int mask and the marker, or getDeclaredConstructor throws
        // NoSuchMethodException.
        val localConstructor = constructorRef ?: P13NData::class.java.getDeclaredConstructor(
            FlagsLabels::class.java, FlagsLabels::class.java, Double::class.javaObjectType,
            Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        return localConstructor.newInstance(flags, labels, predictedQuantity, seeSimilarLinkEnabled, mask0, null)
    }

    override fun toJson(writer: JsonWriter, p13NData: P13NData?) {
        // Passing a null P13NData throws instead of writing JSON null; callers that need null
        // output use the nullSafe wrapper named in the message.
        if (p13NData == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("flags")
        flagsLabelsAdapter.toJson(writer, p13NData.flags)
        writer.name("labels")
        flagsLabelsAdapter.toJson(writer, p13NData.labels)
        writer.name("predictedQuantity")
        doubleAdapter.toJson(writer, p13NData.predictedQuantity)
        writer.name("seeSimilarLinkEnabled")
        booleanAdapter.toJson(writer, p13NData.seeSimilarLinkEnabled)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(P13NData)"
}
