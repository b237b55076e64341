/*
 * Reads and writes FitmentResult as a JSON object with ten keys, where the status key maps to the
 * _status property. Six string properties share one nullable String adapter, and the labels, list
 * and scheduling values each use an adapter from Moshi built once per adapter instance. fromJson
 * records which keys arrived in a bitmask. With all ten present it calls the primary constructor;
 * otherwise it uses a reflectively found constructor that takes the mask and fills defaults,
 * cached in a volatile field.
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class FitmentResultJsonAdapter(moshi: Moshi) : JsonAdapter<FitmentResult>() {
    /**
     * selectName returns the position of each name, so this order must match both the when
     * branches and the mask bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "status",
        "notes",
        "formId",
        "position",
        "quantityTitle",
        "resultSubTitle",
        "labels",
        "extendedAttributes",
        "oilChangeSchedulingInfo",
        "spec"
    )

    /**
     * The last argument names the property for Moshi's error messages. This same adapter also
     * serves notes, formId, position, quantityTitle and resultSubTitle.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "_status")

    private val nullableTempoFitmentLabelsAdapter: JsonAdapter<TempoFitmentLabels?> =
        moshi.adapter(TempoFitmentLabels::class.java, emptySet(), "labels")

    private val nullableListOfTempoFitmentFieldAdapter: JsonAdapter<List<TempoFitmentField>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TempoFitmentField::class.java), emptySet(), "extendedAttributes")

    private val nullableTempoOilChangeSchedulingInfoAdapter: JsonAdapter<TempoOilChangeSchedulingInfo?> =
        moshi.adapter(TempoOilChangeSchedulingInfo::class.java, emptySet(), "oilChangeSchedulingInfo")

    private val nullableListOfFitmentSpecAdapter: JsonAdapter<List<FitmentSpec>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FitmentSpec::class.java), emptySet(), "spec")

    /**
     * Volatile, so a constructor cached by one thread is seen by others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<FitmentResult>? = null

    override fun toString(): String = "GeneratedJsonAdapter(FitmentResult)"

    override fun fromJson(reader: JsonReader): FitmentResult {
        var status: String? = null
        var notes: String? = null
        var formId: String? = null
        var position: String? = null
        var quantityTitle: String? = null
        var resultSubTitle: String? = null
        var labels: TempoFitmentLabels? = null
        var extendedAttributes: List<TempoFitmentField>? = null
        var oilChangeSchedulingInfo: TempoOilChangeSchedulingInfo? = null
        var spec: List<FitmentSpec>? = null
        // All 32 bits start set, and key n clears bit n, so bits 0–9 each mark one property. A
        // repeated key clears the same bit again, and its later value wins.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys are consumed whole so parsing carries on.
                    reader.skipValue()
                }
                0 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    notes = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    formId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    position = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    quantityTitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    resultSubTitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    labels = nullableTempoFitmentLabelsAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    extendedAttributes = nullableListOfTempoFitmentFieldAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    oilChangeSchedulingInfo = nullableTempoOilChangeSchedulingInfoAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    spec = nullableListOfFitmentSpecAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFDFF.toInt()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFC00 has exactly the low ten bits clear, which happens only when every key was
        // read. If the JSON holds only status and spec, clearing bits 0 and 9 leaves 0xFFFFFDFE.
        // The reflective branch then runs, and bits 1–8 select defaults for the other eight
        // properties.
        return if (mask == 0xFFFFFC00.toInt()) {
            FitmentResult(
                _status = status,
                notes = notes,
                formId = formId,
                position = position,
                quantityTitle = quantityTitle,
                resultSubTitle = resultSubTitle,
                labels = labels,
                extendedAttributes = extendedAttributes,
                oilChangeSchedulingInfo = oilChangeSchedulingInfo,
                spec = spec
            )
        } else {
            // The parameter list follows FitmentResult's constructor order, then the int mask and
            // DefaultConstructorMarker. Reordering or adding properties in the data class means
            // changing this list, the options and the bit constants together.
            val localConstructor = constructorRef ?: FitmentResult::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                TempoFitmentLabels::class.java,
                List::class.java,
                TempoOilChangeSchedulingInfo::class.java,
                List::class.java,
                Integer.TYPE,
                DefaultConstructorMarker::class.java
            ).also {
                constructorRef = it
            }
            // The trailing null fills the marker parameter, which only sets this constructor apart
            // from the primary one.
            localConstructor.newInstance(
                status,
                notes,
                formId,
                position,
                quantityTitle,
                resultSubTitle,
                labels,
                extendedAttributes,
                oilChangeSchedulingInfo,
                spec,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: FitmentResult?) {
        if (value == null) {
            // A null FitmentResult can be written only through nullSafe(), which handles the null
            // before this adapter is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All ten names are written in options order; with serializeNulls off, Moshi omits any
        // name whose value is null.
        writer.beginObject()
        writer.name("status")
        nullableStringAdapter.toJson(writer, value._status)
        writer.name("notes")
        nullableStringAdapter.toJson(writer, value.notes)
        writer.name("formId")
        nullableStringAdapter.toJson(writer, value.formId)
        writer.name("position")
        nullableStringAdapter.toJson(writer, value.position)
        writer.name("quantityTitle")
        nullableStringAdapter.toJson(writer, value.quantityTitle)
        writer.name("resultSubTitle")
        nullableStringAdapter.toJson(writer, value.resultSubTitle)
        writer.name("labels")
        nullableTempoFitmentLabelsAdapter.toJson(writer, value.labels)
        writer.name("extendedAttributes")
        nullableListOfTempoFitmentFieldAdapter.toJson(writer, value.extendedAttributes)
        writer.name("oilChangeSchedulingInfo")
        nullableTempoOilChangeSchedulingInfoAdapter.toJson(writer, value.oilChangeSchedulingInfo)
        writer.name("spec")
        nullableListOfFitmentSpecAdapter.toJson(writer, value.spec)
        writer.endObject()
    }
}
