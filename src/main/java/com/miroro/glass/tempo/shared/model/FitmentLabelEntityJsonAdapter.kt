/*
 * Converts FitmentLabelEntity to and from a JSON object with keys id and label, both read and
 * written through one nullable String adapter. Unknown keys are skipped. A missing key makes
 * fromJson fall back to a cached reflective constructor that applies the default.
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class FitmentLabelEntityJsonAdapter(moshi: Moshi) : JsonAdapter<FitmentLabelEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "label")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<FitmentLabelEntity>? = null

    override fun toString(): String = "GeneratedJsonAdapter(FitmentLabelEntity)"

    override fun fromJson(reader: JsonReader): FitmentLabelEntity {
        var id: String? = null
        var label: String? = null
        // Bit 0 tracks id and bit 1 tracks label; each bit is cleared when its key is read, even
        // if the value is null.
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
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    label = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFFC means both keys were present. Given only {"label":"x"}, the mask is
        // 0xFFFFFFFE, so bit 0 stays set and id takes its default.
        return if (mask == 0xFFFFFFFC.toInt()) {
            FitmentLabelEntity(id, label)
        } else {
            val localConstructor = constructorRef ?: FitmentLabelEntity::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Integer.TYPE,
                DefaultConstructorMarker::class.java
            ).also {
                constructorRef = it
            }
            localConstructor.newInstance(id, label, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: FitmentLabelEntity?) {
        if (value == null) {
            // Writing a null entity needs this adapter wrapped with nullSafe(); otherwise this
            // exception is thrown.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Null properties are emitted as JSON null only if the writer serializes nulls.
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.endObject()
    }
}
