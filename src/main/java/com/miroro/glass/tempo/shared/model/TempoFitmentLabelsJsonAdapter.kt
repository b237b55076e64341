/*
 * Converts TempoFitmentLabels to and from a JSON object for Moshi. All four properties share one
 * list adapter, so the branches in fromJson differ only in which local they fill and which mask
 * bit they clear. When every name was seen, fromJson calls the direct constructor; any other mask
 * uses the reflective constructor cached in constructorRef. toJson writes the four lists in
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

class TempoFitmentLabelsJsonAdapter(moshi: Moshi) : JsonAdapter<TempoFitmentLabels>() {
    private val options: JsonReader.Options = JsonReader.Options.of("links", "ctas", "messages", "images")

    /**
     * Built once for List<FitmentLabelEntity> and reused for links, ctas, messages and images.
     */
    private val listAdapter: JsonAdapter<List<FitmentLabelEntity>> = moshi.adapter<List<FitmentLabelEntity>>(Types.newParameterizedType(List::class.java, FitmentLabelEntity::class.java), emptySet(), "links")

    @Volatile
    private var constructorRef: Constructor<TempoFitmentLabels>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TempoFitmentLabels)"

    override fun fromJson(reader: JsonReader): TempoFitmentLabels {
        var links: List<FitmentLabelEntity>? = null
        var ctas: List<FitmentLabelEntity>? = null
        var messages: List<FitmentLabelEntity>? = null
        var images: List<FitmentLabelEntity>? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index in options, or -1 for a name outside it, whose name and
            // value are then both skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    links = listAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    ctas = listAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    messages = listAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    images = listAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with bits 0 to 3 cleared; an object holding only links and images gives -1 &
        // ~1 & ~8 = -10, which falls through to the reflective constructor.
        if (mask == -16) {
            return TempoFitmentLabels(links, ctas, messages, images)
        } else {
            // Some names were absent: the synthetic constructor fills in their defaults from the mask
            val localConstructor: Constructor<TempoFitmentLabels> = this.constructorRef ?: TempoFitmentLabels::class.java.getDeclaredConstructor(*arrayOf<Class<*>?>(List::class.java, List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)).also {
                this.constructorRef = it
            }
            // The bits still set in mask tell the constructor which lists to replace with their
            // null defaults.
            return localConstructor.newInstance(*arrayOf<Any?>(links, ctas, messages, images, mask, null))
        }
    }

    override fun toJson(writer: JsonWriter, value: TempoFitmentLabels?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("links")
            listAdapter.toJson(writer, value.links)
            writer.name("ctas")
            listAdapter.toJson(writer, value.ctas)
            writer.name("messages")
            listAdapter.toJson(writer, value.messages)
            writer.name("images")
            listAdapter.toJson(writer, value.images)
            writer.endObject()
        }
    }
}
