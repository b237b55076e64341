/*
 * Reads and writes FitmentForm as a JSON object keyed id, fields, title and labels, with each
 * value handled by an adapter taken from Moshi at construction. fromJson tracks which keys
 * appeared in a bitmask and uses the plain constructor only when all four did. Otherwise a cached,
 * reflectively found constructor that fills in defaults builds the object.
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class FitmentFormJsonAdapter(moshi: Moshi) : JsonAdapter<FitmentForm>() {
    /**
     * selectName returns each name's position here, so this order must match the when branches in
     * fromJson and the mask bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "fields", "title", "labels")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableListOfTempoFitmentFieldAdapter: JsonAdapter<List<TempoFitmentField>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TempoFitmentField::class.java), emptySet(), "fields")

    private val nullableTempoFitmentLabelsAdapter: JsonAdapter<TempoFitmentLabels?> =
        moshi.adapter(TempoFitmentLabels::class.java, emptySet(), "labels")

    @Volatile
    private var constructorRef: Constructor<FitmentForm>? = null

    override fun toString(): String = "GeneratedJsonAdapter(FitmentForm)"

    override fun fromJson(reader: JsonReader): FitmentForm {
        var id: String? = null
        var fields: List<TempoFitmentField>? = null
        var title: String? = null
        var labels: TempoFitmentLabels? = null
        // Starts with every bit set, and reading key n clears bit n. A set bit among the low four
        // therefore marks a property the JSON never supplied, while a key present with a null
        // value still clears its bit.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed name and value, so extra fields never stop
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    fields = nullableListOfTempoFitmentFieldAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    title = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    labels = nullableTempoFitmentLabelsAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
            }
        }
        reader.endObject()

        // Equal only when bits 0–3 are all cleared. For {"id":"a","title":"t"} the mask is
        // 0xFFFFFFFA, so bits 1 and 3 stay set and fields and labels take their defaults through
        // the other branch.
        return if (mask == 0xFFFFFFF0.toInt()) {
            FitmentForm(id, fields, title, labels)
        } else {
            // The parameter types must follow FitmentForm's constructor order, then the int mask
            // and the marker. Two threads may both look it up before caching, which only repeats
            // the lookup.
            val localConstructor = constructorRef ?: FitmentForm::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                String::class.java,
                TempoFitmentLabels::class.java,
                Integer.TYPE,
                DefaultConstructorMarker::class.java
            ).also {
                constructorRef = it
            }
            localConstructor.newInstance(id, fields, title, labels, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: FitmentForm?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("fields")
        nullableListOfTempoFitmentFieldAdapter.toJson(writer, value.fields)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("labels")
        nullableTempoFitmentLabelsAdapter.toJson(writer, value.labels)
        writer.endObject()
    }
}
